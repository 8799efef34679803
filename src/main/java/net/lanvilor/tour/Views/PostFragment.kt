/*
 * Shows the stored news posts in a vertical RecyclerView. onCreateView inflates the list layout,
 * and onViewCreated attaches a PostAdapter over DataManager.instance.mPosts as it stands at that
 * moment. Each row puts the post title in one TextView and renders the post's HTML content, with
 * tappable links, in the other.
 */
package net.lanvilor.tour.Views

import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import net.lanvilor.tour.DataManager.DataManager
import net.lanvilor.tour.DataManager.WTPost
import net.lanvilor.tour.R

/**
 * the news screen: lists the stored posts, each with its title and its html content
 */
class PostFragment : Fragment() {
    companion object {
        /**
         * The fragment-manager tag; ScreensTest looks the fragment up by it.
         */
        val tag = "News"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_post_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = requireView().findViewById<RecyclerView>(R.id.post_list)
        list.layoutManager = LinearLayoutManager(context)
        // The post list is taken once here; a null mPosts becomes an empty list, so the screen
        // shows no rows rather than failing.
        list.adapter = PostAdapter(DataManager.instance.mPosts ?: emptyList())
    }

    class PostViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The !! fails as soon as a row is created if post_list_item lacks either id.
         */
        val title = v.findViewById<TextView>(R.id.post_title)!!
        val content = v.findViewById<TextView>(R.id.post_content)!!
    }

    class PostAdapter(private val mPosts: List<WTPost>) : RecyclerView.Adapter<PostViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
            return PostViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.post_list_item, parent, false))
        }

        override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
            val post = mPosts[position]
            holder.title.text = post.title
            // Without LinkMovementMethod, anchors in the rendered HTML would show but not respond
            // to taps.
            holder.content.movementMethod = LinkMovementMethod.getInstance()
            // FROM_HTML_MODE_LEGACY needs API 24 (N). Older versions use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // A null content renders as empty text; content such as "<b>Come</b> along" shows
                // as the plain text "Come along" with a bold span.
                holder.content.text = Html.fromHtml(post.content ?: "", Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                holder.content.text = Html.fromHtml(post.content ?: "")
            }
        }

        override fun getItemCount(): Int {
            return mPosts.size
        }
    }
}

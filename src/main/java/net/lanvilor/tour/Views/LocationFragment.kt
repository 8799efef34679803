/*
 * Shows one tour location: setLocationPoint must store the point before the view is created, since
 * onViewCreated reads it once to fill the title, the html note and a horizontal picture gallery.
 * The gallery adapter is handed the point and this fragment. showDetailAtIndex fades in a rotated,
 * enlarged copy of one picture over the layout, sized from the root view kept in mParentView.
 * Tapping that picture runs hideDetail, which fades it out and removes it.
 */
package net.lanvilor.tour.Views

import android.animation.Animator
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
import android.widget.ImageView
import android.widget.TextView

import net.lanvilor.tour.DataManager.BackendlessManager
import net.lanvilor.tour.DataManager.WTLocationPoint
import net.lanvilor.tour.DataManager.WTPicture
import net.lanvilor.tour.R

/**
 * display details about a location point on the tour:
 * - a title
 * - a note or description (which can include html markup)
 * - a set of picture views, laid out in a recyclerview
 * - a large-format display of a selected picture
 */
class LocationFragment: Fragment() {
    companion object {
        val tag = "Location"
    }
    /**
     * Stays null until setLocationPoint runs; while null, neither the text nor the gallery adapter
     * is set up and showDetailAtIndex does nothing.
     */
    private var mLocationPoint: WTLocationPoint? = null
    /**
     * Root view saved in onViewCreated; its height and width size the detail image, and while it
     * is null showDetailAtIndex does nothing.
     */
    private var mParentView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_location, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mParentView = view
        // This horizontal manager keeps the gallery usable when no point or context is present;
        // otherwise it is replaced below.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.gallery_recycler_view).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.gallery_recycler_view).layoutManager = layoutManager

        // set up the gallery view adapter
        mLocationPoint?.let { locationPoint ->
            context?.let { parentContext ->

                val lmgr = LinearLayoutManager(activity)
                lmgr.orientation = LinearLayoutManager.HORIZONTAL
                // Prefetching as many items as there are pictures lets the whole strip be laid out
                // ahead of scrolling.
                lmgr.initialPrefetchItemCount = locationPoint.pictures.size
                requireView().findViewById<RecyclerView>(R.id.gallery_recycler_view).adapter =
                        GalleryRecyclerViewAdapter(
                            parentContext, locationPoint,
                            this
                        )
                requireView().findViewById<RecyclerView>(R.id.gallery_recycler_view).layoutManager = lmgr


                // set up our text content
                requireView().findViewById<TextView>(R.id.location_title).text = locationPoint.locationTitle
                // Without LinkMovementMethod, anchors from the html would be styled as links but
                // would not respond to taps. An autoLink mask would strip them.
                requireView().findViewById<TextView>(R.id.location_note).movementMethod = LinkMovementMethod.getInstance()
                // API 24 added the flags argument to fromHtml; older devices only have the
                // deprecated one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    requireView().findViewById<TextView>(R.id.location_note).text =
                            Html.fromHtml(locationPoint.note,  Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    requireView().findViewById<TextView>(R.id.location_note).text = Html.fromHtml(locationPoint.note)
                }
            }
        }
    }

    /**
     * Only takes effect on screen if called before onViewCreated; a later call changes what
     * showDetailAtIndex looks up but does not redraw the title, note or gallery.
     */
    fun setLocationPoint(locationPoint: WTLocationPoint) {
        mLocationPoint = locationPoint
    }

    /**
     * idx counts into getSortedPictures, not into pictures; an index past the end loads nothing,
     * but the view still fades in with whatever it last held.
     */
    fun showDetailAtIndex(idx: Int) {
        val locationPoint = mLocationPoint
        val parentView = mParentView
        if (parentView != null && locationPoint != null) {
            // Starting from alpha 0 while already visible makes the fade below begin from fully
            // transparent.
            requireView().findViewById<ImageView>(R.id.detail_image_view).alpha = 0.0f
            requireView().findViewById<ImageView>(R.id.detail_image_view).visibility = View.VISIBLE

            val picList = locationPoint.getSortedPictures()
            if (picList != null && picList.size > idx) {
                val thePic = picList[idx]
                BackendlessManager.instance.loadPictureIntoView(
                    thePic,
                    requireView().findViewById<ImageView>(R.id.detail_image_view)
                )
            }

            // Both sizes come from the saved root view and are 0 before layout, which the width
            // check below catches.
            val parentHeight = parentView.height.toFloat()
            val parentWidth = parentView.width.toFloat()

            if (parentWidth > 0) {
                // Scaling by height/width and turning 90 degrees lays the picture's width along
                // the screen's height; on a 1080 by 1920 root the factor is 1920/1080 ≈ 1.78.
                val scaleFactor = (parentHeight / parentWidth)

                requireView().findViewById<ImageView>(R.id.detail_image_view).scaleX = scaleFactor
                requireView().findViewById<ImageView>(R.id.detail_image_view).scaleY = scaleFactor
                requireView().findViewById<ImageView>(R.id.detail_image_view).rotation = 90.0f
            }

            // An animator's listener stays on the view, so this empty listener replaces the one
            // hideDetail set; without it, a fade-in started after a hide would still end by
            // setting the view to GONE.
            requireView().findViewById<ImageView>(R.id.detail_image_view).animate()
                .alpha(1.0f)
                .setDuration(300)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })

            // A tap on the enlarged picture is the only path into hideDetail.
            requireView().findViewById<ImageView>(R.id.detail_image_view).setOnClickListener {
                hideDetail()
            }
        }
    }

    /**
     * Fades the detail picture out over 300 ms, using the same duration as the fade-in.
     */
    private fun hideDetail() {
        requireView().findViewById<ImageView>(R.id.detail_image_view).animate()
            .alpha(0.0f)
            .setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // GONE is set only after the fade, so the picture is visible while it fades
                    // and afterwards neither takes taps nor holds layout space.
                    requireView().findViewById<ImageView>(R.id.detail_image_view).visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
    }
}

/*
 * Feeds a RecyclerView with a location point's pictures. The sorted list is fetched once when the
 * adapter is constructed. Each new holder starts with a placeholder image. Each bind loads the
 * picture at its position through BackendlessManager and sends taps to the parent fragment's
 * detail view.
 */
package net.lanvilor.tour.Views

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import net.lanvilor.tour.DataManager.BackendlessManager
import net.lanvilor.tour.DataManager.WTLocationPoint
import net.lanvilor.tour.DataManager.WTPicture
import net.lanvilor.tour.R

class GalleryRecyclerViewAdapter(internal var mContext: Context, internal var mLocationPoint: WTLocationPoint, internal var mParent: LocationFragment) : RecyclerView.Adapter<GalleryViewHolder>() {

    internal var mImageView: ImageView? = null
    /**
     * Snapshot taken in init. When it is null, getItemCount reports zero items.
     */
    internal var mSortedPictures: List<WTPicture>? = null

    init {
        mSortedPictures = mLocationPoint.getSortedPictures()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val adapterView = inflater.inflate(R.layout.gallery_recycler_view_adapter_layout, parent, false)

        val holder = GalleryViewHolder(adapterView)
        mImageView = holder.coverImageView
        mImageView!!.setImageResource(R.drawable.placeholder)
        return holder
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        // Bind into the view of the holder being bound, not the last one created
        mImageView = holder.coverImageView
        // If the list is null, the holder has no image view, or the position is past the list's
        // end, nothing is bound and the holder keeps whatever image it showed before.
        if (mSortedPictures != null && mImageView != null && position < mSortedPictures!!.size) {
            val picture = mSortedPictures!![position]
            BackendlessManager.instance.loadPictureIntoView(picture, mImageView!!)
            mImageView!!.id = position
            // The lambda captures this bind's position, so a recycled view reports its most recent
            // index when tapped.
            mImageView!!.setOnClickListener { v ->
                mParent.showDetailAtIndex(position)
            }
        }
    }


    override fun getItemCount(): Int {

        if (mSortedPictures != null) {
            return mSortedPictures!!.size
        } else {
            return 0
        }
    }
}

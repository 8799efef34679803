/*
 * Holds one gallery cell and looks up its cover image view once, when the holder is built, so
 * every bind can reuse it.
 */
package net.lanvilor.tour.Views

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import net.lanvilor.tour.R

class GalleryViewHolder : RecyclerView.ViewHolder {

    val coverImageView: ImageView

    constructor(v: View) : super(v) {
        coverImageView = v.findViewById<View>(R.id.cover_image_view) as ImageView
    }
}

package net.lanvilor.tour.Views

import net.lanvilor.tour.DataManager.WTPost

/**
 * Callback that hands its implementer a WTPost chosen from a post list.
 */
interface OnPostListFragmentInteractionListener {
    fun onPostListFragmentInteraction(item: WTPost)
}

/*
 * Callback giving either the fetched posts or a fault.
 */
package net.lanvilor.tour.DataManager

import com.backendless.exceptions.BackendlessFault

interface BackendlessManagerFetchPostsComplete{
    fun fetchComplete(objects : List<Post>?, error: BackendlessFault?)
}

/*
 * Callback giving either the fetched location points or a fault.
 */
package net.lanvilor.tour.DataManager

import com.backendless.exceptions.BackendlessFault

interface BackendlessManagerFetchLocationPointsComplete {
    fun fetchComplete(objects: List<LocationPoint>?, error: BackendlessFault?)
}

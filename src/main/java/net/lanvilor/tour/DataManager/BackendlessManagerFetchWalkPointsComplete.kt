/*
 * Callback giving either the fetched walk points or a fault.
 */
package net.lanvilor.tour.DataManager

import com.backendless.exceptions.BackendlessFault

interface BackendlessManagerFetchWalkPointsComplete {
    fun fetchComplete(objects: List<WalkPoint>?, error: BackendlessFault?)
}

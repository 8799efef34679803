package net.lanvilor.tour.DataManager

import com.backendless.Backendless
import com.backendless.IDataStore

/**
 * One point of the walk route; idx orders the points along the route.
 */
class WalkPoint : BackendlessEntity() {
    var lat: Double = 0.0
    var lon: Double = 0.0
    var idx: Int = 0

    companion object {
        val dataStore: IDataStore<WalkPoint> = Backendless.Persistence.of(WalkPoint::class.java)
    }
}

/*
 * Holds one app-wide configuration record persisted through Backendless, with feature flags such
 * as hasMap, hasNews and hasChat. Fields start at zero, null or fixed flag defaults until a stored
 * record fills them. The companion's dataStore is one IDataStore bound to this class, created on
 * first access of the companion object.
 */
package net.lanvilor.tour.DataManager

import com.backendless.Backendless
import com.backendless.IDataStore

import java.util.Date

class AppStatus : BackendlessEntity() {

    var version: Double = 0.0
    var lastUpdate: Date? = null
    var lastPostFetch: Date? = null
    var centerLat: Double = 0.0
    var centerLon: Double = 0.0
    var centerRadius: Double = 0.0
    var latestPostDate: Date? = null
    var mediaUpdatePath: String? = null
    var credits: String? = null
    var mapText: String? = null
    var mapHeader: String? = null
    var greetingsText: String? = null
    var useGeographicMapType: Boolean = false
    var hasCredits = true
    var hasLogin = false
    var hasNews = true
    var hasMap = true
    var hasChat = false
    var hasGoalTracking = false
    var hasLogs = false

    companion object {

        val dataStore: IDataStore<AppStatus> = Backendless.Persistence.of(AppStatus::class.java)
    }
}

/*
 * Keeps app-wide settings locally as an ObjectBox entity. parseFrom copies settings from an
 * AppStatus over the current values, and box() gives access to the store for saving or loading
 * them. The box comes from the application's shared BoxStore, so it is null until both the app
 * instance and its store exist, and callers must handle that.
 */
package net.lanvilor.tour.DataManager

import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.kotlin.boxFor

import java.util.Date

import net.lanvilor.tour.WalkingTourApp

@Entity
class WTAppStatus {
    /**
     * Local ObjectBox key that parseFrom leaves untouched, so a record refilled from a fresh
     * AppStatus keeps its local identity when put again.
     */
    @Id
    var id: Long = 0

    var objectId: String? = null
    var ownerId: String? = null
    var created: Date? = null
    var updated: Date? = null

    var lastUpdate: Date? = null
    var lastPostFetch: Date? = null
    /**
     * parseFrom does not write this field, so its value survives each copy from AppStatus and is
     * kept only locally.
     */
    var lastSuccessfulPostFetch: Date? = null
    var latestPostDate: Date? = null

    var mapHeader: String? = null
    var mapText: String? = null
    var mediaUpdatePath: String? = null

    var version: Double = 0.0

    var centerLat: Double = 0.0
    var centerLon: Double = 0.0
    var centerRadius: Double = 0.0

    var credits: String? = null
    var greetingsText: String? = null

    var useGeographicMapType: Boolean = false
    var hasLogin:Boolean = false
    var hasChat:Boolean = false
    var hasLogs:Boolean = false
    var hasGoalTracking:Boolean = false
    /**
     * Credits, news and map start enabled and the other features start disabled until parseFrom
     * overwrites them.
     */
    var hasCredits:Boolean = true
    var hasNews:Boolean = true
    var hasMap:Boolean = true

    fun parseFrom(appStatus: AppStatus) {
        objectId = appStatus.objectId
        ownerId = appStatus.ownerId
        created = appStatus.created
        updated = appStatus.updated

        lastUpdate = appStatus.lastUpdate
        lastPostFetch = appStatus.lastPostFetch
        latestPostDate = appStatus.latestPostDate

        mapHeader = appStatus.mapHeader
        mapText = appStatus.mapText
        mediaUpdatePath = appStatus.mediaUpdatePath

        version = appStatus.version

        centerLat = appStatus.centerLat
        centerLon = appStatus.centerLon
        centerRadius = appStatus.centerRadius

        credits = appStatus.credits
        greetingsText = appStatus.greetingsText

        useGeographicMapType = appStatus.useGeographicMapType
        hasCredits = appStatus.hasCredits
        hasLogin = appStatus.hasLogin
        hasNews = appStatus.hasNews
        hasMap = appStatus.hasMap
        hasChat = appStatus.hasChat
        hasLogs = appStatus.hasLogs
        hasGoalTracking = appStatus.hasGoalTracking
    }

    companion object {

        /**
         * Returns null instead of throwing when the app instance or its BoxStore is missing.
         */
        fun box(): Box<WTAppStatus>? {
            val appInstance = WalkingTourApp.instance
            if (appInstance != null) {
                val store = appInstance.boxStore ?: return null
                return store.boxFor()
            }
            return null
        }
    }
}

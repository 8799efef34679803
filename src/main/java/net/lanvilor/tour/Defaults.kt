/*
 * Fixed connection settings and the fallback map center; SERVER_URL is re-read from a system
 * property on every access.
 */
package net.lanvilor.tour

import com.google.android.gms.maps.model.LatLng

object Defaults {

    val SERVER_URL get() = System.getProperty("tour.server.url", "https://api.backendless.com") // a run may point it elsewhere
    val APPLICATION_ID = "YOUR_APPLICATION_ID"
    val REST_API_KEY = "YOUR_REST_API_KEY"
    val API_KEY = "YOUR_API_KEY"
    val defaultMapCenterLatLng = LatLng(47.240766, -122.362904)

}

/*
 * Shows the tour on a Google map. onViewCreated creates the MapView, fills the header texts and
 * asks for the map asynchronously; onMapReady then adds one marker per location point in the
 * highlight color's hue, fits the camera to the box around them and draws the walk as line
 * segments. Each marker title is stored in mMarkerKey with its point, so tapping an info window
 * looks the point up and asks the hosting Loading activity to show it. The fragment's lifecycle
 * calls are passed on to the MapView.
 */
package net.lanvilor.tour.Views

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.res.ResourcesCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

import java.util.HashMap

import net.lanvilor.tour.DataManager.DataManager
import net.lanvilor.tour.DataManager.WTLocationPoint
import net.lanvilor.tour.Defaults
import net.lanvilor.tour.Loading
import net.lanvilor.tour.R

class MapFragment: Fragment(), OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {
    companion object {
        val tag = "Map"
    }

    /**
     * Stays null until onViewCreated, so the forwarding calls below do nothing before then.
     */
    internal var mMapView: MapView? = null
    /**
     * Keyed by marker title: if two points share a title, the later one replaces the earlier and
     * both markers open it; untitled points get a marker but no entry.
     */
    internal var mMarkerKey: HashMap<String, WTLocationPoint> = HashMap()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_map, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mMapView = requireView().findViewById(R.id.map_view)
        // The MapView must get onCreate with the saved state before getMapAsync is called.
        requireView().findViewById<MapView>(R.id.map_view).onCreate(savedInstanceState)
        requireView().findViewById<MapView>(R.id.map_view).getMapAsync(this)
        // With no app status, both header texts are set to null.
        requireView().findViewById<TextView>(R.id.map_text_header).text = DataManager.instance.mCurrentAppStatus?.mapHeader
        requireView().findViewById<TextView>(R.id.map_text).text = DataManager.instance.mCurrentAppStatus?.mapText
    }

    @Suppress("LocalVariableName")
    override fun onMapReady(googleMap: GoogleMap) {
        // The elvis operator means an empty list, never null, reaches the loop, although the type
        // is nullable.
        val locationPoints: List<WTLocationPoint>? = DataManager.instance.mLocationPoints ?: emptyList()

        val appStatus = DataManager.instance.mCurrentAppStatus

        val uiSettings: UiSettings = googleMap.uiSettings

        uiSettings.isZoomControlsEnabled = true

        // The box starts inverted so the first point becomes every edge; points at (45.1, −122.7)
        // and (45.3, −122.5) give south 45.1, north 45.3, west −122.7, east −122.5.
        var boundsSouth = 90.0
        var boundsNorth = -90.0
        var boundsWest = 180.0
        var boundsEast = -180.0

        var markOptions: MarkerOptions

        if (locationPoints != null) {
            // color is defined in values/colors.xml for easy app-wide theme handling
            val markerColor = ResourcesCompat.getColor(resources, R.color.highlightColor, null)
            val hsv = floatArrayOf(0F, 0F, 0F)
            // defaultMarker takes only a hue in degrees, so the highlight color's saturation and
            // brightness are dropped; pure red gives hue 0.
            Color.colorToHSV(markerColor, hsv)
            val markColor = hsv[0]

            val locPt = locationPoints.iterator()

            if (locPt != null) {
                while (locPt.hasNext()) {
                    val location = locPt.next()

                    val lat = location.lat
                    val lng = location.lon

                    if (lat < boundsSouth) boundsSouth = lat
                    if (lat > boundsNorth) boundsNorth = lat
                    if (lng < boundsWest) boundsWest = lng
                    if (lng > boundsEast) boundsEast = lng


                    val locTitle = location.locationTitle

                    if (locTitle != null) {
                        mMarkerKey[locTitle] = location
                    }

                    val locCoordinate = LatLng(lat, lng)

                    markOptions = MarkerOptions()
                        .position(locCoordinate)
                        .icon(
                            BitmapDescriptorFactory.defaultMarker(
                                markColor
                            )
                        )
                        .title(location.locationTitle)

                    googleMap.setOnInfoWindowClickListener(this)
                    googleMap.addMarker(markOptions)
                }
            }

            // With no points (or none loaded yet) the inverted starting box would reach
            // LatLngBounds, which requires south not to exceed north. The whole globe is shown
            // instead.
            if (locationPoints.size < 1) {
                boundsWest = -180.0
                boundsSouth = -90.0
                boundsNorth = 90.0
                boundsEast = 180.0
            }
        }

        if (appStatus != null) {
            // The camera is fitted to the box only when an app status exists, with 100 pixels of
            // padding around it.
            val southWest = LatLng(boundsSouth, boundsWest)
            val northEast = LatLng(boundsNorth, boundsEast)

            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds(southWest, northEast), 100))

            // The hybrid type shows satellite imagery with roads and labels on top; the normal
            // type shows the plain road map.
            if (appStatus.useGeographicMapType) {
                googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
            } else {
                googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
        } else {
            // fall back to the default map center if there is no app status
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Defaults.defaultMapCenterLatLng,10.0F))
        }

        val walkPoints = DataManager.instance.walkPoints()

        if (walkPoints != null) {
            // Each point is joined to the one before it, so n walk points draw n−1 separate
            // 10-pixel segments, and a single point draws nothing.
            var lastCoordinate: LatLng? = null
            val walkIterator = walkPoints.iterator()
            val lineColor = ResourcesCompat.getColor(resources, R.color.highlightColor, null)

            if (walkIterator != null) {
                while (walkIterator.hasNext()) {
                    val walkPoint = walkIterator.next()

                    val lat = walkPoint.lat
                    val lng = walkPoint.lon

                    val locCoordinate = LatLng(lat, lng)

                    if (lastCoordinate != null) {
                        googleMap.addPolyline(
                            PolylineOptions().add(lastCoordinate, locCoordinate)
                                .width(10F)
                                .color(lineColor)
                        )
                    }

                    lastCoordinate = locCoordinate
                }
            }
        }
    }

    /**
     * Each override calls the fragment's own method first and then the MapView's, since the
     * MapView does not receive these lifecycle events by itself.
     */
    override fun onStart() {
        super.onStart()
        mMapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mMapView?.onStop()
    }

    // The view, and its MapView with it, goes when the fragment is replaced and comes back on Back,
    // so the map is destroyed with the view rather than with the fragment.
    override fun onDestroyView() {
        super.onDestroyView()
        mMapView?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mMapView?.onLowMemory()
    }

    override fun onInfoWindowClick(marker: Marker) {
        // The marker's title is the key used in mMarkerKey when markers were added.
        val representedLocation: String = marker.title
        navigateToLocationDetail(representedLocation)
    }

    private fun navigateToLocationDetail(locationTitle: String) {
        val locationPoint = mMarkerKey[locationTitle]
        if (locationPoint != null) {
            // The cast requires the host activity to be a Loading; any other host throws
            // ClassCastException.
            val loadingViewController = activity as Loading
            loadingViewController.displayLocation(locationPoint)
        }
    }

}

/*
 * Robolectric tests of the screens reached from the options menu, each run against a fresh tour
 * from TourTest. openMap and openDock reach the map and the Dock location through the GoogleMap
 * stub, which keeps markers, lines, camera and listener for reading. The tests cover tab fragments
 * being reused, map markers, bounds and route, the location page and its gallery detail view, the
 * news list, the credits link and menu items hidden by flags.
 */
package net.lanvilor.tour

import android.graphics.Color
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import net.lanvilor.tour.DataManager.BackendlessManager
import net.lanvilor.tour.Views.HomeFragment
import net.lanvilor.tour.Views.LocationFragment
import net.lanvilor.tour.Views.MapFragment
import net.lanvilor.tour.Views.MoreInfoFragment
import net.lanvilor.tour.Views.PostFragment
import net.lanvilor.tour.Views.requireView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreensTest : TourTest() {

    /**
     * The map!! needs getMapAsync to have called back before it returns; otherwise the helper
     * fails here with a NullPointerException.
     */
    private fun openMap(activity: Loading): Pair<View, GoogleMap> {
        tap(activity, R.id.action_map)
        val view = activity.supportFragmentManager.findFragmentByTag(MapFragment.tag)!!.requireView()
        var map: GoogleMap? = null
        view.findViewById<MapView>(R.id.map_view).getMapAsync { map = it }
        return view to map!!
    }

    private fun openDock(activity: Loading): View {
        val map = openMap(activity).second
        // Simulates tapping the Dock marker's info window through the listener the map fragment
        // registered; single fails if there is no Dock marker or more than one. Idling the main
        // looper lets the resulting fragment transaction run.
        map.onInfoWindowClickListener.onInfoWindowClick(map.markers.single { it.title == "Dock" })
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(LocationFragment.tag)!!.requireView()
    }

    private fun assertLink(url: String, view: TextView) {
        // single requires exactly one link span in the text, so a second link would fail the check
        // too.
        assertEquals(url, (view.text as Spanned).getSpans(0, view.text.length, URLSpan::class.java).single().url)
        assertTrue(view.movementMethod is LinkMovementMethod)
    }

    @Test
    fun tabsAreMadeOnceThenHiddenAndShownAgain() {
        serve(tour())
        val activity = start()
        val fragments = activity.supportFragmentManager
        val home = fragments.findFragmentByTag(HomeFragment.getTag())!!
        tap(activity, R.id.action_info)
        val info = fragments.findFragmentByTag(MoreInfoFragment.tag)!!
        assertTrue(home.isHidden)
        tap(activity, R.id.action_home)
        assertFalse(home.isHidden)
        assertTrue(info.isHidden)
        tap(activity, R.id.action_info)
        assertSame(info, fragments.findFragmentByTag(MoreInfoFragment.tag))
        assertFalse(info.isHidden)
        // Counting instances proves the second tap reused the hidden fragment instead of adding
        // another.
        assertEquals(1, fragments.fragments.count { it is MoreInfoFragment })
    }

    @Test
    fun mapShowsMarkersBoundsAndTheRouteInIdxOrder() {
        serve(tour(locations = listOf("l1\tDock\tNote\t47.1\t-122.2", "l2\tBluff\tNote\t47.4\t-122.5", "l3\tCove\tNote\t47.2\t-122.3")))
        val (view, map) = openMap(start())

        assertEquals("Harbor walk", view.findViewById<TextView>(R.id.map_text_header).text.toString())
        assertEquals("Follow the line", view.findViewById<TextView>(R.id.map_text).text.toString())
        assertEquals(listOf("Dock", "Bluff", "Cove"), map.markers.map { it.title })
        val hsv = FloatArray(3)
        Color.colorToHSV(view.context.getColor(R.color.highlightColor), hsv)
        // Every marker's hue must equal the hue of highlightColor, converted with colorToHSV.
        assertTrue(map.markers.all { it.hue == hsv[0] })
        assertEquals(100, map.cameraUpdate.padding)
        // The bounds mix coordinates from different points: the lowest latitude 47.1 (Dock) with
        // the lowest longitude -122.5 (Bluff) gives the south-west corner, and 47.4 with -122.2
        // the north-east.
        assertEquals(LatLng(47.1, -122.5), map.cameraUpdate.bounds.southwest)
        assertEquals(LatLng(47.4, -122.2), map.cameraUpdate.bounds.northeast)
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType)
        // The default walk rows sorted by idx: w2 (0), w3 (1), w1 (2). zipWithNext turns them into
        // two two-point segments, so the map is expected to draw one polyline per consecutive pair
        // in idx order.
        val route = listOf(LatLng(47.1, -122.5), LatLng(47.2, -122.4), LatLng(47.3, -122.3))
        assertEquals(route.zipWithNext { a, b -> listOf(a, b) }, map.polylines.map { it.points })
    }

    @Test
    fun mapWithoutPointsShowsTheWholeGlobe() {
        // No locations means no points to bound, so the camera should cover the full latitude and
        // longitude range; geographic = true selects the hybrid map type.
        serve(tour(geographic = true, locations = emptyList()))
        val map = openMap(start()).second
        assertTrue(map.markers.isEmpty())
        assertEquals(LatLng(-90.0, -180.0), map.cameraUpdate.bounds.southwest)
        assertEquals(LatLng(90.0, 180.0), map.cameraUpdate.bounds.northeast)
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.mapType)
    }

    @Test
    fun markerOpensItsLocationAndBackOrTheMenuLeavesIt() {
        serve(tour())
        val activity = start()
        val location = openDock(activity)
        assertEquals("Dock", location.findViewById<TextView>(R.id.location_title).text.toString())
        assertLink("https://example.org/dock", location.findViewById(R.id.location_note))
        // Dock has two pictures in the tour, p1 red and p2 blue, so the gallery has two items.
        assertEquals(2, location.findViewById<RecyclerView>(R.id.gallery_recycler_view).adapter!!.itemCount)

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = activity.supportFragmentManager
        assertNull(fragments.findFragmentByTag(LocationFragment.tag))
        assertTrue(fragments.findFragmentByTag(MapFragment.tag)!!.isVisible)

        openDock(activity)
        // Switching tabs from the menu must also drop the location page, not just hide it.
        tap(activity, R.id.action_info)
        assertNull(fragments.findFragmentByTag(LocationFragment.tag))
        assertTrue(fragments.findFragmentByTag(MoreInfoFragment.tag)!!.isVisible)
    }

    @Test
    fun galleryPictureShowsInDetailAndATapHidesIt() {
        serve(tour())
        val activity = start()
        // Waits for both Dock photos to be cached with a non-zero size before opening the page, so
        // the covers can load from the cache.
        waitUntil { listOf("red", "blue").all { File(BackendlessManager.instance.photoCachePath, "$it.jpg").length() > 0 } }
        val location = openDock(activity)
        val gallery = location.findViewById<RecyclerView>(R.id.gallery_recycler_view)
        waitUntil { gallery.childCount == 2 }
        // The cached 8 px pictures, not the placeholder, fill the covers.
        waitUntil { (0..1).all { (gallery.getChildAt(it) as ImageView).drawable?.intrinsicWidth == 8 } }
        val detail = location.findViewById<ImageView>(R.id.detail_image_view)

        gallery.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, detail.visibility)
        // The detail view is turned 90 degrees, so its scaleX is the page's height over its width
        // to fit the turned picture across the page.
        assertEquals(90f, detail.rotation)
        assertEquals(location.height.toFloat() / location.width, detail.scaleX, 0.001f)
        // 400 ms of main-looper time lets the fade-in finish, after which alpha is 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(1f, detail.alpha)

        detail.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(View.GONE, detail.visibility)
    }

    @Test
    fun newsListsTheStoredPosts() {
        serve(tour())
        val activity = start()
        tap(activity, R.id.action_news)
        val list = activity.supportFragmentManager.findFragmentByTag(PostFragment.tag)!!.requireView()
            .findViewById<RecyclerView>(R.id.post_list)
        waitUntil { list.childCount == 2 }
        val first = list.getChildAt(0)
        assertEquals("Opening day", first.findViewById<TextView>(R.id.post_title).text.toString())
        // The tour stores "<b>Come</b> along", so the plain text check also shows the HTML was
        // rendered rather than shown raw.
        assertEquals("Come along", first.findViewById<TextView>(R.id.post_content).text.toString())
    }

    @Test
    fun infoShowsTheCreditsWithATappableLink() {
        serve(tour())
        val activity = start()
        tap(activity, R.id.action_info)
        val text = activity.supportFragmentManager.findFragmentByTag(MoreInfoFragment.tag)!!.requireView()
            .findViewById<TextView>(R.id.more_info_text_view)
        // The credits are "Made by <a href=...>the club</a>" in the tour, rendered to plain text
        // with one link span.
        assertEquals("Made by the club", text.text.toString())
        assertLink("https://example.org", text)
    }

    @Test
    fun mapAndNewsItemsAreHiddenWhenTheirFlagsAreOff() {
        serve(tour(hasMap = false, hasNews = false))
        // With hasMap and hasNews false, only Home and Info stay visible.
        assertEquals(listOf("Home", "Info"), menuTitles(start()))
    }
}

/*
 * Robolectric tests of the Loading activity's startup path, using the shared setup in TourTest.
 * They check that an unreachable server still ends on the home screen with the reduced menu and a
 * failure toast, and that a load finishing while the activity is stopped shows home once it
 * returns. A last test checks that DataManager.startup with no box store reports NO_DATA_STORE
 * before it returns.
 */
package net.lanvilor.tour

import android.view.View
import net.lanvilor.tour.DataManager.DataManager
import net.lanvilor.tour.DataManager.DataManagerError
import net.lanvilor.tour.DataManager.DataManagerSetupListener
import net.lanvilor.tour.Views.HomeFragment
import net.lanvilor.tour.Views.MoreInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class LoadingTest : TourTest() {

    @Test
    fun unreachableServerEndsOnHomeWithTheDefaultMenu() {
        // Binding port 0 picks a free port; closing the socket at once leaves a port that nothing
        // listens on, so connections are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("tour.server.url", "http://127.0.0.1:$closedPort")
        val controller = Robolectric.buildActivity(Loading::class.java).create()
        val activity = controller.get()
        // Before start, the loading overlay is fully opaque with the spinner showing, and tapping
        // a menu item creates no info fragment.
        assertEquals(1f, activity.findViewById<View>(R.id.root_container).alpha)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loading_spinner).visibility)
        tap(activity, R.id.action_info)
        assertNull(activity.supportFragmentManager.findFragmentByTag(MoreInfoFragment.tag))

        controller.start().resume().visible()
        // The overlay fading to alpha 0 is the sign that loading has ended, here in failure.
        waitUntil { activity.findViewById<View>(R.id.root_container).alpha == 0f }
        assertEquals("Data manager setup failed", ShadowToast.getTextOfLatestToast())
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(HomeFragment.getTag()))
        assertEquals(listOf("Home", "Info"), menuTitles(activity))
    }

    @Test
    fun loadEndingInTheBackgroundShowsHomeOnReturn() {
        serve(tour())
        val controller = Robolectric.buildActivity(Loading::class.java).create().start().resume()
        val activity = controller.get()
        // Pausing and stopping before the load ends makes it finish while the activity is in the
        // background; waitUntil keeps running the main looper meanwhile.
        controller.pause().stop()
        waitUntil { activity.findViewById<View>(R.id.root_container).alpha == 0f }
        controller.start().resume().visible()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(HomeFragment.getTag())!!.isVisible)
    }

    @Test
    fun startupWithoutBoxStoreReportsNoDataStoreAtOnce() {
        val app = WalkingTourApp.instance!!
        // Closing and clearing the box store before startup; the assertion runs right after the
        // call with no waiting, so it passes only if the listener was called during startup
        // itself.
        app.boxStore!!.close()
        app.boxStore = null
        var reported: DataManagerError? = null
        DataManager.instance.startup(app, object : DataManagerSetupListener {
            override fun setupComplete(success: Boolean, error: DataManagerError?) {
                reported = error
            }
        })
        assertEquals(DataManagerError.NO_DATA_STORE, reported)
    }
}

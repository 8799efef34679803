/*
 * Robolectric tests of how the app copies the served tour into its box store and what later starts
 * fetch. The first start must store the status, walk points, locations, pictures and posts and
 * cache the photos. forgetProcessState between starts makes a second start behave like a new
 * process with the same box store, so the tests can check which requests a restart sends and which
 * data comes from the store. A last test runs DataManagerStartupTask directly.
 */
package net.lanvilor.tour

import android.widget.TextView
import net.lanvilor.tour.DataManager.BackendlessManager
import net.lanvilor.tour.DataManager.DataManager
import net.lanvilor.tour.DataManager.DataManagerError
import net.lanvilor.tour.DataManager.DataManagerSetupListener
import net.lanvilor.tour.DataManager.DataManagerStartupTask
import net.lanvilor.tour.DataManager.WTAppStatus
import net.lanvilor.tour.DataManager.WTLocationPoint
import net.lanvilor.tour.DataManager.WTPost
import net.lanvilor.tour.DataManager.WTWalkPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TourSyncTest : TourTest() {

    @Test
    fun firstStartStoresTheTourAndCachesThePhotos() {
        serve(tour())
        val activity = start()

        assertEquals(1, WTAppStatus.box()!!.count())
        // The rows are served with idx 2, 0, 1; walkPoints gives them back sorted by idx.
        assertEquals(listOf(0, 1, 2), DataManager.instance.walkPoints()!!.map { it.idx })
        assertEquals(3L, WTWalkPoint.box()!!.count())
        val dock = WTLocationPoint.box()!!.all.single { it.locationTitle == "Dock" }
        // Dock's pictures are p1 red (idx 1) and p2 blue (idx 0), so sorting by idx puts blue
        // first.
        assertEquals(listOf("blue", "red"), dock.getSortedPictures()!!.map { it.path })
        assertEquals(2, DataManager.instance.mLocationPoints!!.size)
        assertEquals(2L, WTPost.box()!!.count())
        assertEquals(2, DataManager.instance.mPosts!!.size)
        val picture = dock.pictures[0]
        assertTrue(picture.resourcePath!!.startsWith(BackendlessManager.instance.photoCachePath))
        // Photo files are filled in the background, so the test waits until each cached file has
        // content.
        waitUntil { dock.pictures.all { File(it.resourcePath!!).length() > 0 } }

        assertEquals("Hello walkers", activity.findViewById<TextView>(R.id.home_text_body).text.toString())
        assertEquals(listOf("Home", "Map", "News", "Info"), menuTitles(activity))
    }

    @Test
    fun restartWithTheSameLastUpdateAsksOnlyForTheAppStatus() {
        val server = serve(tour())
        start()
        val asked = server.requests().size
        forgetProcessState()
        start()
        // requests() before the restart are dropped, leaving only what the second start asked for;
        // with an unchanged lastUpdate that is the app status alone, and the tour comes from the
        // store.
        assertEquals(listOf("first AppStatus"), server.requests().drop(asked))
        assertEquals(3, DataManager.instance.mWalkPoints!!.size)
        assertEquals(2, DataManager.instance.mPosts!!.size)
    }

    @Test
    fun restartAfterAnUpdateUpsertsByObjectIdAndSkipsOldPosts() {
        serve(tour())
        start()
        // Keeps the store id of w1 from the first run, to check that the update below changes that
        // row instead of adding one.
        val firstId = WTWalkPoint.box()!!.all.single { it.objectId == "w1" }.id
        forgetProcessState()
        val server = serve(tour(lastUpdate = "2026-02-01T00:00:00Z", latestPostDate = "2020-01-01T00:00:00Z",
            walk = listOf("w1\t48.0\t-122.3\t2", "w2\t47.1\t-122.5\t0", "w3\t47.2\t-122.4\t1", "w4\t47.5\t-122.1\t3")))
        start()

        val updated = WTWalkPoint.box()!!.all.single { it.objectId == "w1" }
        assertEquals(firstId, updated.id)
        assertEquals(48.0, updated.lat, 0.0)
        // w1 to w3 are updated in place and w4 is new, giving four rows.
        assertEquals(4L, WTWalkPoint.box()!!.count())
        // Despite the newer lastUpdate, no Post query is sent, and the two posts from the first
        // run are still loaded.
        assertFalse(server.requests().contains("find Post"))
        assertEquals(2, DataManager.instance.mPosts!!.size)
    }

    @Test
    fun restartWithoutALastUpdateSyncsTheTourAgain() {
        // An empty lastUpdate in the served status makes every start fetch the walk points again.
        val server = serve(tour(lastUpdate = ""))
        start()
        val asked = server.requests().size
        forgetProcessState()
        start()
        assertTrue(server.requests().drop(asked).contains("find WalkPoint"))
        assertEquals(2, DataManager.instance.mLocationPoints!!.size)
    }

    @Test
    fun restartWithTheServerGoneUsesTheStoredTour() {
        serve(tour())
        start()
        forgetProcessState()
        server!!.close()
        start()
        // The toast shows that setup failed, yet the locations and status s1 stored by the first
        // run are still loaded.
        assertEquals("Data manager setup failed", ShadowToast.getTextOfLatestToast())
        assertEquals(2, DataManager.instance.mLocationPoints!!.size)
        assertEquals("s1", DataManager.instance.mCurrentAppStatus!!.objectId)
    }

    @Test
    fun startupTaskReportsTheStoreAndStartsBackendless() {
        val server = serve(tour())
        var result: Pair<Boolean, DataManagerError?>? = null
        DataManagerStartupTask(WalkingTourApp.instance!!, DataManager.instance, object : DataManagerSetupListener {
            override fun setupComplete(success: Boolean, error: DataManagerError?) {
                result = success to error
            }
        }).execute()
        // Waits for both the listener result and the status request, since the task reports its
        // result and contacts the server separately.
        waitUntil { result != null && server.requests().contains("first AppStatus") }
        assertEquals(true to null, result)
    }
}

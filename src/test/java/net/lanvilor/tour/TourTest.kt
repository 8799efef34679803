/*
 * Base class for the Robolectric tests: each test gets a temporary folder, a stub Backendless
 * server serving TSV tables from it, and helpers to start the app and drive it. Before each test
 * the DataManager and BackendlessManager singletons are emptied; after it the server is closed. A
 * test usually calls serve(tour(...)) first, then start(), then tap or waitUntil; serve closes any
 * earlier server, so a test can swap tours between starts.
 */
package net.lanvilor.tour

import android.os.Looper
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import net.lanvilor.tour.DataManager.BackendlessManager
import net.lanvilor.tour.DataManager.DataManager
import net.lanvilor.tour.stubs.BackendlessServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.lang.reflect.Modifier
import javax.imageio.ImageIO

/**
 * Shared steps: a tour folder served by the stand-in Backendless server on this machine, and the
 * app started on it as Android starts it (WalkingTourApp, then Loading).
 */
abstract class TourTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * The server of the latest serve call, or null before the first one; stopServer closes it.
     */
    var server: BackendlessServer? = null

    @Before
    fun newProcess() = forgetProcessState()

    @After
    fun stopServer() {
        server?.close()
    }

    /** The singletons start empty, as in a new process; the app's box store stays. */
    fun forgetProcessState() {
        // Reflection sets to null every non-static, non-primitive field whose name starts with "m"
        // on both singletons, e.g. mPosts, so the next startup must fill them again; primitive
        // fields and fields with other names keep their values.
        for (o in listOf(DataManager.instance, BackendlessManager.instance)) {
            for (f in o.javaClass.declaredFields) {
                if (f.name.startsWith("m") && !f.type.isPrimitive && !Modifier.isStatic(f.modifiers)) {
                    f.isAccessible = true
                    f.set(o, null)
                }
            }
        }
    }

    fun serve(tour: File): BackendlessServer {
        server?.close()
        val started = BackendlessServer.start(0, tour)
        // Points tour.server.url at the new server, replacing the value left by any earlier serve
        // or test.
        System.setProperty("tour.server.url", started.url())
        server = started
        return started
    }

    /**
     * Each call writes a new folder. Rows are tab separated, and a column's type follows the colon
     * in its header name (bool, date, double, int). Walk rows are objectId, lat, lon, idx;
     * location rows are objectId, title, note HTML, lat, lon. Pictures link to locations by
     * objectId: l1 gets red and blue, l2 gets green.
     */
    fun tour(
        lastUpdate: String = "2026-01-01T00:00:00Z", latestPostDate: String = "",
        hasMap: Boolean = true, hasNews: Boolean = true, geographic: Boolean = false,
        walk: List<String> = listOf("w1\t47.3\t-122.3\t2", "w2\t47.1\t-122.5\t0", "w3\t47.2\t-122.4\t1"),
        locations: List<String> = listOf(
            "l1\tDock\t<p>See <a href=\"https://example.org/dock\">the dock</a></p>\t47.1\t-122.5",
            "l2\tBluff\tHigh ground\t47.4\t-122.2")
    ): File {
        val dir = folder.newFolder()
        table(dir, "AppStatus", "objectId\tgreetingsText\tmapHeader\tmapText\tcredits\thasMap:bool\thasNews:bool\tuseGeographicMapType:bool\tlastUpdate:date\tlatestPostDate:date",
            "s1\tHello walkers\tHarbor walk\tFollow the line\tMade by <a href=\"https://example.org\">the club</a>\t$hasMap\t$hasNews\t$geographic\t$lastUpdate\t$latestPostDate")
        table(dir, "WalkPoint", "objectId\tlat:double\tlon:double\tidx:int", *walk.toTypedArray())
        table(dir, "LocationPoint", "objectId\tlocationTitle\tnote\tlat:double\tlon:double", *locations.toTypedArray())
        table(dir, "Picture", "objectId\tpath\tidx:int\tlocationPoint", "p1\tred\t1\tl1", "p2\tblue\t0\tl1", "p3\tgreen\t0\tl2")
        table(dir, "Post", "objectId\ttitle\tcontent", "n1\tOpening day\t<b>Come</b> along", "n2\tNew bench\tBy the dock")
        File(dir, "media").mkdir()
        // Each picture is an 8 by 8 JPEG of one colour, named after its path value, so "red"
        // becomes media/red.jpg; ScreensTest checks that 8 px width.
        for ((name, rgb) in listOf("red" to 0xff0000, "blue" to 0x0000ff, "green" to 0x00ff00)) {
            val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 8) for (y in 0 until 8) image.setRGB(x, y, rgb)
            ImageIO.write(image, "jpg", File(dir, "media/$name.jpg"))
        }
        return dir
    }

    fun table(dir: File, name: String, header: String, vararg rows: String) {
        // The header is the first line and rows follow one per line, with no trailing newline.
        File(dir, "$name.tsv").writeText((listOf(header) + rows).joinToString("\n"))
    }

    /** Starts Loading and runs the main looper until the loading overlay has faded out. */
    fun start(): Loading {
        val activity = Robolectric.buildActivity(Loading::class.java).setup().visible().get()
        waitUntil { activity.findViewById<View>(R.id.root_container).alpha == 0f }
        return activity
    }

    fun waitUntil(condition: () -> Boolean) {
        // Gives up after 10 seconds with a "timed out" failure. Each turn runs the main looper
        // first, so work posted from background threads runs before the condition is checked, then
        // sleeps 20 ms to let those threads move on.
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** The visible titles of the options menu that the activity builds. */
    fun menuTitles(activity: Loading): List<String> {
        // The PopupMenu only supplies an empty Menu for onCreateOptionsMenu to fill; the filter
        // keeps just the visible items, so those hidden by tour flags drop out.
        val menu: Menu = PopupMenu(activity, View(activity)).menu
        activity.onCreateOptionsMenu(menu)
        return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
    }

    fun tap(activity: Loading, itemId: Int) {
        // Idling after the click lets the fragment transaction the item starts run before the test
        // looks for the fragment.
        shadowOf(activity).clickMenuItem(itemId)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/*
 * Keeps the tour's walk points, location points and posts in the local object store in step with
 * the Backendless server, and holds the loaded lists in memory. startup checks the store and then
 * starts BackendlessManager, which calls back setupComplete. That callback compares the server and
 * stored app status timestamps and either reads the stored rows or runs a chained sync: walk
 * points, then location points, then posts. Each sync step upserts rows by objectId, reloads its
 * list and starts the next step, and the last step reports to the listener.
 */
package net.lanvilor.tour.DataManager

import android.content.Context
import com.backendless.exceptions.BackendlessFault
import net.lanvilor.tour.WalkingTourApp
import java.util.Collections
import java.util.Date

/**
 * A single shared instance is reached through instance, and the private constructor stops other
 * copies being made, so the loaded lists and the listener live in one place.
 */
class DataManager private constructor() : BackendlessManagerSetupComplete {
    companion object {
         val instance: DataManager = DataManager()
    }

     /**
      * Filled only by queryLocationPoints from every stored row. It is null until the first query
      * runs and cannot be set from outside.
      */
     var mLocationPoints: List<WTLocationPoint>? = null
         private set

     /**
      * Follows the same rule as mLocationPoints; callers that need tour order should use
      * walkPoints().
      */
     var mWalkPoints: List<WTWalkPoint>? = null
         private set

    fun walkPoints(): List<WTWalkPoint>? {
        val mWalkPoints = this.mWalkPoints
        if (mWalkPoints != null) {
            // Sorts the stored list in place by ascending idx, so mWalkPoints itself is reordered;
            // for example, idx values 3, 1, 2 come back as 1, 2, 3.
            Collections.sort<WTWalkPoint>(mWalkPoints) { p, p1 -> p.idx - p1.idx }
            return mWalkPoints
        }

        return null
    }

     var mPosts: List<WTPost>? = null
         private set

     var mCurrentAppStatus: WTAppStatus? = null
         private set

     /**
      * Set by startup and called at the end of whichever setup path runs, including the last sync
      * step.
      */
     private var mListener: DataManagerSetupListener? = null

    /**
     * Fails fast with NO_DATA_STORE when the app or its box store is missing, before any server
     * call; otherwise this object becomes the BackendlessManager setup callback.
     */
    fun startup(context: Context, listener: DataManagerSetupListener) {
        mListener = listener
        val app = WalkingTourApp.instance
        if (app == null || app.boxStore == null) {
            listener.setupComplete(false, DataManagerError.NO_DATA_STORE)
            return
        }
        BackendlessManager.instance.startup(context, this)

    }

    /**
     * Chooses between using stored data and syncing by matching the server app status against the
     * stored row with the same objectId.
     */
    override fun setupComplete(error: BackendlessFault?) {

        if (error != null)
            mListener?.setupComplete(false, DataManagerError.SETUP_FAILED)
        val appStatus = BackendlessManager.instance.getCurrentAppStatus()
        if (appStatus != null) {

            // Without a box for app status there is nothing to compare against or save into, so
            // the method returns here without notifying the listener.
            val box = WTAppStatus.box() ?: return

            val appQuery = box.query().equal(WTAppStatus_.objectId, appStatus.objectId).build()
            val currentStatus = appQuery.findFirst()
            if (currentStatus != null) {
                // compare the last update time.  If the server version is newer then pull all the info if not don't worry about it
                val lastLocal = currentStatus.lastUpdate
                val last = appStatus.lastUpdate
                // Equal timestamps count as up to date, so nothing is fetched; a missing one
                // counts as older, so everything is fetched.
                if (lastLocal != null && last != null && lastLocal.compareTo(last) >= 0) {
                    // local version is up to date, so load the stored data and call it done.
                    currentStatus.parseFrom(appStatus)
                    box.put(currentStatus)
                    mCurrentAppStatus = currentStatus
                    queryLocationPoints()
                    queryWalkPoints()
                    queryPosts()
                    mListener?.setupComplete(true, null)

                } else {

                    // server version is newer so update the walk points, location points and posts.
                    mCurrentAppStatus = currentStatus
                    // Starts the async chain, which reports to the listener only when posts
                    // finish; the stored status is then updated from the server copy and saved.
                    syncAllBackgroundData()
                    currentStatus.parseFrom(appStatus)
                    box.put(currentStatus)

                }
            } else {

                // Probably a first time so add the appStatus and start everything in the background
                val newStatus = WTAppStatus()
                // With no stored row the timestamp comparison is skipped, so a full sync always
                // runs.
                newStatus.parseFrom(appStatus)
                box.put(newStatus)
                mCurrentAppStatus = newStatus
                syncAllBackgroundData()
            }
        } else {

            // No remote app status, fall back to the stored one.
            val box = WTAppStatus.box()
            if (box != null) {
                // This query has no filter, so the first stored status is used whatever its
                // objectId.
                val appQuery = box.query().build()
                val currentStatus = appQuery.findFirst()
                if (currentStatus != null) {
                    // Use the stored data
                    mCurrentAppStatus = currentStatus
                    queryWalkPoints()
                    queryLocationPoints()
                    queryPosts()
                    // Reports false with no error, because the lists come from the store and have
                    // not been checked against the server.
                    mListener?.setupComplete(false, null)

                }
            } else {

                mListener?.setupComplete(false, null)

            }
        }

    }

    /**
     * Only the walk point sync is started here; its callback starts the location point sync, which
     * in turn starts the post sync.
     */
    private fun syncAllBackgroundData() {

        syncWalkPoints()
        BackendlessManager.instance.cachePhotos()

        // We don't trigger anything else in the background.
        // Don't send the complete message, we will wait for the walk points to come in.
    }

    private fun syncWalkPoints() {
        val delegate = object : BackendlessManagerFetchWalkPointsComplete {
            override fun fetchComplete(walkPoints: List<WalkPoint>?, error: BackendlessFault?) {
                // A null list, as when the fetch fails, skips the store update, but the chain
                // still moves on, so stored data is reloaded and the later steps still run.
                if (walkPoints != null) {

                    val box = WTWalkPoint.box()
                    if (box != null) {

                        for (wp in walkPoints) {

                            // Upserts by objectId: an existing row is reused and overwritten, so
                            // repeated syncs update rows instead of adding new ones, and an
                            // unknown id gets a new row.
                            val query = box.query().equal(WTWalkPoint_.objectId, wp.objectId).build()
                            var wtwp: WTWalkPoint? = query.findFirst()
                            if (wtwp == null)
                                wtwp = WTWalkPoint()

                            wtwp.parseFrom(wp)
                            box.put(wtwp)
                        }
                    }
                }
                // Reloads the in-memory list from the store, covering both new and previously
                // stored rows, before the next step starts.
                queryWalkPoints()
                syncLocationPoints()
            }
        }
        BackendlessManager.instance.loadWalkPoints(delegate)
    }

    private fun syncLocationPoints() {
        val delegate = object : BackendlessManagerFetchLocationPointsComplete {
            override fun fetchComplete(locationPoints: List<LocationPoint>?, error: BackendlessFault?) {
                if (locationPoints != null) {

                    val box = WTLocationPoint.box()
                    if (box != null) {

                        for (lp in locationPoints) {

                            val query = box.query().equal(WTLocationPoint_.objectId, lp.objectId).build()
                            var wtlp: WTLocationPoint? = query.findFirst()
                            if (wtlp == null)
                                wtlp = WTLocationPoint()

                            wtlp.parseFrom(lp)
                            box.put(wtlp)
                        }
                    }

                }
                queryLocationPoints()
                // Location points finish before posts begin, so posts are always the last step to
                // report.
                syncPosts()
            }
        }
        BackendlessManager.instance.loadLocationPoints(delegate)
    }

    /**
     * Skips the network fetch only when both dates exist and the newest post is older than the
     * last successful fetch. For example, a latest post on day 3 with a last fetch on day 5 is
     * skipped, while equal days or a missing date still fetch.
     */
    private fun syncPosts() {
        var fetchPosts = true
        val appStatus = mCurrentAppStatus
        if (appStatus != null) {
            val lastPostDate = appStatus.lastSuccessfulPostFetch
            val latestPostDate = appStatus.latestPostDate
            if (latestPostDate != null && lastPostDate != null) {
                if (latestPostDate.compareTo(lastPostDate) < 0) {
                    fetchPosts = false
                }
            }
        }

        if (fetchPosts) {
            val delegate = object : BackendlessManagerFetchPostsComplete {
                override fun fetchComplete(objects: List<Post>?, error: BackendlessFault?) {
                    // Records the fetch time whether or not objects is null, and saves it so the
                    // next syncPosts compares against it.
                    if (appStatus != null) {
                        appStatus.lastSuccessfulPostFetch = Date()
                        WTAppStatus.box()?.put(appStatus)
                        mCurrentAppStatus = appStatus
                    }

                    if (objects != null) {
                        val box = WTPost.box()
                        if (box != null) {

                            for (p in objects) {
                                val query = box.query().equal(WTPost_.objectId, p.objectId).build()
                                var postWT: WTPost? = query.findFirst()
                                if (postWT == null)
                                    postWT = WTPost()

                                postWT.parseFrom(p)
                                box.put(postWT)
                            }
                        }
                    }
                    queryPosts()
                    // This is the end of the sync chain: the listener hears success here, after
                    // all three lists have been reloaded.
                    mListener?.setupComplete(true, null)

                }
            }
            BackendlessManager.instance.loadPosts(delegate)
        } else {
            // The stored posts are current: read them and report completion as a fetch would.
            queryPosts()
            mListener?.setupComplete(true, null)
        }
    }


    /**
     * Each query method reloads every stored row and replaces the previous list; when there is no
     * box, the old list is kept.
     */
    private fun queryLocationPoints() {
        val locationPointBox = WTLocationPoint.box() ?: return
        val locationPointQuery = locationPointBox.query().build()
        mLocationPoints = locationPointQuery.find()
    }

    private fun queryWalkPoints() {
        val walkPointsBox = WTWalkPoint.box() ?: return

        val walkPointsQuery = walkPointsBox.query().build()
        mWalkPoints = walkPointsQuery.find()
    }

    private fun queryPosts() {
        val postBox = WTPost.box() ?: return
        val postsQuery = postBox.query().build()
        mPosts = postsQuery.find()
    }


}

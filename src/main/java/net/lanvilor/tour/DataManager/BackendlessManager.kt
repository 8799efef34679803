/*
 * A single shared instance that wraps Backendless access for the app. startup stores the context
 * and two photo paths, initializes the Backendless SDK, then fetches the first AppStatus and
 * reports through BackendlessManagerSetupComplete. The load methods query their data stores
 * asynchronously and hand either a list or a BackendlessFault to a matching callback interface.
 * cachePhotos downloads a media zip, and loadPictureIntoView shows a picture with Glide. startup
 * must run first: both of these do nothing while mContext is null, and cachePhotos relies on the
 * paths startup sets.
 */
package net.lanvilor.tour.DataManager

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.backendless.Backendless
import com.backendless.async.callback.AsyncCallback
import com.backendless.exceptions.BackendlessFault
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import java.io.File

import net.lanvilor.tour.Defaults
import net.lanvilor.tour.R

class BackendlessManager private constructor() {

    var mContext: Context? = null
        private set
    var mLocationPoints: List<LocationPoint>? = null
        private set
    var mCurrentAppStatus: AppStatus? = null
        private set

    var mPosts: List<Post>? = null
        private set
    var mWalkPoints: List<WalkPoint>? = null
        private set

    var mPlaceholder : Drawable? = null
        private set

    var photoCachePath: String = ""
        private set
    var localPath: String = ""
        private set

    fun startup(context: Context, complete: BackendlessManagerSetupComplete) {
        // The zip is downloaded to this path, a "photo_dir" entry under the data directory, while
        // the extracted photos go to photoCachePath.
        localPath = (File(FileUtils.getDataDir(context).absolutePath, "photo_dir")).absolutePath
        photoCachePath = FileUtils.getDataDir(context, "CachedPhotos").absolutePath

        mContext = context

        mPlaceholder = context.getDrawable(R.drawable.placeholder)

        // The SDK is initialized before the server URL is overridden and before loadAppStatus
        // issues its first data store query.
        Backendless.initApp(context, Defaults.APPLICATION_ID, Defaults.API_KEY)
        Backendless.setUrl(Defaults.SERVER_URL)
        loadAppStatus(complete)
    }

    private fun loadAppStatus(listener: BackendlessManagerSetupComplete) {
        // On success the status is stored before setupComplete(null) runs, so the listener can
        // read it. On fault only the fault is passed, and mCurrentAppStatus keeps its previous
        // value.
        AppStatus.dataStore.findFirst(object : AsyncCallback<AppStatus> {
            override fun handleResponse(response: AppStatus) {
                mCurrentAppStatus = response
                listener.setupComplete(null)
            }

            override fun handleFault(fault: BackendlessFault) {
                listener.setupComplete(fault)
            }
        })
    }

    /**
     * Each call queries the store again. The callback gets either the list with a null fault, or
     * null with the fault.
     */
    fun loadWalkPoints(complete: BackendlessManagerFetchWalkPointsComplete) {
        WalkPoint.dataStore.find(object : AsyncCallback<List<WalkPoint>> {
            override fun handleResponse(list: List<WalkPoint>) {
                complete.fetchComplete(list, null)
            }

            override fun handleFault(fault: BackendlessFault) {
                complete.fetchComplete(null, fault)
            }
        })
    }

    fun loadLocationPoints(complete: BackendlessManagerFetchLocationPointsComplete) {
        LocationPoint.dataStore.find(object : AsyncCallback<List<LocationPoint>> {
            override fun handleResponse(objects: List<LocationPoint>) {
                complete.fetchComplete(objects, null)
            }

            override fun handleFault(fault: BackendlessFault) {
                complete.fetchComplete(null, fault)
            }
        })
    }

    fun loadPosts(complete: BackendlessManagerFetchPostsComplete) {
        Post.dataStore.find(object : AsyncCallback<List<Post>> {
            override fun handleResponse(result: List<Post>) {
                complete.fetchComplete(result, null)
            }

            override fun handleFault(fault: BackendlessFault) {
                complete.fetchComplete(null, fault)
            }
        })
    }

    fun cachePhotos() {
        // The URL is built as SERVER_URL/APPLICATION_ID/REST_API_KEY/files/media.zip.
        val remotePath = (Defaults.SERVER_URL + "/"
                + Defaults.APPLICATION_ID
                + "/"
                + Defaults.REST_API_KEY
                + "/files/media.zip")

        // Before startup has run there is no context, and the call returns without downloading.
        if (mContext != null) {

            val request = FileDownloadService.DownloadRequest(remotePath, localPath)
            // The archive is extracted into photoCachePath, and the zip stays at localPath
            // afterwards.
            request.isRequiresUnzip = true
            request.isDeleteZipAfterExtract = false
            request.setUnzipAtFilePath(photoCachePath)
            val listener = object : FileDownloadService.OnDownloadStatusListener {

                override fun onDownloadProgress(progress: Int) {
                    // Progress is only printed to standard output; the start, completion and
                    // failure events are ignored.
                    print(progress)
                }

                override fun onDownloadStarted() {
                }

                override fun onDownloadCompleted() {
                }

                override fun onDownloadFailed() {

                }
            }
            val fileDownloader = FileDownloadService.FileDownloader.getInstance(request, listener)
            fileDownloader!!.download(mContext!!)
        }
    }

    fun getCurrentAppStatus(): AppStatus? {
        return mCurrentAppStatus
    }

    fun loadPictureIntoView(picture: WTPicture, imageView: ImageView) {
        if (mContext != null) {

            val imagePath = picture.resourcePath
            val options = RequestOptions().fitCenter().override(Target.SIZE_ORIGINAL)
            // A local resourcePath takes priority, and the remote path is used only when the local
            // one is null.
            if (imagePath != null) {
                Glide.with(mContext!!)
                        .load(imagePath)
                        .apply(options)
                        .into(imageView)
            }else{
                val remoteImagePath = picture.remoteResourcePath
                if (remoteImagePath != null) {
                    Glide.with(mContext!!)
                            .load(remoteImagePath)
                            .apply(options)
                            .into(imageView)
                            .onLoadStarted(mPlaceholder)
                }
                // This line runs whenever resourcePath is null, so a picture with neither path
                // still shows the placeholder.
                imageView.setImageResource(R.drawable.placeholder)

            }
        }
    }

    companion object {
        /**
         * The instance is created when the companion is first used; the private constructor allows
         * no other instance.
         */
        val instance = BackendlessManager()
    }
}

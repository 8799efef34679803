/*
 * Keeps one picture locally as an ObjectBox entity tied to a WTLocationPoint and filled from a
 * remote Picture by parseFrom. Its path names a JPEG both in the local photo cache and on the
 * Backendless file server, and the two computed properties build those locations.
 */
package net.lanvilor.tour.DataManager

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.kotlin.boxFor
import io.objectbox.relation.ToOne

import java.util.Date

import net.lanvilor.tour.Defaults
import net.lanvilor.tour.WalkingTourApp

@Entity
class WTPicture {
    @Id
    var id: Long = 0

    var objectId: String? = null
    var ownerId: String? = null
    var created: Date? = null
    var updated: Date? = null
    var path: String? = null
    var idx: Int = 0
    var pictureID: String? = null

    @JvmField
    var locationPoint: ToOne<WTLocationPoint> = ToOne(this, WTPicture_.locationPoint)

    @JvmField
    var __boxStore: BoxStore? = null

    fun parseFrom(picture: Picture) {
        this.objectId = picture.objectId
        this.ownerId = picture.ownerId
        this.created = picture.created
        this.updated = picture.updated
        this.path = picture.path
        this.pictureID = picture.pictureID
        this.idx = picture.idx
    }

    /**
     * Joins the cache directory with path plus .jpg, so path abc under cache directory /c gives
     * /c/abc.jpg. Returns null when path is null.
     */
    val resourcePath: String?
        get() {
            val resourcesPath = BackendlessManager.instance.photoCachePath
            val fileName = this.path
            if (fileName != null)
                return resourcesPath + "/" + fileName + ".jpg"
            return null
        }
    /**
     * Builds the server URL from SERVER_URL, APPLICATION_ID, REST_API_KEY and the media folder,
     * ending in path plus .jpg. Returns null when path is unset.
     */
    val remoteResourcePath: String?
        get() {
            val appId = Defaults.APPLICATION_ID
            val restKey = Defaults.REST_API_KEY
            val fileName = this.path
            if (fileName != null)
                return "${Defaults.SERVER_URL}/$appId/$restKey/files/media/$fileName.jpg"
            return null
        }

    companion object {

        fun box(): Box<WTPicture>? {
            val appInstance = WalkingTourApp.instance
            if (appInstance != null) {
                val store = appInstance.boxStore ?: return null
                return store.boxFor()
            }
            return null
        }
    }
}

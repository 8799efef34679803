/*
 * Keeps a tour location locally as an ObjectBox entity with a position, a radius and a backlinked
 * list of pictures. parseFrom copies a LocationPoint's fields and then merges its pictures,
 * reusing stored WTPicture rows matched by objectId and saving each one. getSortedPictures orders
 * that list by idx. Both rely on the app's shared BoxStore, reached through box() and
 * WTPicture.box().
 */
package net.lanvilor.tour.DataManager

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.kotlin.boxFor
import io.objectbox.relation.ToMany

import java.util.Collections
import java.util.Date

import net.lanvilor.tour.WalkingTourApp

@Entity
class WTLocationPoint {
    @Id
    var id: Long = 0

    var objectId: String? = null
    var ownerId: String? = null
    var created: Date? = null
    var updated: Date? = null

    var identifier: String? = null
    var locationTitle: String? = null
    var keuywords: String? = null
    var note: String? = null

    var lat: Double = 0.0
    var lon: Double = 0.0
    var radius: Double = 0.0

    /**
     * Filled from the other side of the relation, WTPicture.locationPoint.
     */
    @Backlink
    @JvmField
    var pictures: ToMany<WTPicture> = ToMany(this, WTLocationPoint_.pictures)

    @JvmField
    var __boxStore: BoxStore? = null

    /**
     * Sorts the relation list in place by ascending idx and returns that same list, so pictures
     * with idx 3, 1, 2 come back as 1, 2, 3.
     */
    fun getSortedPictures():List<WTPicture>? {
        Collections.sort(pictures,
                Comparator { p1: WTPicture, p2: WTPicture -> p1.idx - p2.idx })
        return pictures
    }

    fun parseFrom(locationPoint: LocationPoint) {
        objectId = locationPoint.objectId
        ownerId = locationPoint.ownerId
        created = locationPoint.created
        updated = locationPoint.updated

        identifier = locationPoint.identifier
        locationTitle = locationPoint.locationTitle
        note = locationPoint.note

        lat = locationPoint.lat
        lon = locationPoint.lon
        radius = locationPoint.radius
        keuywords = locationPoint.keywords

        // With no picture box, the scalar fields are still copied but the pictures are left as
        // they were.
        val picturesBox = WTPicture.box() ?: return
        for (picture in locationPoint.pictures) {
            val existingPicture = picturesBox.query().equal(WTPicture_.objectId, picture.objectId).build().findFirst() ?:
            WTPicture()

            existingPicture.parseFrom(picture)
            pictures.add(existingPicture)
            picturesBox.put(existingPicture)
        }
    }

    companion object {

        fun box(): Box<WTLocationPoint>? {
            val appInstance = WalkingTourApp.instance
            if (appInstance != null) {
                val store = appInstance.boxStore ?: return null
                return store.boxFor()
            }
            return null
        }
    }


}

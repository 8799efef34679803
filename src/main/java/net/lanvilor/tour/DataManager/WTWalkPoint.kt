/*
 * Stores a walk point locally as an ObjectBox entity. parseFrom copies the remote ids, timestamps,
 * coordinates and idx from a WalkPoint and leaves the local id alone. box() returns this type's
 * box, or null when no app instance or box store exists.
 */
package net.lanvilor.tour.DataManager

import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.util.Date

import net.lanvilor.tour.WalkingTourApp

@Entity
class WTWalkPoint() {

    @Id
    var id: Long = 0
    var objectId: String? = null
    var ownerId: String? = null
    var created: Date? = null
    var updated: Date? = null

    var lat: Double = 0.0
    var lon: Double = 0.0
    var idx: Int = 0

    fun parseFrom(walkPoint: WalkPoint) {
        this.objectId = walkPoint.objectId
        this.ownerId = walkPoint.ownerId
        this.created = walkPoint.created
        this.updated = walkPoint.updated
        this.lat = walkPoint.lat
        this.lon = walkPoint.lon
        this.idx = walkPoint.idx
    }

    companion object {
        fun box() : Box<WTWalkPoint>? {
            return WalkingTourApp.instance?.boxStore?.boxFor(WTWalkPoint::class.java)
        }
    }
}

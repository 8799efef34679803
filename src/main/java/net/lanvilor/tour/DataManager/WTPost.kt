/*
 * Defines an ObjectBox entity that keeps a local copy of a post. parseFrom copies every field from
 * a Post except the local id, and box() returns this type's box, or null when there is no app
 * instance or box store.
 */
package net.lanvilor.tour.DataManager

import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.util.Date

import net.lanvilor.tour.WalkingTourApp

@Entity
class WTPost() {

    /**
     * ObjectBox treats an id of 0 as a new object and assigns one on put. parseFrom never touches
     * the id, so a stored row keeps its key when refreshed.
     */
    @Id
    var id: Long = 0
    var objectId: String? = null
    var ownerId: String? = null
    var created: Date? = null
    var updated: Date? = null

    var content: String? = null
    var excerpt: String? = null
    var postDate: Date? = null
    var status: String? = null
    var title: String? = null
    var type: String? = null
    var wordPressId: Double? = null

    fun parseFrom(post: Post) {
        this.objectId = post.objectId
        this.ownerId = post.ownerId
        this.created = post.created
        this.updated = post.updated
        this.content = post.content
        this.excerpt = post.excerpt
        this.postDate = post.postDate
        this.status = post.status
        this.title = post.title
        this.type = post.type
        this.wordPressId = post.wordPressId
    }

    companion object {
        fun box() : Box<WTPost>? {
            return WalkingTourApp.instance?.boxStore?.boxFor(WTPost::class.java)
        }
    }
}

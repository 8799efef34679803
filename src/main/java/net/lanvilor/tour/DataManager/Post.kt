/*
 * Post record with a nullable WordPress id, title, excerpt, content, type, status and date, plus
 * one shared Backendless data store typed to this class.
 */
package net.lanvilor.tour.DataManager

import com.backendless.Backendless
import com.backendless.IDataStore

import java.util.Date

class Post : BackendlessEntity() {
    var wordPressId:Double? = null
    var title:String? = null
    var excerpt:String? = null
    var content:String? = null
    var type:String? = null
    var status:String? = null
    var postDate:Date? = null

    companion object {
        val dataStore: IDataStore<Post> = Backendless.Persistence.of(Post::class.java)
    }
}

/*
 * Application that publishes itself as a process-wide singleton and opens the ObjectBox store once
 * at startup; instance is assigned before super.onCreate so it is set as early as possible.
 */
package net.lanvilor.tour

import android.app.Application
import android.content.Context

import io.objectbox.BoxStore

import net.lanvilor.tour.DataManager.MyObjectBox

class WalkingTourApp : Application() {

    var boxStore: BoxStore? = null

    override fun onCreate() {
        instance = this
        super.onCreate()

        boxStore = MyObjectBox.builder().androidContext(this).build()
    }

    companion object {

        var instance: WalkingTourApp? = null
            private set

        fun getContext(): Context? {
            return instance
        }
    }
}

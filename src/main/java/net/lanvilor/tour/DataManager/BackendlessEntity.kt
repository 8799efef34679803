package net.lanvilor.tour.DataManager

import java.util.Date

/**
 * BackendlessEntity class
 *
 *  This class is a minimal wrapper for the Backendless common object properties
 *
 */

open class BackendlessEntity {

    /**
     * These are Backendless system fields and stay null on objects built locally.
     */
    var objectId: String? = null
    var ownerId: String? = null
    var created: Date? = null
    var updated: Date? = null

}

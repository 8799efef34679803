/*
 * Builds a picture's local cache path and its remote server URL from path; idx gives its order
 * within a location.
 */
package net.lanvilor.tour.DataManager

import net.lanvilor.tour.Defaults

class Picture : BackendlessEntity() {
    var path                      : String?      = null
    var pictureID                 : String?      = null
    var idx                       : Int          = 0

    val resourcePath              : String?
        get() {
            val photoCachePath  = BackendlessManager.instance.photoCachePath
            // A path of abc gives photoCachePath/abc.jpg; a null path gives null.
            return if (path != null) {
                    "$photoCachePath/$path.jpg"
                } else {
                    null
                }
        }

    val remoteResourcePath        : String?
        get() {
            val appID = Defaults.APPLICATION_ID
            val APIKey = Defaults.REST_API_KEY
            // The URL joins server URL, app ID, REST key and path under files/media.
            return if (path != null) {
                "${Defaults.SERVER_URL}/$appID/$APIKey/files/media/$path.jpg"
            } else {
                null
            }
        }

}

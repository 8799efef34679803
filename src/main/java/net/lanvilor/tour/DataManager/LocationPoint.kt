/*
 * Holds one tour location record: its title, note, coordinates, radius, keywords and an ordered
 * list of Picture records. All records are stored through one shared Backendless data store.
 */
package net.lanvilor.tour.DataManager

import com.backendless.Backendless
import com.backendless.IDataStore
import java.util.ArrayList
import java.util.Collections

class LocationPoint : BackendlessEntity() {
    companion object {
        /**
         * One store is shared by every LocationPoint, created when the companion object is first
         * used.
         */
        val dataStore: IDataStore<LocationPoint> = Backendless.Persistence.of(LocationPoint::class.java)
    }

    var identifier                  : String?               = null
    var locationTitle               : String?               = null
    var note                        : String?               = null

    var lat                         : Double                = 0.0
    var lon                         : Double                = 0.0
    var radius                      : Double                = 0.0

    var keywords                    : String?               = null

    var pictures                    : MutableList<Picture>  = ArrayList()

    // Sorts the pictures in place by their index and returns the same list
    val sortedPictures              : List<Picture>?
        get() {
            // The comparator subtracts idx values, so idx 1 sorts before idx 3; each read reorders
            // pictures.
            Collections.sort(pictures) { picture, picture1 -> picture.idx - picture1.idx }
            return pictures
        }

    fun addPicture(picture: Picture) {
        pictures.add(picture)
    }

    fun removePicture(picture: Picture) {
        // Removing a picture that is absent does nothing.
        if (pictures.contains(picture)) {
            pictures.remove(picture)
        }
    }
}

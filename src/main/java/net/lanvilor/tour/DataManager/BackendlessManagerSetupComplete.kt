/*
 * Reports the end of startup, with a null fault meaning success.
 */
package net.lanvilor.tour.DataManager

import com.backendless.exceptions.BackendlessFault

interface BackendlessManagerSetupComplete {
    fun setupComplete(error: BackendlessFault?)
}

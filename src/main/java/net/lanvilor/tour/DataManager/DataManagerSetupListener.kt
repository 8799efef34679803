/*
 * Receives the setup outcome: a success flag and, when one applies, a DataManagerError.
 */
package net.lanvilor.tour.DataManager

interface DataManagerSetupListener {
    public fun setupComplete(success: Boolean, error: DataManagerError?)
}

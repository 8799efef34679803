/*
 * Lists the ways data manager setup can fail, and each constant supplies the BaseError code, a
 * short message and a detail text.
 */
package net.lanvilor.tour.DataManager

import net.lanvilor.tour.BaseError

enum class DataManagerError : BaseError {
    SETUP_FAILED  {
        // Codes come from ordinal, so they follow declaration order: SETUP_FAILED is 0,
        // REMOTE_APP_STATUS_FAILED 1, BACKENDLESS_SETUP_FAILED 2 and NO_DATA_STORE 3. Reordering
        // or inserting constants changes these codes.
        override fun code(): Int {
            return this.ordinal
        }

        override fun message(): String? {
            return "Data manager setup failed"
        }

        override fun detail(): String? {
            return "Please check internal database integrity"
        }
    },
    REMOTE_APP_STATUS_FAILED  {
        override fun code(): Int {
            return this.ordinal
        }

        override fun message(): String? {
            return "Backendless Ap Status failed"
        }

        override fun detail(): String? {
            return "Please check thh backendless app status integrity"
        }
    },
    BACKENDLESS_SETUP_FAILED  {
        override fun code(): Int {
            return this.ordinal
        }

        override fun message(): String? {
            return "Data manager setup of Backendless failed"
        }

        override fun detail(): String? {
            return "Please check thh backendless setup integrity"
        }
    },
    NO_DATA_STORE  {
        override fun code(): Int {
            return this.ordinal
        }

        override fun message(): String? {
            return "Data manager box store not found"
        }

        override fun detail(): String? {
            return "Data manager box store not found"
        }
    }
}

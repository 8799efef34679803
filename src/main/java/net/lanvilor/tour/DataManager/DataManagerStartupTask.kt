/*
 * Runs a setup check on a background thread. It tests for the object store, starts
 * BackendlessManager with itself as the callback, and passes the store check result to the
 * listener on the main thread once doInBackground returns.
 */
package net.lanvilor.tour.DataManager

import android.content.Context
import android.os.AsyncTask
import com.backendless.exceptions.BackendlessFault
import net.lanvilor.tour.WalkingTourApp

class DataManagerStartupTask(context: Context, dataManager: DataManager, listener: DataManagerSetupListener) : AsyncTask<String, Int, String>(), BackendlessManagerSetupComplete {
    private var mComplete: Boolean = false
    private var mDataManagerError: DataManagerError? = null
    private var mBackendlessManager: BackendlessManager = BackendlessManager.instance
    private var mDataManager:  DataManager? = dataManager
    private var mListener:  DataManagerSetupListener? = listener
    private var mContext: Context? = context

    override fun onPreExecute() {
        super.onPreExecute()
    }

    /**
     * The result passed on is set only by the box store check. Unlike DataManager.startup, the
     * Backendless startup here still runs when the store is missing.
     */
    override fun doInBackground(vararg params: String?): String {
        val app = WalkingTourApp.instance
        if (app?.boxStore != null) {
            mComplete = true
            mDataManagerError = null
        }
        else {
            mComplete = false
            mDataManagerError = DataManagerError.NO_DATA_STORE
        }

        mContext?.let { BackendlessManager.instance.startup(it, this) }

        return "Finished"
    }

    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
    }

    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)
        // Runs after doInBackground returns, so the listener gets the flag and error that the
        // store check set.
        mListener?.setupComplete(mComplete, mDataManagerError)
    }

    override fun setupComplete(error: BackendlessFault?) {

    }

}

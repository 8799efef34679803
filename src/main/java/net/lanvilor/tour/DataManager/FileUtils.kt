package net.lanvilor.tour.DataManager

import android.content.Context
import java.io.File

object FileUtils {

    /**
     * The app's private data folder.
     */
    fun getDataDir(context: Context): File {
        return File(context.applicationInfo.dataDir)
    }

    /**
     * A folder of that name inside the data folder, created when missing.
     */
    fun getDataDir(context: Context, name: String): File {
        val dir = File(getDataDir(context), name)
        dir.mkdirs()
        return dir
    }
}

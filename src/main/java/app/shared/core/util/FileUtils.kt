package app.shared.core.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils {

    /**
     * Creates a new empty .jpg for a camera capture, in the app's own pictures folder (the cache
     * folder when external storage is not available). The name carries a timestamp, e.g.
     * IMG_20240101_120000_123.jpg.
     */
    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
        if (!dir.exists() && !dir.mkdirs()) {
            throw IOException("Cannot create folder $dir")
        }
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
        val file = File(dir, "IMG_$timeStamp.jpg")
        if (!file.exists() && !file.createNewFile()) {
            throw IOException("Cannot create file $file")
        }
        return file
    }
}

/*
 * Turns a Uri into a readable File on Android Q and later. A file Uri maps directly to its path. A
 * content Uri is copied into the app's external cache directory under a name taken from MediaStore
 * or generated. Any other scheme gives null.
 */
package app.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.FileUtils
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object UriFileResolver {

    @RequiresApi(Build.VERSION_CODES.Q)
    @Throws(IOException::class)
    fun resolveFile(context: Context, uri: Uri): File? {
        var file: File? = null

        if (uri.scheme == "file") {
            val path = uri.path
            // requireNotNull throws IllegalArgumentException if the file Uri has no path.
            file = File(requireNotNull(path))
        } else if (uri.scheme == "content") {
            val contentResolver: ContentResolver = context.contentResolver

            val cursor = contentResolver.query(uri, null, null, null, null)

            var displayName: String? = null
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row's DISPLAY_NAME is used. It is cut to its last '/' segment,
                // and an empty result, ".", or ".." is rejected so the cache path cannot leave the
                // cache directory.
                displayName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                    ?.substringAfterLast('/')
                    ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            }
            // The cursor is closed whether or not a row was found.
            cursor?.close()
            if (displayName == null) {
                // Fallback is millis plus a random 0..9998 suffix, e.g. "1234567890123" and "42"
                // with pdf give "123456789012342.pdf"; an unknown type gets no extension.
                displayName = "${System.currentTimeMillis()}${
                    kotlin.random.Random.nextInt(0, 9999)
                }${
                    MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(contentResolver.getType(uri))?.let { ".$it" }.orEmpty()
                }"
            }

            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            if (inputStream != null) {
                // externalCacheDir!! throws if external storage is unavailable. An existing cache
                // file with the same name is overwritten.
                val cache = File("${context.externalCacheDir!!.absolutePath}/${displayName}")
                // Both streams are closed by use, even when FileUtils.copy (API 29) throws.
                inputStream.use { input -> FileOutputStream(cache).use { FileUtils.copy(input, it) } }
                file = cache
            }
        }
        // Stays null when openInputStream returns null or the scheme is neither file nor content.
        return file
    }
}

/*
 * A rxhttp UriFactory that picks where a download is written. It first settles a file name, taken
 * from the constructor, the Content-Disposition header or the last URL path segment. On Android Q
 * and later it reuses a matching MediaStore entry or inserts a new one under relativePath. On
 * older releases it builds a file Uri under external storage.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.annotation.RequiresApi
import java.io.File
import java.io.IOException
import okhttp3.Response
import rxhttp.wrapper.OkHttpCompat
import rxhttp.wrapper.callback.UriFactory
import rxhttp.wrapper.utils.UriUtil

/**
 * fileName is a var because insert writes the resolved name back, so later calls reuse it. uri, if
 * given, replaces the Downloads collection.
 */
class DownloadUriConverter(
        context: Context,
        var fileName: String = "",
        private val relativePath: String = Environment.DIRECTORY_DOWNLOADS,
        private val uri: Uri? = null) : UriFactory(context) {

    @Throws(IOException::class)
    override fun insert(response: Response): Uri {
        // An explicit fileName wins; otherwise Content-Disposition is tried, then the last element
        // of OkHttpCompat.pathSegments(response).
        if (TextUtils.isEmpty(fileName)) {
            // The header name wins over the URL path. A header value reduced to nothing by
            // baseName falls through to the path segment.
            fileName = parseFileName(response) ?: OkHttpCompat.pathSegments(response).last()
        }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // If UriUtil.query yields a Uri, it is returned at once and no new MediaStore row is
            // inserted.
            UriUtil.query(getCollectionUri(), context, fileName, relativePath)?.let {
                // The non-local return exits insert with the found Uri.
                return it
            }

            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, response.body?.contentType().toString())
            }
            // A null result from the resolver becomes a NullPointerException carrying a hint to
            // change the file name.
            context.contentResolver.insert(getCollectionUri(), values)
                    ?: throw NullPointerException("Uri insert failed. Try changing filename")
        } else {
            // For example, relativePath "Download" and fileName "a.apk" give <external
            // storage>/Download/a.apk.
            Uri.fromFile(File("${Environment.getExternalStorageDirectory()}/$relativePath/$fileName"))
        }
    }

    /**
     * Splits the header at ';' and then at '='. For attachment; filename="a.apk" the second piece
     * yields " filename" and "\"a.apk\"", which gives "a.apk".
     */
    fun parseFileName(response: Response): String? {
        val contentDisposition = response.header("Content-Disposition") ?: return null
        contentDisposition.split(";")
                .forEach {
                    val sp = it.split("=")
                    if (sp.size > 1) {
                        // The key must equal " filename" with one leading space, so a parameter
                        // written without that space, or filename*, is not matched.
                        if (sp[0] == " filename") {
                            return baseName(sp[1].removeSurrounding("\""))
                        }
                    }
                }
        return null
    }

    private fun baseName(name: String): String? {
        // Keeps only the part after the last '/' or '\'. For example "../x/a.apk" gives "a.apk",
        // while "" and ".." give null.
        val base = name.substringAfterLast('/').substringAfterLast('\\')
        return if (base.isEmpty() || base == "." || base == "..") null else base
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun getCollectionUri(): Uri {
        return uri ?: MediaStore.Downloads.EXTERNAL_CONTENT_URI
    }
}

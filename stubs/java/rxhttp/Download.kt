// Stand-in for the download extension of RxHttp 2.x (toDownload, not served): writes a response
// body to a Uri, reporting progress.
package rxhttp

import android.content.ContentResolver
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import rxhttp.wrapper.callback.UriFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext

/**
 * await() sends the request, writes the body to factory.insert(response) and returns that Uri.
 * progress is called once per percent, the last time with 100, in context when given (e.g.
 * Dispatchers.Main), otherwise on the downloading thread.
 */
fun RxHttp<*>.toDownload(
    factory: UriFactory,
    context: CoroutineContext? = null,
    progress: suspend (Progress) -> Unit
): Await<Uri> = DownloadAwait(this, factory, context, progress)

private class DownloadAwait(
    private val param: RxHttp<*>,
    private val factory: UriFactory,
    private val progressContext: CoroutineContext?,
    private val progress: suspend (Progress) -> Unit
) : Await<Uri> {

    override suspend fun await(): Uri {
        val request = param.buildRequest()
        return withContext(Dispatchers.IO) {
            RxHttpPlugins.getOkHttpClient().newCall(request).awaitResponse().use { response ->
                checkStatus(response)
                val body = response.body ?: throw IOException("Empty response body from ${request.url}")
                val uri = factory.insert(response)
                val totalSize = body.contentLength()
                var currentSize = 0L
                var lastProgress = -1
                val output = openOutput(uri)
                output.use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8 * 1024)
                        while (true) {
                            val count = input.read(buffer)
                            if (count == -1) break
                            out.write(buffer, 0, count)
                            currentSize += count
                            ensureActive()
                            val percent = if (totalSize > 0) (currentSize * 100 / totalSize).toInt().coerceAtMost(99) else 0
                            if (percent != lastProgress) {
                                lastProgress = percent
                                report(Progress(percent, currentSize, totalSize))
                            }
                        }
                    }
                }
                report(Progress(100, currentSize, if (totalSize > 0) totalSize else currentSize))
                uri
            }
        }
    }

    /** A file Uri is written directly; any other through the ContentResolver. */
    private fun openOutput(uri: Uri): OutputStream {
        val path = uri.path
        if (uri.scheme == ContentResolver.SCHEME_FILE && path != null) {
            return FileOutputStream(path)
        }
        return factory.context.contentResolver.openOutputStream(uri) ?: throw IOException("Cannot write to $uri")
    }

    private suspend fun report(current: Progress) {
        if (progressContext == null) {
            progress(current)
        } else {
            withContext(progressContext) { progress(current) }
        }
    }
}

// Part of the RxHttp 2.x stand-in (not served): a request body that reports how much of it has been
// written, once per percent.
package rxhttp.wrapper.param

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import rxhttp.wrapper.entity.Progress

internal class ProgressRequestBody(
    private val delegate: RequestBody,
    private val onProgress: (Progress) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val totalSize = contentLength()
        val countingSink = object : ForwardingSink(sink) {
            private var currentSize = 0L
            private var lastProgress = -1

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                currentSize += byteCount
                val progress = if (totalSize > 0) (currentSize * 100 / totalSize).toInt() else 0
                if (progress != lastProgress) {
                    lastProgress = progress
                    onProgress(Progress(progress, currentSize, totalSize))
                }
            }
        }
        val bufferedSink = countingSink.buffer()
        delegate.writeTo(bufferedSink)
        bufferedSink.flush()
    }
}

// Stand-in for rxhttp.wrapper.entity.Progress of RxHttp 2.x (not served): upload or download
// progress.
package rxhttp.wrapper.entity

/**
 * progress is in percent (0-100); the sizes are in bytes (totalSize -1 when unknown).
 */
class Progress(val progress: Int, val currentSize: Long, val totalSize: Long) {

    override fun toString(): String = "Progress(progress=$progress, currentSize=$currentSize, totalSize=$totalSize)"
}

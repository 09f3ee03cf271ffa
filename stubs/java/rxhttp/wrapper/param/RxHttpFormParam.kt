// Stand-in for rxhttp.wrapper.param.RxHttpFormParam of RxHttp 2.x (generated, not served): a POST
// form, sent as application/x-www-form-urlencoded, or as multipart/form-data once a file is added.
package rxhttp.wrapper.param

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import rxhttp.wrapper.entity.Progress
import java.io.File
import java.net.URLConnection

class RxHttpFormParam internal constructor(url: String) : RxHttp<RxHttpFormParam>(url) {

    private val files = ArrayList<Pair<String, File>>()

    /** Called on the sending thread while the body is written (see upload). */
    internal var uploadListener: ((Progress) -> Unit)? = null

    fun addFile(key: String, file: File): RxHttpFormParam {
        files.add(key to file)
        return this
    }

    override fun buildRequest(): Request {
        val body = if (files.isEmpty()) formBody() else multipartBody()
        val listener = uploadListener
        val sentBody = if (listener == null) body else ProgressRequestBody(body, listener)
        return Request.Builder().url(resolveUrl()).post(sentBody).build()
    }

    private fun formBody(): RequestBody {
        val form = FormBody.Builder()
        for ((key, value) in params) {
            form.add(key, value.toString())
        }
        return form.build()
    }

    private fun multipartBody(): RequestBody {
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((key, value) in params) {
            multipart.addFormDataPart(key, value.toString())
        }
        for ((key, file) in files) {
            val mediaType = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaType()
            multipart.addFormDataPart(key, file.name, file.asRequestBody(mediaType))
        }
        return multipart.build()
    }
}

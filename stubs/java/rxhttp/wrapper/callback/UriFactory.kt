// Stand-in for rxhttp.wrapper.callback.UriFactory of RxHttp 2.x (not served): says where a download
// is written.
package rxhttp.wrapper.callback

import android.content.Context
import android.net.Uri
import okhttp3.Response
import java.io.IOException

abstract class UriFactory(val context: Context) {

    /**
     * The Uri the body of response is written to (opened with context's ContentResolver).
     */
    @Throws(IOException::class)
    abstract fun insert(response: Response): Uri
}

package app.kit.common.ext

import android.util.Log
import com.hjq.toast.ToastUtils

/**
 * show puts a short toast on screen; log only writes to the debug log.
 */
object ToastUtil {
    private const val TAG = "PartyOrganize"

    fun show(msg: CharSequence) {
        ToastUtils.show(msg)
    }

    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}

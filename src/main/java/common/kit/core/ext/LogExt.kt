package common.kit.core.ext

import android.util.Log

private const val TAG = "PartyOrganize"

/**
 * Writes the string to the debug log.
 */
fun String.log() {
    Log.d(TAG, this)
}

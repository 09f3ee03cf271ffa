// Stand-in for com.jason.mvvm.util.NetworkUtil of the com.jason.mvvm MVVM framework (not served):
// the kind of the active network connection.
package com.jason.mvvm.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    enum class NetworkType { NONE, WIFI, MOBILE, ETHERNET, OTHER }

    /**
     * NONE when nothing is connected or the connectivity service cannot be asked.
     */
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): NetworkType {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NetworkType.NONE
        val info = try {
            manager.activeNetworkInfo
        } catch (e: SecurityException) {
            null
        }
        if (info == null || !info.isConnected) {
            return NetworkType.NONE
        }
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
            ConnectivityManager.TYPE_MOBILE -> NetworkType.MOBILE
            ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
            else -> NetworkType.OTHER
        }
    }
}

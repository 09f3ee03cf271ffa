/*
 * Holds app version data parsed from JSON: the version code, a forced-update flag, a remark and a
 * download address, which default to zero, false or empty.
 */
package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

/**
 * 版本信息
 */
data class VersionInfoBean(
    @SerializedName("ban") val versionCode: Int = 0,
    @SerializedName("IsQ") val isForce: Boolean = false,
    @SerializedName("str") val remark: String = "",
    @SerializedName("downloadUrl") val downloadUrl: String = ""
) {
    /**
     * Prints the Kotlin property names, not the short JSON keys such as ban or IsQ.
     */
    override fun toString(): String {
        return "VersionInfoBean(versionCode=$versionCode, isForce=$isForce, remark=$remark, downloadUrl=$downloadUrl)"
    }
}

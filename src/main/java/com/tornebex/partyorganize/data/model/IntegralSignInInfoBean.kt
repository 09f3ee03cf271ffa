/*
 * Gson reads the integers keyed Jf, MessageCount and qCount into these three non-null Int
 * properties.
 */
package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

data class IntegralSignInInfoBean(
    @SerializedName(value = "Jf")
    val jf: Int,
    @SerializedName(value = "MessageCount")
    val messageCount: Int,
    @SerializedName(value = "qCount")
    val qCount: Int,
)

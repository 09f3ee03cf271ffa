/*
 * Holds a single group user id, which Gson reads from the "id" key.
 */
package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

data class GroupUserInfoBean(
    @SerializedName(value = "id")
    val id: String = ""
)

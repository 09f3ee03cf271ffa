/*
 * Gson maps a group's lowercase "id" and "name" keys; the name may be null.
 */
package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

data class GroupAllBean(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "name")
    val name: String?,
)

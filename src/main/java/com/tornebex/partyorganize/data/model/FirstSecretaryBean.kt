/*
 * Gson maps a first secretary record's capitalized JSON keys onto these properties. Only the ID is
 * declared non-null; the other fields may be null.
 */
package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

data class FirstSecretaryBean(
    @SerializedName(value = "Headportrait")
    val headportrait: String?,
    @SerializedName(value = "ID")
    val id: String,
    @SerializedName(value = "Phone")
    val phone: String?,
    @SerializedName(value = "ZhiWu")
    val zhiWu: String?,
    @SerializedName(value = "Name")
    val name: String?,
)

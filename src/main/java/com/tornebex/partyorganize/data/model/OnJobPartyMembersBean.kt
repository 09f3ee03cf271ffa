package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null Strings; the property latitudeAndLongitude is read from the JSON key
 * latitude.
 */
data class OnJobPartyMembersBean(
    @SerializedName(value = "AddressInfo")
    val addressInfo:String,
    @SerializedName(value = "ContentHTML")
    val contentHTML:String,
    @SerializedName(value = "ID")
    val id:String,
    @SerializedName(value = "SginTime")
    val sginTime:String,
    @SerializedName(value = "State")
    val state:String,
    @SerializedName(value = "Title")
    val title:String,
    @SerializedName(value = "latitude")
    val latitudeAndLongitude:String,
)

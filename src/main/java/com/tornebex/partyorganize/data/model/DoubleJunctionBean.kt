package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

//双联。

data class DoubleJunctionBean(
    @SerializedName("AddressInfo")
    val addressInfo: String,
    @SerializedName("ContentHTML")
    val contentHTML: String,
    @SerializedName("ID")
    val id: String,
    @SerializedName("SginTime")
    val sginTime: String,
    @SerializedName("State")
    val state: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("latitude")//经纬度
    val latitudeAndLongitude: String
)

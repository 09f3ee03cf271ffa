/*
 * One feedback entry read from JSON by the Gson keys. Every field is nullable and has no default,
 * so each must be passed when it is built in code.
 */
package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

data class FeedBackBean(
    @SerializedName("ID")
    val id: String?,//ID
    @SerializedName("Title")
    val title:  String?,//Title
    @SerializedName("CreateTime")
    val createTime: String?,//CreateTime
    @SerializedName("ContentHTML")
    val contentHTML:  String?,//ContentHTML
    @SerializedName("Name")
    val name:  String?,//Name
    @SerializedName("phone")
    val phone:  String?,//phone
)

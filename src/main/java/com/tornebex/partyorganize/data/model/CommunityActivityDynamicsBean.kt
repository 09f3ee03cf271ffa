package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

/**
 * 社区动态-活动安排
 */
data class CommunityActivityDynamicsBean(
    @SerializedName("CityInfo")
    val cityInfo:CommunityActivityDynamicsCityInfo?,
    @SerializedName("CreateTime")
    val createTime:String="",
    @SerializedName("ID")
    val id:String="",
    @SerializedName("ImagesList")
    val imagesList:MutableList<String> = mutableListOf(),
    @SerializedName("Title")
    val title:String=""
)

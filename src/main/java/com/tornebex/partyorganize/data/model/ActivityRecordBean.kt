package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

/**
 * 活动记录列表信息
 */
data class ActivityRecordBean(
    @SerializedName("Title")
    val title:String?,
    @SerializedName("ID")
    val iD:String,
    @SerializedName("CreateTime")
    val createTime:String?,
    @SerializedName("ImageURL")
    val imageUrl:String?,
    @SerializedName("JieDaoName")
    val jiedaoName:String?,
    @SerializedName("CommunityName")
    val communityName:String?,
    @SerializedName("ResidenceName")
    val residenceName:String?,
    @SerializedName("BuildingName")
    val buildingName:String?,
)

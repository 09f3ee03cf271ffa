/*
 * Street, community, building and residence names read from JSON. Each defaults to an empty string
 * but may still be null.
 */
package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

data class DynamicOrCommunityCityInfo(
    @SerializedName("BuildingName")//楼栋名字
    val buildingName: String? = "",
    @SerializedName("CommunityName")//小区名称
    val communityName: String? = "",
    @SerializedName("JieDaoName")//街道名字
    val jieDaoName: String? = "",
    @SerializedName("ResidenceName")//住宅楼名字
    val residenceName: String? = ""
)

/*
 * Location names of an activity's CityInfo; an absent key keeps the empty default, but an explicit
 * JSON null still gives null.
 */
package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

data class CommunityActivityDynamicsCityInfo(
    @SerializedName("BuildingName")
    val buildingName:String?="",
    @SerializedName("CommunityName")
    val communityName:String?="",
    @SerializedName("JieDaoName")
    val jieDaoName:String?="",
    @SerializedName("ResidenceName")
    val residenceName:String?="",
)

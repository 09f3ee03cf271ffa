/*
 * One dynamic or community entry read by Gson key names. Defaults supply an empty location, id 0
 * and an empty mutable image list.
 */
package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

data class DynamicOrCommunityDataInfoBean (
    @SerializedName("CityInfo")
    val cityInfo: DynamicOrCommunityCityInfo = DynamicOrCommunityCityInfo(),
    @SerializedName("CreateTime")
    val createTime: String? = "",
    @SerializedName("ID")
    val id: Int = 0,
    @SerializedName("ImagesList")
    val imagesList: MutableList<String> = mutableListOf(),
    @SerializedName("Title")
    val title: String? = "",
)

package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

/**
 * banner图信息类
 */
data class BannerInfoBean(
    @SerializedName("Id")
    val id:Int,
    @SerializedName("Image_Url")
    val imageUrl: String?,
  )

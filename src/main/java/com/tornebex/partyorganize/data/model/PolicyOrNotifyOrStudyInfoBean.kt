/*
 * Holds one policy, notice or study message that Gson fills from capitalized JSON keys, for
 * display in a scrolling marquee.
 */
package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName
import com.sunfusheng.marqueeview.IMarqueeItem

/**
 * 政策、通知、学习的消息类 (文字左右滚动)
 */
data class PolicyOrNotifyOrStudyInfoBean(
    @SerializedName("CityInfo")
    val cityInfo: String,
    @SerializedName("CreateTime")
    val createTime: String,
    @SerializedName("ID")
    val iD: Int,
    @SerializedName("ImagesURL")
    val imagesURL: String,
    @SerializedName("Title")
    val title: String) : IMarqueeItem {
    //设置文字左右滚动的字段
    override fun marqueeMessage(): CharSequence {
        // Only the title scrolls; the city, time, ID and image URL are not shown.
        return title
    }
}

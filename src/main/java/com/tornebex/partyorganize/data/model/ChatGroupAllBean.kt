package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

/**
 * 群信息
 */
data class ChatGroupAllBean(
    @SerializedName("code")
    val code:Int,
    @SerializedName("groups")
    val groups:MutableList<GroupAllBean> = mutableListOf()
)

package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName

/**
 * 用户权限Bean类
 */
data class UserAuthorityBean(
    //权限列表
    @SerializedName("chinMenu")
    val chinMenu: List<ChinMenu> = ArrayList(),
    //用户的ipc
    @SerializedName("ipc")
    val ipc: String?,
    //标题
    @SerializedName("title")
    val title: String?,
    //菜单对应的链接
    @SerializedName("url")
    val url: String?
)

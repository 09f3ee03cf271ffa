/*
 * Menu entry read by Gson that nests child entries of its own type and gives MenuView its image
 * path and label.
 */
package com.tornebex.partyorganize.data.model

import com.google.gson.annotations.SerializedName
import app.menu.MenuView

data class ChinMenu(
    @SerializedName("chinMenu")
    val chinMenu:MutableList<ChinMenu> = mutableListOf(),
    @SerializedName("ipc")
    val ipc:String?,
    @SerializedName("title")
    val title:String?,
    @SerializedName("url")
    val url:String?,
):MenuView{
    /**
     * A null ipc yields an empty path instead of null.
     */
    override fun getMenuViewImagePath(): String {
        return ipc?:""
    }

    override fun getMenuViewText(): String {
        return title?:""
    }
}

/*
 * Feeds the banner view with one page per DynamicOrCommunityDataInfoBean and shows only the first
 * entry of its imagesList. Full http or https addresses are loaded as they are; other entries are
 * treated as paths on a fixed host. All images are rounded with corner value 15.
 */
package com.tornebex.partyorganize.ui.adapter

import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean
import com.tornebex.partyorganize.widget.CornerImageView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.util.ImageLoader

/**
 * 轮播图适配器，取第一张图片
 */
class BannerNewAdapter : BaseBannerAdapter<DynamicOrCommunityDataInfoBean>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner
    }

    override fun bindData(
        holder: BaseViewHolder<DynamicOrCommunityDataInfoBean>?,
        data: DynamicOrCommunityDataInfoBean?,
        position: Int,
        pageSize: Int
    ) {
        val imageView = holder?.findViewById<CornerImageView>(R.id.banner_image)
        imageView?.let {
            // A null or empty imagesList leaves the view as it is, and no load is started.
            if (data?.imagesList?.isNotEmpty() == true) {
                val image = data?.imagesList?.get(0) ?: ""
                ImageLoader.loadRoundedImage(
                    it.context, if (image.startsWith("http", true)) {
                        image
                    } else {
                        "http://portal.example${image}"
                    }, it, 15
                )
            }
        }
    }

}

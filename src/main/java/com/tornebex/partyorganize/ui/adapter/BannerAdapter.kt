/*
 * Feeds the banner view with pages built from BannerInfoBean. Each page inflates item_banner and
 * loads the bean's imageUrl, appended to a fixed host, as a rounded image with corner value 15.
 */
package com.tornebex.partyorganize.ui.adapter

import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.data.model.BannerInfoBean
import com.tornebex.partyorganize.widget.CornerImageView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.util.ImageLoader

/**
 * 轮播图适配器
 */
class BannerAdapter : BaseBannerAdapter<BannerInfoBean>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner
    }

    override fun bindData(
        holder: BaseViewHolder<BannerInfoBean>?,
        data: BannerInfoBean?,
        position: Int,
        pageSize: Int
    ) {
        // holder and data may both be null. Without a holder or a banner_image view nothing loads.
        // imageUrl is used as a path on the fixed host and never as a full address.
        val imageView = holder?.findViewById<CornerImageView>(R.id.banner_image)
        imageView?.let {
            ImageLoader.loadRoundedImage(
                it.context,
                "http://portal.example${data?.imageUrl}",
                it,
                15
            )
        }
    }

}

package com.tornebex.partyorganize.widget.indexbar

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

/**
 * Fills the pinyin and the index letter of each item and sorts the items by them.
 */
class IndexBarDataHelper {

    /**
     * Items whose isNeedToPinyin() is true get the pinyin of getTarget() (e.g. "张三" → "ZHANGSAN");
     * the others keep the pinyin they have. The tag is the first letter A–Z, or "#" for anything
     * else. The list is then sorted in place: A to Z by pinyin, "#" last. A list that cannot be
     * changed keeps its order.
     */
    fun setSourceData(data: List<BaseIndexPinyinBean>) {
        for (bean in data) {
            if (bean.isNeedToPinyin()) {
                bean.baseIndexPinyin = BaseIndexPinyinBean.toPinyin((bean.getTarget() ?: "").trim())
            }
            bean.baseIndexTag = BaseIndexPinyinBean.tagOf(bean.baseIndexPinyin)
        }
        try {
            @Suppress("UNCHECKED_CAST")
            (data as MutableList<BaseIndexPinyinBean>).sortWith(BaseIndexPinyinBean.INDEX_ORDER)
        } catch (e: UnsupportedOperationException) {
            // Read-only list: the caller keeps its own order.
        }
    }

    companion object {
        const val OTHER_TAG = BaseIndexPinyinBean.OTHER_TAG
    }
}

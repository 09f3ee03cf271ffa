package com.tornebex.partyorganize.widget.indexbar

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * Fills the pinyin and the index letter of each item and sorts the items by them.
 */
class IndexBarDataHelper {
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    /**
     * Items whose isNeedToPinyin() is true get the pinyin of getTarget() (e.g. "张三" → "ZHANGSAN");
     * the others keep the pinyin they have. The tag is the first letter A–Z, or "#" for anything
     * else. The list is then sorted in place: A to Z by pinyin, "#" last. A list that cannot be
     * changed keeps its order.
     */
    fun setSourceData(data: List<BaseIndexPinyinBean>) {
        for (bean in data) {
            if (bean.isNeedToPinyin()) {
                bean.baseIndexPinyin = toPinyin(bean.getTarget() ?: "")
            }
            bean.baseIndexTag = tagOf(bean.baseIndexPinyin ?: "")
        }
        try {
            @Suppress("UNCHECKED_CAST")
            (data as MutableList<BaseIndexPinyinBean>).sortWith(COMPARATOR)
        } catch (e: UnsupportedOperationException) {
            // Read-only list: the caller keeps its own order.
        }
    }

    private fun toPinyin(text: String): String {
        val builder = StringBuilder()
        for (c in text.trim()) {
            val readings = try {
                PinyinHelper.toHanyuPinyinStringArray(c, format)
            } catch (e: Exception) {
                null
            }
            // A character with no reading (a letter, a digit, ...) is kept as it is.
            if (readings.isNullOrEmpty()) {
                builder.append(c.uppercaseChar())
            } else {
                builder.append(readings[0])
            }
        }
        return builder.toString()
    }

    private fun tagOf(pinyin: String): String {
        val first = pinyin.firstOrNull()?.uppercaseChar() ?: return OTHER_TAG
        return if (first in 'A'..'Z') first.toString() else OTHER_TAG
    }

    companion object {
        const val OTHER_TAG = "#"

        private val COMPARATOR = Comparator<BaseIndexPinyinBean> { a, b ->
            val tagA = a.baseIndexTag ?: OTHER_TAG
            val tagB = b.baseIndexTag ?: OTHER_TAG
            when {
                tagA == tagB -> (a.baseIndexPinyin ?: "").compareTo(b.baseIndexPinyin ?: "")
                tagA == OTHER_TAG -> 1
                tagB == OTHER_TAG -> -1
                else -> tagA.compareTo(tagB)
            }
        }
    }
}

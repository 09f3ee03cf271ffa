// Stand-in for SuspensionIndexBar (mcxtzhang, package com.mcxtzhang.indexlib): the base of items sorted and
// grouped by the pinyin of their text; pinyin through pinyin4j.
package com.mcxtzhang.indexlib.IndexBar.bean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Comparator;

/**
 * An item of a letter-indexed list. Its text ({@link #getTarget()}) is turned into upper-case
 * pinyin ("张三" -> "ZHANGSAN"), which gives the sort key and the index tag: the first letter A-Z,
 * or "#" for anything else. An index bar may also set both values itself.
 *
 * The derived values are transient, so Gson leaves them out of the item's JSON.
 */
public abstract class BaseIndexPinyinBean {

    /** Tag of items whose pinyin does not start with a letter; sorted after Z. */
    public static final String OTHER_TAG = "#";

    /** Order of an index bar: by tag A-Z, "#" last, then by pinyin. */
    public static final Comparator<BaseIndexPinyinBean> INDEX_ORDER = (first, second) -> {
        String firstTag = first.getBaseIndexTag();
        String secondTag = second.getBaseIndexTag();
        if (!firstTag.equals(secondTag)) {
            if (OTHER_TAG.equals(firstTag)) {
                return 1;
            }
            if (OTHER_TAG.equals(secondTag)) {
                return -1;
            }
            return firstTag.compareTo(secondTag);
        }
        return first.getBaseIndexPinyin().compareTo(second.getBaseIndexPinyin());
    };

    private static final HanyuPinyinOutputFormat PINYIN_FORMAT = new HanyuPinyinOutputFormat();

    static {
        PINYIN_FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        PINYIN_FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        PINYIN_FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private transient String baseIndexPinyin;
    private transient String baseIndexTag;
    /** The target the computed pinyin belongs to; a changed target is converted again. */
    private transient String convertedTarget;
    private transient String convertedPinyin;

    /** The text the item is indexed by, e.g. a name. */
    public abstract String getTarget();

    /** Whether the target is converted to pinyin; if not, the target itself is the sort key. */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** The pinyin set by {@link #setBaseIndexPinyin}, else computed from the target; never null. */
    public String getBaseIndexPinyin() {
        if (baseIndexPinyin != null) {
            return baseIndexPinyin;
        }
        String target = getTarget() == null ? "" : getTarget();
        if (!target.equals(convertedTarget)) {
            convertedPinyin = isNeedToPinyin() ? toPinyin(target) : target;
            convertedTarget = target;
        }
        return convertedPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String pinyin) {
        baseIndexPinyin = pinyin;
        return this;
    }

    /** The tag set by {@link #setBaseIndexTag}, else the pinyin's first letter A-Z or "#". */
    public String getBaseIndexTag() {
        if (baseIndexTag != null) {
            return baseIndexTag;
        }
        return tagOf(getBaseIndexPinyin());
    }

    public BaseIndexPinyinBean setBaseIndexTag(String tag) {
        baseIndexTag = tag;
        return this;
    }

    /** Upper-case pinyin of the Chinese characters, other characters kept (letters upper-cased). */
    public static String toPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = null;
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                try {
                    readings = PinyinHelper.toHanyuPinyinStringArray(c, PINYIN_FORMAT);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    throw new IllegalStateException(e);
                }
            }
            if (readings != null && readings.length > 0) {
                pinyin.append(readings[0]);
            } else {
                pinyin.append(Character.toUpperCase(c));
            }
        }
        return pinyin.toString();
    }

    /** "A"-"Z" for a pinyin starting with a latin letter, else "#". */
    public static String tagOf(String pinyin) {
        if (pinyin != null && !pinyin.isEmpty()) {
            char first = Character.toUpperCase(pinyin.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return OTHER_TAG;
    }
}

package base.text.core.utils

/**
 * True for a CJK unified ideograph (a Chinese character), e.g. '张' but not 'z' or '1'.
 */
fun Char.isZh(): Boolean {
    return Character.UnicodeScript.of(this.code) == Character.UnicodeScript.HAN
}

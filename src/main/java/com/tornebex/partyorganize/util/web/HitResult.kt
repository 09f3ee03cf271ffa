package com.tornebex.partyorganize.util.web

import com.tencent.smtt.sdk.WebView

/**
 * What a long press in the web view landed on, as an enum: hitType (UNKNOWN_TYPE when the web view
 * gave no result) and extra (e.g. the image or link URL).
 */
class HitResult(result: WebView.HitTestResult?) {

    enum class HitType {
        UNKNOWN_TYPE,
        ANCHOR_TYPE,
        PHONE_TYPE,
        GEO_TYPE,
        EMAIL_TYPE,
        IMAGE_TYPE,
        IMAGE_ANCHOR_TYPE,
        SRC_ANCHOR_TYPE,
        SRC_IMAGE_ANCHOR_TYPE,
        EDIT_TEXT_TYPE
    }

    @Suppress("DEPRECATION")
    val hitType: HitType = when (result?.type) {
        WebView.HitTestResult.ANCHOR_TYPE -> HitType.ANCHOR_TYPE
        WebView.HitTestResult.PHONE_TYPE -> HitType.PHONE_TYPE
        WebView.HitTestResult.GEO_TYPE -> HitType.GEO_TYPE
        WebView.HitTestResult.EMAIL_TYPE -> HitType.EMAIL_TYPE
        WebView.HitTestResult.IMAGE_TYPE -> HitType.IMAGE_TYPE
        WebView.HitTestResult.IMAGE_ANCHOR_TYPE -> HitType.IMAGE_ANCHOR_TYPE
        WebView.HitTestResult.SRC_ANCHOR_TYPE -> HitType.SRC_ANCHOR_TYPE
        WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> HitType.SRC_IMAGE_ANCHOR_TYPE
        WebView.HitTestResult.EDIT_TEXT_TYPE -> HitType.EDIT_TEXT_TYPE
        else -> HitType.UNKNOWN_TYPE
    }

    val extra: String? = result?.extra
}

package com.tornebex.partyorganize.ui.activity

import android.annotation.TargetApi
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.ValueCallback
import app.shared.core.util.FileUtils
import app.util.Navigator
import app.util.web.WebContainer
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.databinding.ActivityCommonWebviewBinding
import com.jason.mvvm.base.viewmodel.BaseViewModel
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import common.kit.core.ext.log
import java.io.IOException

class WebActivity : BaseActivity<BaseViewModel, ActivityCommonWebviewBinding>() {

    companion object {
        const val WEB_URL = "web_url"//--链接
        const val WEB_TITLE = "web_title"//--标题
    }

    /**
     * The container is assigned only in initWebView, which initView calls. onDestroy, onKeyDown,
     * onPause and onResume all read it, and a lateinit read before assignment throws.
     */
    private lateinit var mWebHolder: WebContainer

    /**
     * This default is kept only when neither WEB_URL nor a non-empty push_extras is supplied.
     */
    private var webUrl: String = "https://www.baidu.com/"
    private var webTitle: String = ""
    // 文件选择相关变量
    private var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * This callback is set by onShowFileChooser and is nulled right after it receives a value, so
     * each upload request is answered once.
     */
    private var mUploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Set in selectImage before the chooser starts, because camera apps write the photo here
     * through EXTRA_OUTPUT. Both result handlers fall back to this uri when the result is OK but
     * carries no picked uri.
     */
    private lateinit var imageUri: Uri

    override fun getLayoutId(): Int = R.layout.activity_common_webview

    override fun initView(savedInstanceState: Bundle?) {
        webUrl = intent.getStringExtra(WEB_URL) ?: webUrl
        webTitle = intent.getStringExtra(WEB_TITLE) ?: ""
        val pushUrl = intent.getStringExtra("push_extras").orEmpty()
        if (!TextUtils.isEmpty(pushUrl)) {
            webUrl = pushUrl
        }
        
        mDatabind.toolbar.titleText.text = webTitle
        mDatabind.toolbar.backButton.setOnClickListener { onBackButtonClick(it) }
        
        // The animation is loaded once and reused on every reload click.
        val refreshAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_reverse)
        mDatabind.toolbar.rightButton.setImageResource(R.drawable.icon_default_logo)
        mDatabind.toolbar.rightButton.visibility = View.VISIBLE
        mDatabind.toolbar.rightButton.setOnClickListener { onReloadClick(refreshAnimation, it) }

        ("加载网址:" + webUrl).log()
        initWebView()
    }

    private fun onBackButtonClick(view: View) {
        // Back steps through the page history first and only closes the activity once there is
        // nothing to go back to.
        if (!mWebHolder.canGoBack()) finish() else mWebHolder.goBack()
    }

    private fun onReloadClick(animation: Animation?, view: View) {
        if (animation != null) {
            mDatabind.toolbar.rightButton.startAnimation(animation)
        } else {
           mDatabind.toolbar.rightButton.setAnimation(animation)
            mDatabind.toolbar.rightButton.startAnimation(animation)
        }
        // The reload runs on every click, whatever happens with the animation.
        mWebHolder.reload()
    }

    private fun onPageTitleReceived(pageTitle: String) {
        if (!TextUtils.isEmpty(pageTitle) && !pageTitle.contains("Http", true)) {
            mDatabind.toolbar.titleText.text = pageTitle
        }
    }

    private fun onHistoryUpdated(changed: Boolean) {
        // The icon shows a back arrow while history exists and a close icon otherwise, matching
        // what onBackButtonClick will do.
        if (mWebHolder.canGoBack()) {
            mDatabind.toolbar.backButton.setImageResource(R.drawable.back_black)
        } else {
            mDatabind.toolbar.backButton.setImageResource(R.drawable.ic_close_black)
        }
    }

    private fun shouldOverrideUrl(url: String?): Boolean {
        ("加载的网址:" + url + "  ").log()
        val uri = Uri.parse(url)
        // 拦截约定的 js://mypartyorganize 协议
        if (uri.scheme == "js" && uri.authority == "mypartyorganize") {
            val collection = uri.queryParameterNames
            val type = uri.getQueryParameter("type")
            ("接收到的类型:" + type + "   " + collection).log()
            type?.let {
                when (it) {
                    "1" -> {
                        Navigator.startActivity(this,LoginActivity::class.java)
                        finish()
                    }
                    "2" -> {
                        Navigator.openMain(this, 0)
                    }
                    "3" -> {
                        Navigator.openMain(this, 1)
                    }
                    "4" -> {
                        Navigator.openMain(this, 2)
                    }
                    "5" -> {
                        Navigator.openMain(this, 3)
                    }
                    "7" -> {// 打卡
                        // Only otherValue "1" or "2" starts a sign-in screen; any other value
                        // starts nothing.
                        var signType = uri.getQueryParameter("otherValue")
                        if ("1"==signType){
                            Navigator.startActivity(this, SignInForOnJobPartyMemberActivity::class.java)
                        }else if ("2"==signType){
                            Navigator.startActivity(this, SignInForDoubleJunctionActivity::class.java)
                        }

                    }
                }
            }
            return true
        }

        return false
    }

    // 文件选择器回调
    private fun onOpenFileChooser(callback: com.tencent.smtt.sdk.ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        // This single-uri path and onShowFileChooser share selectImage, and each stores its own
        // callback for onActivityResult.
        mUploadMessage = callback
        selectImage()
    }

    // 文件选择器回调（WebChromeClient）
    private fun onShowFileChooser(webView: WebView?, callback: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>?, params: WebChromeClient.FileChooserParams?): Boolean {
        mUploadMessageAboveL = callback
        selectImage()
        // Returning true claims the request. The callback is then answered either by
        // onActivityResult or by the failure path in selectImage.
        return true
    }

    private fun initWebView() {
        // All listeners are registered before loadUrl, so the first page's title, history and URL
        // events already reach the handlers.
        mWebHolder = WebContainer.create(this, mDatabind.webviewContainer)
            .setTitleListener { onPageTitleReceived(it) }
            .setHistoryListener { onHistoryUpdated(it) }
            .setUrlOverrideListener { shouldOverrideUrl(it) }
            .setUploadListener { valueCallback,acceptType, capture  -> onOpenFileChooser(valueCallback,acceptType, capture) }
            .setFileChooserListener { webView, valueCallback, fileChooserParams ->
            onShowFileChooser(webView, valueCallback, fileChooserParams)
        }
        mWebHolder.loadUrl(webUrl)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Without intent data the camera output imageUri is used. Otherwise a single dataString
        // wins over clipData items. A cancelled pick reports null.
        if (requestCode == 1213 && mUploadMessageAboveL != null) {
            val results: Array<Uri?>? = if (resultCode == Activity.RESULT_OK) {
                if (data == null) arrayOf(imageUri) else {
                    val dataString = data.dataString
                    val clipData = data.clipData
                    // For example, a multi-select that returns two clip items and no dataString
                    // yields a two-element array.
                    val clipResults: Array<Uri?>? = if (clipData != null) Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri } else null
                    if (dataString != null) arrayOf(Uri.parse(dataString)) else clipResults
                }
            } else null
            if (results != null) {
                // requireNoNulls turns the array into Array<Uri>, and throws
                // IllegalArgumentException if any clip item had no uri.
                mUploadMessageAboveL?.onReceiveValue(results.requireNoNulls())
                mUploadMessageAboveL = null
            } else {
                // Results are null either when the pick was cancelled, which delivers null, or
                // when an OK result had neither dataString nor clipData, which delivers the camera
                // imageUri.
                mUploadMessageAboveL?.onReceiveValue(if (resultCode == Activity.RESULT_OK) arrayOf(imageUri) else null)
                mUploadMessageAboveL = null
            }
        }
    }

    private fun selectImage() {
        // A failure to create the file is caught and treated like a missing file.
        val image = try { FileUtils.createImageFile(this) } catch (e: IOException) { e.printStackTrace(); null }
        if (image == null) {
            // Without a file for the camera nothing can be picked; the page gets no file.
            mUploadMessageAboveL?.onReceiveValue(null).also { mUploadMessageAboveL = null }
            mUploadMessage?.onReceiveValue(null).also { mUploadMessage = null }
            return
        }
        imageUri = Uri.fromFile(image)
        // One camera intent is built for each activity that handles ACTION_IMAGE_CAPTURE. Each is
        // pinned to that component and writes to imageUri, and all are offered beside the gallery
        // picker.
        val extraIntents = mutableListOf<Parcelable>().apply {
            val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val resInfoList = packageManager.queryIntentActivities(capture, 0)
            for (resInfo in resInfoList) {
                val packageName = resInfo.activityInfo.packageName
                val intent = Intent(capture).apply {
                    component = ComponentName(resInfo.activityInfo.packageName, resInfo.activityInfo.name)
                    setPackage(packageName)
                    putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                }
                add(intent)
            }
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        val chooser = Intent.createChooser(intent, "选择图片")
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toTypedArray())
        // 1213：选择图片的请求码
        startActivityForResult(chooser, 1213)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1213) {
            // With no pending callback the result is ignored. Otherwise value holds the picked uri
            // only when the result is OK and the intent is present.
            val value: Uri? = if (mUploadMessage != null || mUploadMessageAboveL != null) {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    data.data
                } else {
                    null
                }
            } else return
            // The array callback takes precedence. The single-uri callback gets the picked uri, falls
            // back to imageUri, or gets null when the pick was cancelled.
            if (mUploadMessageAboveL != null) {
                handleFileChooserResult(requestCode, resultCode, data)
            } else {
                mUploadMessage?.let {
                    // For example, an OK camera shot with no data uri delivers imageUri, while a
                    // cancelled pick delivers null.
                    if (value == null) it.onReceiveValue(if (resultCode == Activity.RESULT_OK) imageUri else null) else it.onReceiveValue(value)
                    mUploadMessage = null
                }
            }
        }
    }

    override fun onDestroy() {
        // The web container is torn down before the activity's own destruction runs.
        mWebHolder.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When the container handles the key, it is consumed. Otherwise the default activity
        // handling applies.
        return if (mWebHolder.handleBackKey(keyCode, event)) true else super.onKeyDown(keyCode, event)
    }

    /**
     * Pause and resume are forwarded to the container before the superclass calls.
     */
    override fun onPause() { mWebHolder.pause(); super.onPause() }

    override fun onResume() { mWebHolder.resume(); super.onResume() }
}

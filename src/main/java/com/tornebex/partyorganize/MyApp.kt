/*
 * Application entry point that sets up shared services for the app's main process. Every process
 * stores the instance behind the static context accessor, but secondary processes stop there. The
 * main process initializes the cache, activity stack, toasts and MMKV storage. Screen scaling, the
 * Rong chat SDK and JPush wait until the shared EventViewModel's agreementAcceptedEvent emits
 * true, so they start after the user accepts rather than at launch.
 */
package com.tornebex.partyorganize

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import app.network.CacheManager
import app.manager.ActivityStack
import app.util.AppInfoUtil
import app.core.common.util.RongHelper
import app.util.ImageLoader
import app.kit.common.ext.ToastUtil
import cn.jpush.android.api.JPushInterface
import com.tornebex.partyorganize.viewmodel.EventViewModel
import com.hjq.toast.ToastUtils
import com.jason.mvvm.base.BaseApp
import com.tencent.mmkv.MMKV
import io.rong.common.SystemUtils
import io.rong.imkit.GlideKitImageEngine
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits


class MyApp : BaseApp() {

    companion object {
        /**
         * Set at the start of onCreate in every process; reading context before that throws
         * because the lateinit is still unset.
         */
        lateinit var instance: MyApp

        @JvmStatic
        val context: Context get() = instance
    }
    /**
     * Created on first use from the app-level provider and then kept, so every caller of
     * getEventViewModel shares one instance and one agreementAcceptedEvent.
     */
    private val appEventViewModel:EventViewModel by lazy {
        getAppViewModelProvider().get(EventViewModel::class.java)
    }

    public fun getEventViewModel():EventViewModel{
        return appEventViewModel
    }

     override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        val packageName = base?.packageName
        val currentProcessName = AppInfoUtil.getCurrentProcessName(getBaseContext())
        // MultiDex is installed only when the current process name equals the package name (the
        // main process) and the VM check returns true.
        if (packageName == currentProcessName && AppInfoUtil.isVmMultidexCapable()) {
            MultiDex.install(base)
        }
    }


    /**
     * 今日头条屏幕适配（根据设计图和目标设备尺寸）
     */
    fun initAutoSize() {
        val autoSizeConfig = AutoSizeConfig.getInstance()
        // Turns on dp and sp scaling and uses millimetres as the subunit.
        autoSizeConfig.unitsManager.setSupportDP(true).setSupportSP(true).supportSubunits = Subunits.MM
    }

    /*
     * 极光推送初始化
     */
    fun initJPush() {
        JPushInterface.setDebugMode(true) // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this) // 初始化 JPush
    }

    /**
     * 初始化融云SDK
     */
    fun initRongIM() {
        RongIM.init(this, "YOUR_RONG_APP_KEY");
        RongHelper.init(this);
        // Swaps in the engine below so conversation portraits are loaded through ImageLoader.
        RongConfigCenter.featureConfig().setKitImageEngine(PortraitImageEngine())

        // 高质量语音消息
        RongIM.getInstance().setVoiceMessageType(IMCenter.VoiceMessageType.HighQuality)
    }

    internal class PortraitImageEngine : GlideKitImageEngine() {
        override fun loadConversationListPortrait(context: Context, url: String, imageView: ImageView) {
            // R.drawable.icon is passed for both drawable arguments.
            ImageLoader.load(context, url, imageView, R.drawable.icon, R.drawable.icon)
        }

        override fun loadConversationPortrait(context: Context, url: String, imageView: ImageView) {
            ImageLoader.load(context, url, imageView, R.drawable.icon, R.drawable.icon)
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        val currProName = SystemUtils.getCurrentProcessName(applicationContext)
        // Secondary processes return here, so instance is all they get.
        if (applicationInfo.packageName != currProName) {
            return
        }
        CacheManager.init(this)
        ActivityStack.init(this)
        // 初始化Toast框架
        ToastUtils.init(this)

        val dir = MMKV.initialize(this)
        val processName = AppInfoUtil.readProcessName(android.os.Process.myPid())
        ToastUtil.log("Tencent MMKV Folder: ${dir}   进程名： ${processName}")

        // 事件为 true 时初始化屏幕适配、融云和极光推送
        getEventViewModel().agreementAcceptedEvent.observe(ProcessLifecycleOwner.get()) {
            // Each true value runs all three init methods again; false values do nothing.
            if (!it) {
                return@observe
            }
            initAutoSize()
            initRongIM()
            initJPush()
        }
    }

}

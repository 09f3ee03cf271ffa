// Stand-in for com.jason.mvvm.base.activity.BaseVmDbActivity of the com.jason.mvvm MVVM framework
// (not served): an activity with a data-binding layout, its own view model, loading events,
// app foreground/background and network-state callbacks.
package com.jason.mvvm.base.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.jason.mvvm.base.viewModelClassOf
import com.jason.mvvm.base.viewmodel.BaseViewModel
import com.jason.mvvm.util.NetworkUtil

abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mDatabind: DB

    lateinit var viewModel: VM

    private var isForeground = false
    private var lastNetworkType: NetworkUtil.NetworkType? = null

    /** Reports ON_START/ON_STOP of the whole app process, not of this activity. */
    private val processObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> reportForeground(true)
            Lifecycle.Event.ON_STOP -> reportForeground(false)
            else -> Unit
        }
    }

    @Suppress("DEPRECATION")
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            reportNetworkType()
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initStatusBar() {}

    open fun showLoading(message: String = "请求网络中...") {}

    open fun dismissLoading() {}

    /**
     * Called when the app goes to the foreground (true) or the background (false) while this
     * activity exists.
     */
    open fun onForegroundChanged(isForeground: Boolean) {}

    /**
     * Called with the current network type once the screen is set up, then on each change.
     */
    open fun onNetworkStateChanged(netState: NetworkUtil.NetworkType) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        mDatabind = DataBindingUtil.setContentView(this, getLayoutId())
        mDatabind.lifecycleOwner = this
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this).get(viewModelClassOf(this)) as VM
        registerLoadingChange()
        initView(savedInstanceState)
        createObserver()

        val processLifecycle = ProcessLifecycleOwner.get().lifecycle
        isForeground = processLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        processLifecycle.addObserver(processObserver)

        reportNetworkType()
        @Suppress("DEPRECATION")
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onDestroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(processObserver)
        unregisterReceiver(networkReceiver)
        super.onDestroy()
    }

    private fun registerLoadingChange() {
        viewModel.loadingChange.showDialog.observe(this) { showLoading(it) }
        viewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
    }

    private fun reportForeground(foreground: Boolean) {
        if (foreground != isForeground) {
            isForeground = foreground
            onForegroundChanged(foreground)
        }
    }

    private fun reportNetworkType() {
        val type = NetworkUtil.getNetworkType(this)
        if (type != lastNetworkType) {
            lastNetworkType = type
            onNetworkStateChanged(type)
        }
    }
}

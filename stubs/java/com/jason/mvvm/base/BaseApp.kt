// Stand-in for com.jason.mvvm.base.BaseApp of the com.jason.mvvm MVVM framework (not served):
// an Application whose ViewModelStore lives as long as the process.
package com.jason.mvvm.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class BaseApp : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    private val appViewModelFactory: ViewModelProvider.Factory by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(this)
    }

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    /**
     * View models got from this provider are shared by every screen of the app.
     */
    fun getAppViewModelProvider(): ViewModelProvider = ViewModelProvider(this, appViewModelFactory)
}

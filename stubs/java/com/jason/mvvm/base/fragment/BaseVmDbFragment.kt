// Stand-in for com.jason.mvvm.base.fragment.BaseVmDbFragment of the com.jason.mvvm MVVM framework
// (not served): a fragment with a data-binding layout, its own view model, loading events and a
// lazy first load on the first resume.
package com.jason.mvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jason.mvvm.base.viewModelClassOf
import com.jason.mvvm.base.viewmodel.BaseViewModel

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mActivity: AppCompatActivity

    lateinit var mDatabind: DB

    lateinit var viewModel: VM

    private var isFirstResume = true

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initListener() {}

    open fun initData() {}

    /** Called once, on the first onResume. */
    open fun lazyLoadData() {}

    /** Called once, on the first onResume, after lazyLoadData. */
    open fun autoRefresh() {}

    open fun showLoading(message: String = "请求网络中...") {}

    open fun dismissLoading() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind.lifecycleOwner = viewLifecycleOwner
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this).get(viewModelClassOf(this)) as VM
        viewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        viewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        initView(savedInstanceState)
        createObserver()
        initListener()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
            lazyLoadData()
            autoRefresh()
        }
    }
}

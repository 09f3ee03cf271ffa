/*
 * Displays the "params" argument in its text view, falling back to an empty string when there are
 * no arguments or no such key.
 */
package com.tornebex.partyorganize.ui.fragment

import android.os.Bundle
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseFragment
import com.tornebex.partyorganize.databinding.FragmentDemoBinding
import com.jason.mvvm.base.viewmodel.BaseViewModel

class DemoFragment:BaseFragment<BaseViewModel,FragmentDemoBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.textView.text =arguments?.getString("params")?:""
    }

    override fun createObserver() {
    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_demo
    }

    override fun initListener() {

    }

}

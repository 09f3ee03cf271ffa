/*
 * Shows the signed-in user's profile header, points and counts, plus a menu whose entries depend
 * on the user's permissions. initData and the login event call fetchUserAuthority, and onResume
 * calls obtainIntegralOrSignInInfo. Their results come back through the LiveData observers set up
 * in lazyLoadData, which fill the text views and menuAdapter. Tapping a menu row opens a sheet of
 * that row's chinMenu entries, and each entry opens a web page. Layout click handlers go through
 * ClickHandler, whose logout clears login state, cache and the RongIM session before switching to
 * the first tab.
 */
package com.tornebex.partyorganize.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseFragment
import com.tornebex.partyorganize.databinding.FragmentMineBinding
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.activity.AboutUsActivity
import com.tornebex.partyorganize.ui.activity.PersonalDataActivity
import com.tornebex.partyorganize.ui.adapter.MineDynamicMenuAdapter
import com.tornebex.partyorganize.viewmodel.PersonalDataViewModel
import com.tornebex.partyorganize.viewmodel.parseState
import com.jason.mvvm.base.dialog.BaseDialog
import com.jason.mvvm.base.viewmodel.BaseViewModel
import app.ui.dialog.sheet.ImageSheetDialog
import app.ui.dialog.sheet.ImageSheetListener
import app.util.ImageLoader
import app.util.Navigator
import app.util.UserManager
import app.network.CacheManager
import app.kit.common.ext.ToastUtil
import io.rong.imkit.RongIM
import com.tornebex.partyorganize.data.model.ChinMenu

class MineFragment : BaseFragment<BaseViewModel, FragmentMineBinding>() {

    /**
     * All profile requests and results in this class go through this fragment-scoped instance, not
     * through the base class's view model.
     */
    private val personalViewModel: PersonalDataViewModel by viewModels()
    /**
     * Created on first access and kept for the fragment's lifetime, so the same adapter and its
     * data are reattached if the view is rebuilt.
     */
    private val menuAdapter: MineDynamicMenuAdapter by lazy { MineDynamicMenuAdapter() }

    companion object {

        // 用于创建 Fragment，传递参数
        fun newInstance(param: String): MineFragment {
            val fragment = MineFragment()
            val args = Bundle()
            // Stored under the key "params"; anything reading it back has to use the same key.
            args.putString("params", param)
            fragment.arguments = args
            return fragment
        }
    }

    override fun lazyLoadData() {
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // The request comes from onResume, and the message count also goes to the adapter as its
        // approval count.
        personalViewModel.integralSignInInfoLiveData.observe(viewLifecycleOwner) { result ->
            parseState(
                result,
                onSuccess = { data ->
                    mDatabind.textOne.text = data.jf.toString()
                    mDatabind.textFive.text = data.qCount.toString()
                    menuAdapter.setApprovalCount(data.messageCount)
                },
                onError = { error ->
                    ToastUtil.show("${error.errCode}:${error.errorMsg}")
                }
            )
        }
        // Each successful result replaces the whole menu list through setList. The requests come
        // from initData and from the login event.
        personalViewModel.userAuthorityLiveData.observe(viewLifecycleOwner) { result ->
            parseState(
                result,
                onSuccess = { data ->
                    menuAdapter.setList(data)
                },
                onError = { error ->
                    ToastUtil.show("${error.errCode}:${error.errorMsg}")
                }
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered with the view, not on the first resume: the tab only resumes after the login
        // event it waits for. Tied to the fragment's own lifecycle rather than the view's, so a
        // login event re-fetches the menu even while the view is rebuilt.
        eventViewModel.loginSuccessEvent.observe(this) {
            ToastUtil.show("MineFragment：登陆成功了---")
            val userInfo = UserManager.getUserInfo()
            // With no stored user the id falls back to an empty string, and the authority request
            // is still sent.
            val userId = userInfo?.id ?: ""
            personalViewModel.fetchUserAuthority(userId)
        }
        mDatabind.recyclerView.adapter = menuAdapter
        menuAdapter.setOnItemClickListener(itemClickListener)
    }

    override fun initData() {
        //为XML文件中的点击事件绑定实现
        mDatabind.proxy = ClickHandler()
        // An empty URL shows the my_header placeholder, so a logged-out user sees the default
        // avatar; the block below replaces it when user info exists.
        ImageLoader.load(
            mActivity,
            "",
            mDatabind.avatarImage,
            R.drawable.my_header,
            R.drawable.my_header
        )
        val userInfo = UserManager.getUserInfo()
        if (userInfo != null) {
            // The avatar path is joined to the host with no separator added, so headportrait has
            // to carry its own leading slash.
            ImageLoader.load(
                mActivity,
                "http://party-server.example" + userInfo.headportrait,
                mDatabind.avatarImage,
                R.drawable.my_header2,
                R.drawable.my_header2
            )
            mDatabind.textFour.text = userInfo.name
            mDatabind.textTwo.text = userInfo.zhiWu
            // The menu is fetched once per view setup here; later changes arrive through the login
            // event.
            personalViewModel.fetchUserAuthority(userInfo.id)
        }
    }

    /**
     * Runs on every return to the tab, for example back from PersonalDataActivity, so the edited
     * name, title and avatar show again and points are re-requested. With no user, nothing here
     * changes.
     */
    override fun onResume() {
        super.onResume()
        val userInfo = UserManager.getUserInfo()
        if (userInfo != null) {
            ImageLoader.load(
                mActivity,
                "http://party-server.example" + userInfo.headportrait,
                mDatabind.avatarImage,
                R.drawable.my_header2,
                R.drawable.my_header2
            )
            mDatabind.textFour.text = userInfo.name
            mDatabind.textTwo.text = userInfo.zhiWu
            personalViewModel.obtainIntegralOrSignInInfo(userInfo.id)
            // The card is visible only when userEnum is 1 or 2 and AdminUserEnum is 2 or 4. For
            // example, userEnum 1 with AdminUserEnum 3 hides it.
            if (userInfo.userEnum == 1 || userInfo.userEnum == 2) {
                if (userInfo.AdminUserEnum == 2 || userInfo.AdminUserEnum == 4) {
                    mDatabind.cardView.visibility = View.VISIBLE
                } else {
                    mDatabind.cardView.visibility = View.GONE
                }
            } else {
                mDatabind.cardView.visibility = View.GONE
            }
        }
    }

    /**
     * Set as the binding's proxy in initData, so the layout's click attributes call these methods.
     */
    inner class ClickHandler {

        fun openPersonalData() {
            Navigator.startActivity(mActivity, PersonalDataActivity::class.java)
        }

        fun openActivityRecord() {
            Navigator.openWeb(
                requireActivity(),
                "发布活动记录",
                "http://party-server.example/AppHome/DangYuanHouDongListView"
            )
        }

        /**
         * Opens the same screen as openPersonalData.
         */
        fun openPersonalDataAlt() {
            Navigator.startActivity(mActivity, PersonalDataActivity::class.java)
        }

        fun openSuggestion() {
            Navigator.openWeb(
                requireActivity(),
                "我的建议",
                "http://party-server.example/APPHome/TouSuAddView"
            )
        }

        fun openAboutUs() {
            Navigator.startActivity(requireActivity(), AboutUsActivity::class.java)
        }

        fun showLogoutDialog() {
            AlertDialog.Builder(mActivity).setTitle("提示").setMessage("是否退出当前账号?")
                .setPositiveButton("退出") { dialog, which ->
                    UserManager.setLogin(false)
                    CacheManager.clear()
                    RongIM.getInstance().logout()
                    (mActivity as MainActivity).selectTab(0)
                }
                .setNegativeButton("返回") { dialog, which ->
                    dialog.dismiss()
                }
                .show()
        }

        fun onNoOpClick() {}

        fun onNoOpAction() {}
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    private val itemClickListener: OnItemClickListener =
        OnItemClickListener { _, _, menuPosition ->
            val item = menuAdapter.data[menuPosition]
            ImageSheetDialog<ChinMenu>(mActivity).setItems(item.chinMenu).setListener(
                object : ImageSheetListener {
                    override fun onItemClick(dialog: BaseDialog?, view: View?, position: Int) {
                        // The sheet row's position indexes chinMenu, not the adapter data.
                        val current = item.chinMenu[position]
                        Navigator.openWeb(
                            mActivity,
                            current.title ?: "",
                            "http://party-server.example${current.url}"
                        )
                    }

                    override fun onClose(dialog: BaseDialog?) {
                        // Closing only dismisses the sheet and opens nothing.
                        dialog?.dismiss()
                    }

                }
            ).show()
        }
}

/*
 * Shows the contact list loaded by the view model, with an index bar, sticky section headers and a
 * text filter, in one of two modes set by the "isChoiceMode" intent extra. In normal mode, tapping
 * a contact opens a private conversation. In choice mode, taps toggle checks, and the done
 * button's state and label follow the checked count. The nickname dialog helper asks for a group
 * name and then calls the view model to create a group from the checked contacts. Results come
 * back through the usersLiveData and groupLiveData observers; a created group triggers a group
 * refresh event, opens the group conversation and finishes this screen.
 */
package com.tornebex.partyorganize.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.data.model.ContactsListBean
import com.tornebex.partyorganize.databinding.ActivityContactsListBinding
import com.tornebex.partyorganize.ui.adapter.ContactsListAdapter
import com.tornebex.partyorganize.viewmodel.ContactsListViewModel
import com.tornebex.partyorganize.viewmodel.parseState
import com.tornebex.partyorganize.widget.indexbar.suspension.SuspensionDecoration
import com.jason.mvvm.base.dialog.BaseDialog
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import app.network.state.Resource
import support.party.app.ui.dialog.InputCallback
import support.party.app.ui.dialog.InputDialog
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean
import app.util.Navigator
import app.util.ThreadUtils
import app.util.UserManager
import app.kit.common.ext.ToastUtil

class ContactsListActivity : BaseActivity<ContactsListViewModel, ActivityContactsListBinding>() {
    /**
     * Defaults to false and is replaced by the intent extra in initView.
     */
    private var choiceMode: Boolean = false
    /**
     * Users passed in as already chosen; their count is the minimum the checked count must exceed
     * before the done button is enabled.
     */
    private var mChoiceUsers: List<UserInfo> = arrayListOf()
    /**
     * Lazy, so the adapter receives whatever choiceMode holds at first access. That first access
     * is in initView, after the intent is read; touching mAdapter earlier would fix the mode at
     * false.
     */
    private val mAdapter: ContactsListAdapter by lazy { ContactsListAdapter(choiceMode) }
    private val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }
    /**
     * Assigned in initView; the success handler and the filter listener both use it, so initView
     * must run before any contact data arrives.
     */
    private lateinit var mDecoration: SuspensionDecoration

    //创建聊天群盒子的数据
    private var groupName = ""

    //indexBar数据源
    private val indexData: MutableList<BaseIndexPinyinBean> = ArrayList()

    /**
     * Both observers are tied to this activity's lifecycle.
     */
    override fun createObserver() {
        super.createObserver()
        viewModel.usersLiveData.observe(this) { handleMembersResult(it) }
        viewModel.groupLiveData.observe(this) { handleGroupResult(it) }
    }

    /**
     * On success, the adapter gets a copy of the list, and then the index bar and decorations are
     * refreshed inside ThreadUtils.executeIfAvailable. On failure, the error message is shown as a
     * toast.
     */
    private fun handleMembersResult(result: Resource<List<ContactsListBean>>) {
        parseState(result, onSuccess = { contacts ->
            mAdapter.setSourceData(contacts.toList())
            ThreadUtils.executeIfAvailable {
                updateListAndDecorate(contacts)
            }
        }, onError = { showToastMessage(it.errorMsg) })
    }

    /**
     * groupName was stored by the nickname callback before the request was sent, so it becomes the
     * title of the opened group conversation.
     */
    private fun handleGroupResult(result: Resource<String>) {
        parseState(result, onSuccess = { groupId ->
            eventViewModel.refreshGroupEvent.postValue(true)
            Navigator.openConversation(this, Conversation.ConversationType.GROUP, groupId, groupName)
            finish()
        }, onError = { showToastMessage(it.errorMsg) })
    }

    /**
     * The index bar and the decoration read mAdapter.data rather than the contacts argument.
     * indexData is the same list instance the decoration was built with, and it is appended to,
     * not cleared.
     */
    private fun updateListAndDecorate(contacts: List<ContactsListBean>) {
        mDatabind.indexBar.dataHelper.setSourceData(mAdapter.data)
        indexData.addAll(mAdapter.data)
        mDatabind.indexBar.setDataSource(indexData).invalidate()
        mDecoration.setData(indexData)
        // Pre-checking is posted to run after the list and index updates above.
        ThreadUtils.post { selectChoiceIds(contacts) }
    }

    private fun selectChoiceIds(contacts: List<ContactsListBean>) {
        generateContactAvatars(contacts)
        if (choiceMode) {
            // Null or empty user ids are mapped to an empty string so the array keeps one entry
            // per chosen user.
            val safeIds = mChoiceUsers.map { user -> if (user.userId.isNullOrEmpty() || TextUtils.isEmpty(user.userId)) "" else user.userId }
            mAdapter.setCheckedByIds(safeIds.toTypedArray(), false)
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * In choice mode, disabled items are ignored. The done button is enabled only when the checked
     * count exceeds the preselected count. For example, with 2 preselected users, checking 3
     * enables it and shows "完成(3)", while checking 2 leaves it disabled.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: ContactsListBean = mAdapter.data[position]
        ToastUtil.show("当前位置$position   内容为:$item")
        if (choiceMode) {
            if (!item.isEnable)
                return
            mAdapter.toggleChoice(position)
            val selArr = mAdapter.getCheckedItems()
            ToastUtil.show("数量:" + selArr.size + "       " + mChoiceUsers.size)
            mDatabind.doneButton.isEnabled = selArr.isNotEmpty() && selArr.size > mChoiceUsers.size
            mDatabind.doneButton.text = String.format("完成(%s)", selArr.size)
        } else {
            // Outside choice mode, the contact's id and name open a private conversation.
            Navigator.openConversation(this, Conversation.ConversationType.PRIVATE, item.id, item.name)
        }
    }

    private val itemClickListener: OnItemClickListener = OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
        onItemClick(adapter, view, position)
    }

    /**
     * An instance is set as the layout's handler in initView.
     */
    inner class NicknameDialogHelper {
        /**输入群昵称后创建群*/
        fun showNicknameDialog() {
            // Back, outside touches and auto-dismiss are all disabled, so the dialog closes only
            // when a callback dismisses it.
            InputDialog(this@ContactsListActivity)
                .setTitle("编辑昵称").setHint("请输入昵称")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setAutoDismiss(false)
                .setPositiveText("创建")
                .setNegativeText("返回")
                .setCallback(NicknameInputCallback(this@ContactsListActivity))
                .show()
        }

        internal inner class NicknameInputCallback(private val activity: ContactsListActivity) : InputCallback {
            // 关闭当前dialog
            override fun onCancel(baseDialog: BaseDialog?) {
                baseDialog?.dismiss()
            }

            /**
             * A null or empty name returns early and leaves the dialog open. The name is stored
             * before createGroup so handleGroupResult can use it as the conversation title.
             */
            override fun onConfirm(baseDialog: BaseDialog?, name: String?) {
                if (name.isNullOrEmpty()) {
                    return
                }
                activity.groupName = name
                activity.createGroup(name)
                baseDialog?.dismiss()
            }
        }
    }

    //开始创建群
    private fun createGroup(name: String) {
        // Nothing is sent when UserManager.getUserInfo() returns null.
        UserManager.getUserInfo()?.let {
            var checkedItems = mAdapter.getCheckedItems()
            //群组用户ID
            var membersId = StringBuffer()
            // Each checked id is followed by a comma, and the substring below drops the last one.
            // For example, ids a and b build "a,b," and send "a,b".
            checkedItems.forEach { bean ->
                membersId.append(bean.id).append(",")
            }
            ToastUtil.show("加入群组的ID：$membersId")
            // Sends the current user's id, the group name and the joined member ids.
            viewModel.createGroup(it.id, name, membersId.substring(0,membersId.length-1))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.handler = NicknameDialogHelper()
        mDatabind.toolbar.backButton.setOnClickListener { onBackClick(it) }
        // Must come before the first access to mAdapter, because the adapter's mode is fixed at
        // that point.
        choiceMode = intent.getBooleanExtra("isChoiceMode", choiceMode)
        if (choiceMode) {
            mChoiceUsers = intent.getParcelableArrayListExtra("ChoiceIds") ?: arrayListOf()
            mDatabind.toolbar.titleText.setText(R.string.choice_contacts)
            mDatabind.doneButton.visibility = View.VISIBLE
        } else {
            mDatabind.toolbar.titleText.setText(R.string.contact_list)
            mDatabind.doneButton.visibility = View.GONE
        }
        val recyclerView = mDatabind.recyclerView
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = mAdapter
        // The 35dp header height and 14sp font size are converted to pixels using the display
        // metrics.
        mDecoration = SuspensionDecoration(this, indexData)
            .setTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, recyclerView.resources.displayMetrics).toInt())
            .setBackgroundColor(Color.parseColor("#F2F2F2"))
            .setTitleFontSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, recyclerView.resources.displayMetrics).toInt())
            .setTitleFontColor(ContextCompat.getColor(recyclerView.context, R.color.textHint))
        recyclerView.addItemDecoration(mDecoration)
        // Sharing the list's layout manager lets the index bar scroll the list to a letter.
        mDatabind.indexBar.setNeedRealIndex(false).setOverlayHintView(mDatabind.hintText).let {
            it.setLayoutManager(linearLayoutManager)
        }
        mAdapter.setOnItemClickListener(itemClickListener)
        // The decoration is removed, updated and re-added so the RecyclerView redraws its headers
        // for the filtered data; the index bar is then pointed at the same filtered data.
        mAdapter.setFilterListener(object : ContactsListAdapter.OnFilterListener {
            override fun onFilterResult(data: List<Any>) {
                val recyclerView: RecyclerView = mDatabind.recyclerView
                recyclerView.removeItemDecoration(mDecoration)
                mDecoration.setData(mAdapter.data)
                recyclerView.addItemDecoration(mDecoration)
                mDatabind.indexBar.dataHelper.setSourceData(mAdapter.data)
            }
        })
        mDatabind.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit reruns the adapter's filter with the full current text.
                mAdapter.getFilter().filter(s.toString())
            }
        })
        // The user load starts last, once the adapter, decoration and index bar exist.
        viewModel.getAllUser()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contacts_list
    }
}

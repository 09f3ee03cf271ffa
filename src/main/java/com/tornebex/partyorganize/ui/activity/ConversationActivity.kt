/*
 * Hosts the IM library's ConversationFragment in this activity's container, with a toolbar built
 * from intent extras. When extras exist, the title, conversation type, target id and target
 * username are read, and a "more" button is shown on the right. Tapping that button opens chat
 * settings for the stored target.
 */
package com.tornebex.partyorganize.ui.activity

import android.os.Bundle
import android.view.View
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.databinding.ActivityConversationBinding
import com.jason.mvvm.base.viewmodel.BaseViewModel
import io.rong.imkit.conversation.ConversationFragment
import app.util.Navigator

class ConversationActivity : BaseActivity<BaseViewModel, ActivityConversationBinding>(), View.OnClickListener {
    private var targetUsername: String = ""
    private var conversationType: String = "private"
    private var targetId: String = ""

    private fun onBackClick(v: View) {
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        var extras = intent.extras
        if (extras != null) {
            val title: String = extras.getString("title") ?: ""
            // A missing key yields an empty string, replacing the "private" default.
            conversationType = extras.getString("ConversationType") ?: ""
            targetId = extras.getString("targetId") ?: ""
            targetUsername = extras.getString("target-username") ?: ""
            mDatabind.toolbar.titleText.text = title
            mDatabind.toolbar.rightButton.visibility = View.VISIBLE
            mDatabind.toolbar.rightButton.setImageResource(R.drawable.ic_more_vertical)
            mDatabind.toolbar.rightButton.setOnClickListener(this)
        }
        mDatabind.toolbar.backButton.setOnClickListener { onBackClick(it) }
        // The fragment is added whether or not extras were present; without extras, no right
        // button is shown.
        val conversationFragment = ConversationFragment()
        supportFragmentManager.beginTransaction().run {
            replace(R.id.container,conversationFragment)
            commit()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_conversation
    }

    /**
     * Only the right toolbar button uses this listener. The group flag is true only for the exact
     * type "group"; "private" or an empty string give false.
     */
    override fun onClick(view: View?) {

        //如果是群聊类型
        Navigator.openChatSettings(this, "group" == conversationType, targetId, targetUsername)
    }
}

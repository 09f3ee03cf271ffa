/*
 * Runs a party-member sign-up form that collects an avatar, personal fields, a region type, a
 * street/community/small-area/floor chain, a member type, an SMS code and a password, then sends
 * them through registerForPartyMember. The chain fills one level at a time. Each picker's choice
 * records an id, asks the view model for the next level's list, and clears every lower id and
 * label. Observers set up in createObserver replace the list contents when results arrive. The
 * avatar goes from the gallery through onActivityResult to a file upload, whose result path
 * becomes avatarPath; a successful registration shows a dialog and hands MainActivity and
 * LoginActivity to ActivityStack.finishToActivity.
 */
package com.tornebex.partyorganize.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import app.manager.ActivityStack
import app.statusbar.StatusBarUtil
import app.util.ImagePicker
import app.util.KeyboardHelper
import app.util.LinkUtils
import app.util.Navigator
import app.util.SpanUtils
import app.util.Validator
import app.util.ImageLoader
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.luck.picture.lib.config.PictureConfig
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.data.model.CommunityInfoBean
import com.tornebex.partyorganize.data.model.FloorNumberInfoBean
import com.tornebex.partyorganize.data.model.SmallAreaInfoBean
import com.tornebex.partyorganize.data.model.StreetInfoBean
import com.tornebex.partyorganize.databinding.ActivityRegisterPartMemberBinding
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.viewmodel.FileUploadViewModel
import com.tornebex.partyorganize.viewmodel.LoginViewModel
import com.tornebex.partyorganize.viewmodel.parseState
import java.io.File

class RegisterPartyMemberActivity : BaseActivity<LoginViewModel, ActivityRegisterPartMemberBinding>() {
    /**
     * A second view model besides the base one; its uploadState is the only place avatarPath
     * changes after start.
     */
    private val fileUploadViewModel by viewModels<FileUploadViewModel>()
    /**
     * Read once from the intent in initView, then reused by resetSelections so the starting
     * memberType can be restored.
     */
    private var registerType = false

    companion object {
        const val REGISTER_TYPE = "register_type"
    }

    override fun getLayoutId() = R.layout.activity_register_part_member

    override fun initStatusBar() {
        StatusBarUtil.setTranslucent(this, 0, null)
        StatusBarUtil.setLightMode(this)
    }

    /**
     * Every observer passes the result to parseState with a success lambda and a failure lambda;
     * list results fill the backing lists that the pickers read each time they open.
     */
    override fun createObserver() {
        fileUploadViewModel.uploadState.observe(
            this,
            {
                parseState(
                    it,
                    {
                        // The upload returns a path without a host, which is stored as-is and sent
                        // at registration; only the image load adds the host prefix, with the
                        // default avatar as both placeholder and error image.
                        avatarPath = it
                        ImageLoader.load(
                            this,
                            "http://party-portal.example" + avatarPath,
                            mDatabind.imageView,
                            R.mipmap.morentouxiang,
                            R.mipmap.morentouxiang
                        )
                    },
                    {
                        showToastMessage(it.errorMsg)
                    }
                )
            }
        )
        viewModel.sendSmsResult.observe(
            this,
            {
                parseState(
                    it,
                    {
                        showToastMessage("验证码已下发,请注意查收")
                        // The countdown starts only after the send succeeds, so a failed send
                        // leaves the button usable.
                        mDatabind.countdownView.start()
                    },
                    {
                        showToastMessage(it.errorMsg)
                    }
                )
            }
        )
        viewModel.streetListResult.observe(
            this,
            {
                parseState(
                    it,
                    {
                        // Clearing and refilling the same list object keeps the reference the
                        // street picker passes to setPicker; the picker then shows the newest
                        // street list.
                        streets.clear()
                        streets.addAll(it)
                    },
                    {
                        showErrorDialog(it.errorMsg)
                    }
                )
            }
        )
        viewModel.communityListResult.observe(
            this,
            {
                parseState(
                    it,
                    {
                        communities.clear()
                        communities.addAll(it)
                    },
                    {
                        showErrorDialog(it.errorMsg)
                    }
                )
            }
        )
        viewModel.smallAreaListResult.observe(
            this,
            {
                parseState(
                    it,
                    {
                        smallAreas.clear()
                        smallAreas.addAll(it)
                    },
                    {
                        showErrorDialog(it.errorMsg)
                    }
                )
            }
        )
        viewModel.floorNumberListResult.observe(
            this,
            {
                parseState(
                    it,
                    {
                        floorNumbers.clear()
                        floorNumbers.addAll(it)
                    },
                    {
                        showErrorDialog(it.errorMsg)
                    }
                )
            }
        )
        viewModel.registerResult.observe(
            this,
            {
                parseState(
                    it,
                    {
                        showSuccessDialog("注册成功")
                        // Runs only after a successful registration, right after the success
                        // dialog is shown.
                        ActivityStack.finishToActivity(
                            MainActivity::class.java,
                            LoginActivity::class.java
                        )
                    },
                    {
                        showErrorDialog(it.errorMsg)
                    }
                )
            }
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra reads as false, giving the starting memberType of 2.
        registerType = intent.getBooleanExtra(REGISTER_TYPE, false)
        mDatabind.loginViewModel = viewModel
        mDatabind.listener = PartyMemberClickHandler()
        // Without a link movement method the ClickableSpans below would not receive taps.
        mDatabind.tvAgreement.movementMethod = LinkUtils.movementMethod()
        // Two clickable segments: ProtocolSpan(1) for the service agreement and ProtocolSpan(2)
        // for the privacy policy.
        mDatabind.tvAgreement.text = SpanUtils.create("《用户服务协议》")
            .setClickSpan(ProtocolSpan(1))
            .append("《信息隐私保护政策》")
            .setClickSpan(ProtocolSpan(2))
            .build()
        // This is only the starting memberType: 1 when the REGISTER_TYPE extra is true, 2 when it
        // is false or missing. Choosing from the member type picker later overwrites it, and a new
        // region type puts it back.
        memberType = if (registerType) {
            1
        } else {
            2
        }
    }

    /**
     * Type 1 opens the page titled 用户协议; any other value opens the 隐私政策 page. Drawing is
     * overridden so both links look like plain black text with no underline.
     */
    inner class ProtocolSpan(private val type: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (type == 1) {
                Navigator.openWeb(
                    this@RegisterPartyMemberActivity,
                    "用户协议",
                    "https://jordan.tmall.com/?spm=a220o.1000855.1997427721.d4918089.47cf7c42KWI3T8"
                )
            } else {
                Navigator.openWeb(
                    this@RegisterPartyMemberActivity,
                    "隐私政策",
                    "https://jordan.tmall.com/?spm=a220o.1000855.1997427721.d4918089.47cf7c42KWI3T8"
                )
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // The super call applies the default link styling first, and the two lines after it
            // override the colour and the underline.
            super.updateDrawState(ds)
            ds.color = Color.BLACK
            ds.isUnderlineText = false
        }
    }

    /**
     * Backing lists for the four cascading pickers, filled by the observers in createObserver.
     * They start empty, so a picker opened before its result arrives shows no items.
     */
    private val streets = arrayListOf<StreetInfoBean>()
    private val communities = arrayListOf<CommunityInfoBean>()
    private val smallAreas = arrayListOf<SmallAreaInfoBean>()
    private val floorNumbers = arrayListOf<FloorNumberInfoBean>()

    /**
     * An id of 0 means nothing is chosen at that level; each lower picker refuses to open while
     * the id above it is 0 or less.
     */
    private var streetId = 0L
    private var communityId = 0L
    private var smallAreaId = 0L
    private var floorId = 0L

    /**
     * Labels for the member type picker; the chosen index is mapped to memberType in
     * showMemberTypePicker.
     */
    private val urbanTypes = arrayListOf("普通用户", "街道管理", "社区管理")
    private val villageTypes = arrayListOf("普通用户", "乡镇管理", "村管理")

    /**
     * Urban choices store the picker index (0, 1, 2); village choices store 0, 4 or 5; before any
     * choice it holds the starting 1 or 2 from initView.
     */
    private var memberType = 0 // 党员类型

    /**
     * 1 means city and 2 means village. It starts at 1, so before a region is chosen the member
     * type picker offers the urban labels.
     */
    private var regionType = 1 // 区域类型

    /**
     * The default is not empty, so the avatar check in submitRegistration passes even when no
     * image is picked, and this path is sent.
     */
    private var avatarPath = "/Content/APPH5/images/morentouxiang.png"

    /**
     * Clears every level plus the member type and restores the starting memberType. The street
     * picker only clears the levels below the street and keeps the member type.
     */
    private fun resetSelections() {
        streetId = 0
        communityId = 0
        smallAreaId = 0
        floorId = 0
        mDatabind.tvStreet.setText("")
        mDatabind.tvCommunity.setText("")
        mDatabind.tvSmallArea.setText("")
        mDatabind.tvFloor.setText("")
        mDatabind.tvMemberType.setText("")
        memberType = if (registerType) 1 else 2
    }

    inner class PartyMemberClickHandler {
        // 显示区域类型选择
        fun showRegionTypePicker() {
            KeyboardHelper.hideKeyboard(this@RegisterPartyMemberActivity)
            val pickerView = OptionsPickerBuilder(this@RegisterPartyMemberActivity) { options1, _, _, _ ->
                viewModel.passwordHidden.set(options1 == 0)
                mDatabind.tvRegionType.text = if (options1 == 0) {
                    "城市"
                } else {
                    "农村"
                }
                // Picker index 0 (城市) becomes regionType 1 and index 1 (农村) becomes 2. The same 1
                // or 2 is passed to obtainStreetList and later sent at registration.
                regionType = options1 + 1
                if (options1 == 0) {
                    // 城市
                    viewModel.obtainStreetList(1)
                } else {
                    // Index 1 (农村) asks for the village street list with the same 2 that
                    // regionType now holds.
                    viewModel.obtainStreetList(2)
                }
                // A new region type invalidates every level below it, so all ids go back to 0 and
                // the labels are cleared, member type included (back to its starting value).
                resetSelections()
            }.build<String>()
            pickerView.setPicker(arrayListOf("城市", "农村"))
            pickerView.show()
        }

        // 显示党员类型选择
        fun showMemberTypePicker() {
            KeyboardHelper.hideKeyboard(this@RegisterPartyMemberActivity)
            val pickerView = OptionsPickerBuilder(this@RegisterPartyMemberActivity) { option1, _, _, _ ->
                if (regionType == 1) {
                    mDatabind.tvMemberType.setText(urbanTypes[option1])
                    memberType = option1
                } else if (regionType == 2) {
                    mDatabind.tvMemberType.setText(villageTypes[option1])
                    when (option1) {
                        0 -> memberType = 0
                        1 -> memberType = 4
                        2 -> memberType = 5
                    }
                }
            }.build<String>()
            // The list is chosen by the same regionType as the callback, so an index always refers
            // to the label shown.
            if (regionType == 1) {
                pickerView.setPicker(urbanTypes)
            } else if (regionType == 2) {
                pickerView.setPicker(villageTypes)
            }
            pickerView.show()
        }

        // 显示街道选择
        fun showStreetPicker() {
            KeyboardHelper.hideKeyboard(this@RegisterPartyMemberActivity)
            // The label is checked instead of regionType, because regionType already holds 1
            // before any choice.
            if (TextUtils.isEmpty(mDatabind.tvRegionType.text.toString())) {
                showToastMessage("请先选择社区类型")
                return
            }
            val pickerView = OptionsPickerBuilder(this@RegisterPartyMemberActivity) { option1, _, _, _ ->
                if (streets.isNotEmpty()) {
                    mDatabind.tvStreet.setText(streets[option1].Name)
                    // The old street's communities are dropped at once, so the community picker
                    // shows nothing stale while the new list is loading.
                    communities.clear()
                    viewModel.obtainCommunityList(streets[option1].ID)
                    streetId = streets[option1].ID
                    communityId = 0
                    smallAreaId = 0
                    floorId = 0
                    mDatabind.tvCommunity.setText("")
                    mDatabind.tvSmallArea.setText("")
                    mDatabind.tvFloor.setText("")
                }
            }.build<StreetInfoBean>()
            pickerView.setPicker(streets)
            pickerView.show()
        }

        // 显示社区选择
        fun showCommunityPicker() {
            KeyboardHelper.hideKeyboard(this@RegisterPartyMemberActivity)
            if (streetId <= 0) {
                showToastMessage("请先选择${if (regionType == 1) "街道" else "乡镇"}")
                return
            }
            val pickerView = OptionsPickerBuilder(this@RegisterPartyMemberActivity) { option1, _, _, _ ->
                if (communities.isNotEmpty()) {
                    mDatabind.tvCommunity.setText(communities[option1].Name)
                    viewModel.obtainSmallAreaList(communities[option1].ID)
                    communityId = communities[option1].ID
                    smallAreaId = 0
                    floorId = 0
                    mDatabind.tvSmallArea.setText("")
                    mDatabind.tvFloor.setText("")
                }
            }.build<CommunityInfoBean>()
            pickerView.setPicker(communities)
            pickerView.show()
        }

        // 显示小区选择
        fun showSmallAreaPicker() {
            KeyboardHelper.hideKeyboard(this@RegisterPartyMemberActivity)
            if (communityId <= 0) {
                showToastMessage("请先选择${if (regionType == 1) "社区" else "村"}")
                return
            }
            val pickerView = OptionsPickerBuilder(this@RegisterPartyMemberActivity) { option1, _, _, _ ->
                if (smallAreas.isNotEmpty()) {
                    mDatabind.tvSmallArea.setText(smallAreas[option1].Name)
                    viewModel.obtainFloorNumberList(smallAreas[option1].ID)
                    smallAreaId = smallAreas[option1].ID
                    // The floor is cleared only in a city; submitRegistration requires a floor
                    // only when regionType is 1.
                    if (regionType == 1) {
                        floorId = 0
                        mDatabind.tvFloor.setText("")
                    }
                }
            }.build<SmallAreaInfoBean>()
            pickerView.setPicker(smallAreas)
            pickerView.show()
        }

        // 显示楼栋号
        fun showFloorPicker() {
            KeyboardHelper.hideKeyboard(this@RegisterPartyMemberActivity)
            // The floor list depends on the small area chosen, so a small area must be chosen
            // first.
            if (smallAreaId <= 0) {
                showToastMessage("请先选择小区")
                return
            }
            val pickerView = OptionsPickerBuilder(this@RegisterPartyMemberActivity) { option1, _, _, _ ->
                if (floorNumbers.isNotEmpty()) {
                    mDatabind.tvFloor.setText(floorNumbers[option1].Name)
                    floorId = floorNumbers[option1].ID
                }
            }.build<FloorNumberInfoBean>()
            pickerView.setPicker(floorNumbers)
            pickerView.show()
        }

        fun close() {
            finish()
        }

        fun pickAvatar() {
            KeyboardHelper.hideKeyboard(this@RegisterPartyMemberActivity)
            // The request code must match the branch in onActivityResult that handles the picked
            // image.
            ImagePicker.openGallery(this@RegisterPartyMemberActivity, null, false, 0, 0, 0, 0, PictureConfig.CHOOSE_REQUEST)
        }

        // 发送验证码
        fun sendVerifyCode() {
            KeyboardHelper.hideKeyboard(this@RegisterPartyMemberActivity)
            // The phone number is checked for emptiness, then for format with
            // Validator.isPhoneNumber; only a number that passes both is sent.
            if (mDatabind.etPhone.text.toString().isEmpty()) {
                showToastMessage("请输入手机号")
            } else if (!Validator.isPhoneNumber(mDatabind.etPhone.text.toString())) {
                showToastMessage("手机号格式不对")
            } else {
                viewModel.sendSMS(
                    mDatabind.etPhone.text.toString(),
                    1
                )
            }
        }

        // 确认注册
        fun submitRegistration() {
            KeyboardHelper.hideKeyboard(this@RegisterPartyMemberActivity)
            // The checks run in order, and only the first failure is shown as a toast; nothing is
            // sent until all of them pass.
            if (avatarPath.isEmpty()) {
                showToastMessage("请选择图片")
            } else if (mDatabind.etName.text.toString().isEmpty()) {
                showToastMessage("请输入姓名")
            } else if (mDatabind.etIdCard.text.toString().isEmpty()) {
                showToastMessage("请输入身份证号")
            } else if (mDatabind.etPost.text.toString().isEmpty()) {
                showToastMessage("请输入职务")
            } else if (mDatabind.tvRegionType.text.toString().isEmpty()) {
                // Text labels are checked instead of ids; each picker sets a label and its id
                // together, so a filled label means that id is set.
                showToastMessage("请选择社区类型")
            } else if (mDatabind.tvStreet.text.toString().isEmpty()) {
                showToastMessage("请先选择${if (regionType == 1) "街道" else "乡镇"}")
            } else if (mDatabind.tvCommunity.text.toString().isEmpty()) {
                showToastMessage("请先选择${if (regionType == 1) "社区" else "村"}")
            } else if (mDatabind.tvSmallArea.text.toString().isEmpty()) {
                showToastMessage("请先选择${if (regionType == 1) "小区" else "组"}")
            } else if (mDatabind.tvFloor.text.toString().isEmpty() && regionType == 1) {
                showToastMessage("请选择楼栋号")
            } else if (mDatabind.etPhone.text.toString().isEmpty()) {
                showToastMessage("请输入手机号")
            } else if (mDatabind.etCode.text.toString().isEmpty()) {
                showToastMessage("请输入验证码")
            } else if (mDatabind.etPassword.text.toString().isEmpty()) {
                showToastMessage("请输入密码")
            } else if (mDatabind.etConfirmPassword.text.toString().isEmpty()) {
                showToastMessage("请确认密码")
            } else if (mDatabind.etPassword.text.toString() != mDatabind.etConfirmPassword.text.toString()) {
                showToastMessage("两次密码不一样")
            } else {
                // The result comes back through registerResult, observed in createObserver.
                viewModel.registerForPartyMember(
                    avatarPath,
                    mDatabind.etName.text.toString(),
                    mDatabind.etIdCard.text.toString(),
                    mDatabind.etPost.text.toString(),
                    regionType,
                    streetId,
                    communityId,
                    smallAreaId,
                    floorId,
                    memberType,
                    mDatabind.etPhone.text.toString(),
                    mDatabind.etCode.text.toString(),
                    mDatabind.etPassword.text.toString()
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored; only a gallery result with
        // RESULT_OK starts an upload.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val list = ImagePicker.obtainResult(data)
                    // Only the first selected item is used. Where isAndroid10() is true it uses
                    // androidQToPath; otherwise the compressed path if the item was compressed,
                    // else the plain path.
                    val file = File(
                        if (isAndroid10()) {
                            list[0].androidQToPath
                        } else {
                            if (list[0].isCompressed) {
                                list[0].compressPath
                            } else {
                                list[0].path
                            }
                        }
                    )
                    // The upload result arrives through uploadState, which sets avatarPath and
                    // shows the new image.
                    fileUploadViewModel.uploadFile(file)
                }
            }
        }
    }
}

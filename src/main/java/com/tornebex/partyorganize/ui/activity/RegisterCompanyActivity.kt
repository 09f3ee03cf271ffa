/*
 * Registers an account tied to an organization unit by collecting an avatar, name, ID number,
 * unit, post, two yes/no answers, an optional street, community and small-area chain, a phone
 * number, an SMS code and a password, then passing them to the view model in one call. Each
 * request goes through the view model, and its result comes back through the observers set in
 * createObserver, which fill the picker lists, show the avatar, start the countdown or leave the
 * screen. The area pickers cascade: a street choice loads its communities and clears the lower
 * levels, and a community choice loads its small areas. The selected ids and the view model's
 * loading flag are shared between the pickers and submitRegister.
 */
package com.tornebex.partyorganize.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import app.network.state.Resource
import app.util.ImagePicker
import app.util.KeyboardHelper
import app.util.LinkUtils
import app.util.Navigator
import app.util.Validator
import app.util.SpanUtils
import app.util.ImageLoader
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.data.model.CommunityInfoBean
import com.tornebex.partyorganize.data.model.CompanyInfoBean
import com.tornebex.partyorganize.data.model.SmallAreaInfoBean
import com.tornebex.partyorganize.data.model.StreetInfoBean
import com.tornebex.partyorganize.databinding.ActivityRegisterCompanyBinding
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.viewmodel.FileUploadViewModel
import com.tornebex.partyorganize.viewmodel.LoginViewModel
import com.tornebex.partyorganize.viewmodel.parseState
import com.luck.picture.lib.config.PictureConfig
import app.manager.ActivityStack
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import java.io.File
import app.statusbar.StatusBarUtil

/**
 * Screen backed by LoginViewModel for lists, SMS and registration, plus its own
 * FileUploadViewModel for the avatar upload.
 */
class RegisterCompanyActivity : BaseActivity<LoginViewModel, ActivityRegisterCompanyBinding>() {

    /**
     * Selected ids. A value of 0 means nothing is chosen, and the community and small-area pickers
     * refuse to open while the id of the level above is 0 or less.
     */
    private var companyId = 0
    private var streetId = 0L
    private var communityId = 0L
    private var smallAreaId = 0L
    /**
     * Holds the first-secretary picker index as it is (0 for 否, 1 for 是) and is sent unchanged.
     */
    private var firstSecretaryChoice = 0
    /**
     * Each list below is filled only by its observer, so a picker shows whatever the list holds
     * when it opens, which may be empty before the load returns.
     */
    private val fileViewModel: FileUploadViewModel by viewModels()
    private val streetList: MutableList<StreetInfoBean> = mutableListOf()
    private val communityList: MutableList<CommunityInfoBean> = mutableListOf()
    private val smallAreaList: MutableList<SmallAreaInfoBean> = mutableListOf()
    private val companyList: MutableList<CompanyInfoBean> = mutableListOf()

    // 1 selects the street/community wording, any other value the township/village wording
    private var areaType = 3
    /**
     * Relative server path. It starts at a default image, so the empty check in submitRegister
     * does not fail unless an upload returns an empty path. A successful upload replaces it, and
     * that value is what gets submitted.
     */
    private var avatarPath: String = "/Content/APPH5/images/morentouxiang.png"

    /**
     * Each LiveData is routed to one handler below. Every handler uses parseState with a success
     * branch and an error branch.
     */
    override fun createObserver() {
        fileViewModel.uploadState.observe(this) { onAvatarUploaded(it) }
        viewModel.sendSmsResult.observe(this) { onSmsCodeSent(it) }
        viewModel.companyListResult.observe(this) { onCompanyListLoaded(it) }
        viewModel.streetListResult.observe(this) { onStreetListLoaded(it) }
        viewModel.communityListResult.observe(this) { onCommunityListLoaded(it) }
        viewModel.smallAreaListResult.observe(this) { onSmallAreaListLoaded(it) }
        viewModel.registerCompanyResult.observe(this) { onRegisterResult(it) }
    }

    override fun initStatusBar() {
        StatusBarUtil.setTranslucent(this, 0, null)
        StatusBarUtil.setLightMode(this)
    }

    /**
     * Binds the view model and click handler for the layout, and resets the password-hidden and
     * loading flags. It starts the company and street loads right away so those lists can be
     * filled before the user opens their pickers.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.loginViewModel = viewModel
        mDatabind.listener = CompanyClickHandler()
        viewModel.passwordHidden.set(true)
        viewModel.loading.set(false)
        viewModel.getCompanyInfoList()
        viewModel.obtainStreetList(1)
        // A link movement method is what lets the ClickableSpans in this label receive taps;
        // without it the two agreement titles would not respond.
        mDatabind.labelOne.movementMethod = LinkUtils.movementMethod()
        mDatabind.labelOne.text =
            SpanUtils.create("《用户服务协议》").setClickSpan(AgreementSpan(1)).append("《信息隐私保护政策》")
                .setClickSpan(AgreementSpan(2))
                .build()
    }

    override fun getLayoutId(): Int = R.layout.activity_register_company

    /**
     * Handles only a successful result for the gallery request code used in openImagePicker, and
     * uploads just the first picked item.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val result = ImagePicker.obtainResult(data)
            // On Android 10 and above the androidQToPath is used. Older versions upload the
            // compressed file when the item was compressed, otherwise the original path.
            if (isAndroid10()) {
                fileViewModel.uploadFile(File(result[0].androidQToPath))
            } else {
                if (result[0].isCompressed) fileViewModel.uploadFile(File(result[0].compressPath))
                else fileViewModel.uploadFile(File(result[0].path))
            }
        }
    }

    /**
     * On success, stores the returned path and loads it into the avatar view by prefixing the
     * server host, with ic_face as placeholder and error image. Failures show a toast.
     */
    private fun onAvatarUploaded(resultState: Resource<String>) {
        parseState(resultState, {
            avatarPath = it
            ImageLoader.load(
                this, "http://party-server.example$avatarPath", mDatabind.imageView,
                R.drawable.ic_face, R.drawable.ic_face
            )
        }, {
            showToastMessage(it.errorMsg)
        })
    }

    /**
     * The countdown starts only once the server confirms the code was sent, so a failed request
     * does not lock the resend button.
     */
    private fun onSmsCodeSent(result: Resource<Any>) {
        parseState(result, {
            showToastMessage("验证码已下发,请注意查收")
            mDatabind.countdownView.start()
        }, {
            showToastMessage(it.errorMsg)
        })
    }

    /**
     * Clearing before adding makes a repeated load replace the list instead of appending to it.
     * The same pattern holds for the street, community and small-area handlers, and their failures
     * use an error dialog rather than a toast.
     */
    private fun onCompanyListLoaded(resultState: Resource<List<CompanyInfoBean>>) {
        parseState(resultState, {
            companyList.clear()
            companyList.addAll(it)
        }, {
            showErrorDialog(it.errorMsg)
        })
    }

    private fun onStreetListLoaded(resultState: Resource<List<StreetInfoBean>>) {
        parseState(resultState, {
            streetList.clear()
            streetList.addAll(it)
        }, {
            showErrorDialog(it.errorMsg)
        })
    }

    private fun onCommunityListLoaded(resultState: Resource<List<CommunityInfoBean>>) {
        parseState(resultState, {
            communityList.clear()
            communityList.addAll(it)
        }, {
            showErrorDialog(it.errorMsg)
        })
    }

    private fun onSmallAreaListLoaded(resultState: Resource<List<SmallAreaInfoBean>>) {
        parseState(resultState, {
            smallAreaList.clear()
            smallAreaList.addAll(it)
        }, {
            showErrorDialog(it.errorMsg)
        })
    }

    /**
     * On success, shows a toast and passes MainActivity and LoginActivity to
     * ActivityStack.finishToActivity. Failures show an error dialog.
     */
    private fun onRegisterResult(resultState: Resource<Any>) {
        parseState(resultState, {
            showToastMessage("注册成功")
            ActivityStack.finishToActivity(
                MainActivity::class.java,
                LoginActivity::class.java
            )
        }, {
            showErrorDialog(it.errorMsg)
        })
    }

    /**
     * Assigned to the binding's listener in initView; each method starts by hiding the keyboard.
     */
    inner class CompanyClickHandler {

        fun onBack() {
            finish()
        }

        /**
         * Needs a street first. With areaType at its value of 3, the prompt uses 乡镇 instead of 街道.
         * Choosing a community loads its small areas and clears the old small-area id and label,
         * so a small area from another community cannot be submitted.
         */
        fun showCommunityPicker() {
            KeyboardHelper.hideKeyboard(this@RegisterCompanyActivity)
            if (streetId <= 0) {
                showToastMessage("请先选择${if (areaType == 1) "街道" else "乡镇"}")
                return
            }
            OptionsPickerBuilder(this@RegisterCompanyActivity) { options1, options2, options3, v ->
                if (communityList.isNullOrEmpty()) return@OptionsPickerBuilder
                mDatabind.labelTwo.text = communityList[options1].Name
                viewModel.obtainSmallAreaList(communityList[options1].ID)
                communityId = communityList[options1].ID
                smallAreaId = 0L
                mDatabind.labelSeven.text = ""
            }.run {
                build<CommunityInfoBean>().apply {
                    setPicker(communityList)
                }.show()
            }
        }

        /**
         * Refuses to open on an empty list. The label text set here is what submitRegister checks
         * to confirm a unit was chosen.
         */
        fun showCompanyPicker() {
            KeyboardHelper.hideKeyboard(this@RegisterCompanyActivity)
            if (companyList.isNullOrEmpty()) {
                showToastMessage("暂无单位")
                return
            }
            OptionsPickerBuilder(this@RegisterCompanyActivity) { options1, options2, options3, v ->

                mDatabind.labelThree.text = companyList[options1].name
                companyId = companyList[options1].id
            }.run {
                build<CompanyInfoBean>().apply {
                    setPicker(companyList)
                }.show()
            }
        }

        /**
         * Opens the gallery with PictureConfig.CHOOSE_REQUEST, the code onActivityResult waits
         * for.
         */
        fun openImagePicker() {
            KeyboardHelper.hideKeyboard(this@RegisterCompanyActivity)
            ImagePicker.openGallery(
                this@RegisterCompanyActivity, null, false, 0, 0, 0, 0,
                PictureConfig.CHOOSE_REQUEST
            )
        }

        /**
         * Index 0 shows 否 and index 1 shows 是. Picking 是 reloads streets. Picking 否 zeroes all
         * three area ids and blanks their labels, so earlier area choices are neither validated
         * nor sent.
         */
        fun showPartyMemberPicker() {
            KeyboardHelper.hideKeyboard(this@RegisterCompanyActivity)
            OptionsPickerBuilder(this@RegisterCompanyActivity) { options1, options2, options3, v ->
                mDatabind.labelFour.text = if (options1 == 0) "否" else "是"
                // Index 1 turns on the loading flag. That makes street, community and small area
                // required and sends 1 as the flag in reqRegisterForCompany.
                viewModel.loading.set(options1 == 1)
                if (options1 == 1) {
                    viewModel.obtainStreetList(1)
                } else {
                    streetId = 0
                    communityId = 0L
                    smallAreaId = 0
                    mDatabind.labelSix.text = ""
                    mDatabind.labelTwo.text = ""
                    mDatabind.labelSeven.text = ""
                }
            }.run {
                build<String>().apply {
                    setPicker(listOf("否", "是"))
                }.show()
            }
        }

        /**
         * Stores only the index and the label; it has no effect on other fields.
         */
        fun showFirstSecretaryPicker() {
            KeyboardHelper.hideKeyboard(this@RegisterCompanyActivity)
            OptionsPickerBuilder(this@RegisterCompanyActivity) { options1, options2, options3, v ->
                mDatabind.labelFive.text = if (options1 == 0) "否" else "是"
                firstSecretaryChoice = options1
            }.run {
                build<String>().apply {
                    setPicker(listOf("否", "是"))
                }.show()
            }
        }

        /**
         * Checks run in a fixed order, and the first failure shows a toast and stops the method.
         * Selections are checked through their labels, which the pickers set. Street, community
         * and small area are checked only while the loading flag is on. For example, with 否 chosen
         * for the party-member question, empty area labels pass.
         */
        fun submitRegister() {
            KeyboardHelper.hideKeyboard(this@RegisterCompanyActivity)
            if (avatarPath.isEmpty()) {
                showToastMessage("请选择图片")
                return
            }
            if (mDatabind.nameEdit.text.toString().isEmpty()) {
                showToastMessage("请输入姓名")
                return
            }
            if (mDatabind.idCardEdit.text.toString().isEmpty()) {
                showToastMessage("请输入身份证号")
                return
            }
            if (mDatabind.labelThree.text.toString().isEmpty()) {
                showToastMessage("请选择机关单位")
                return
            }
            if (mDatabind.postEdit.text.toString().isEmpty()) {
                showToastMessage("请输入职务")
                return
            }
            if (mDatabind.labelFive.text.toString().isEmpty()) {
                showToastMessage("请选择是否是第一书记")
                return
            }
            if (mDatabind.labelFour.text.toString().isEmpty()) {
                showToastMessage("请选择是否是在职党员")
                return
            }
            if (viewModel.loading.get() && mDatabind.labelSix.text.toString().isEmpty()) {
                showToastMessage("请先选择街道")
                return
            }
            if (viewModel.loading.get() && mDatabind.labelTwo.text.toString().isEmpty()) {
                showToastMessage("请先选择社区")
                return
            }
            if (viewModel.loading.get() && mDatabind.labelSeven.text.toString().isEmpty()) {
                showToastMessage("请先选择小区")
                return
            }
            if (mDatabind.phoneEdit.text.toString().isEmpty()) {
                showToastMessage("请输入手机号")
                return
            }
            if (mDatabind.codeEdit.text.toString().isEmpty()) {
                showToastMessage("请输入验证码")
                return
            }
            if (mDatabind.passwordEdit.text.toString().isEmpty()) {
                showToastMessage("请输入密码")
                return
            }
            if (mDatabind.confirmEdit.text.toString().isEmpty()) {
                showToastMessage("请确认密码")
                return
            }
            // The password and its confirmation are compared as exact strings after both were
            // checked as non-empty.
            if (mDatabind.passwordEdit.text.toString() != mDatabind.confirmEdit.text.toString()) {
                showToastMessage("两次密码不一样")
                return
            }
            // Arguments follow reqRegisterForCompany's parameter order. The area ids are
            // 0 when the flag is off.
            viewModel.reqRegisterForCompany(
                avatarPath,
                mDatabind.nameEdit.text.toString(),
                mDatabind.idCardEdit.text.toString(),
                companyId,
                mDatabind.postEdit.text.toString(),
                firstSecretaryChoice,
                if (viewModel.loading.get()) 1 else 0,
                streetId,
                communityId,
                smallAreaId,
                mDatabind.phoneEdit.text.toString(),
                mDatabind.codeEdit.text.toString(),
                mDatabind.passwordEdit.text.toString()
            )
        }

        /**
         * The phone number must be non-empty and pass Validator.isPhoneNumber before the request
         * is made. The constant 1 is passed through to sendSMS as is.
         */
        fun sendSmsCode() {
            KeyboardHelper.hideKeyboard(this@RegisterCompanyActivity)
            if (mDatabind.phoneEdit.text.toString().isEmpty()) {
                showToastMessage("请输入手机号")
                return
            }
            if (!Validator.isPhoneNumber(mDatabind.phoneEdit.text.toString())) {
                showToastMessage("手机号格式不对")
                return
            }
            viewModel.sendSMS(mDatabind.phoneEdit.text.toString(), 1)
        }

        /**
         * Clearing communityList before requesting stops the community picker from offering the
         * previous street's communities until the new list arrives. The community and small-area
         * ids and labels reset as well, because they belonged to the old street.
         */
        fun showStreetPicker() {
            KeyboardHelper.hideKeyboard(this@RegisterCompanyActivity)
            OptionsPickerBuilder(this@RegisterCompanyActivity) { options1, options2, options3, v ->
                if (streetList.isNullOrEmpty()) return@OptionsPickerBuilder
                mDatabind.labelSix.text = streetList[options1].Name
                communityList.clear()
                viewModel.obtainCommunityList(streetList[options1].ID)
                streetId = streetList[options1].ID
                communityId = 0L
                smallAreaId = 0L
                mDatabind.labelTwo.text = ""
                mDatabind.labelSeven.text = ""
            }.run {
                build<StreetInfoBean>().apply {
                    setPicker(streetList)
                }.show()
            }
        }

        /**
         * Needs a community first. With areaType at 3, the prompt says 村 rather than 社区. The
         * choice sets the label and id and requests the floor list for that small area.
         */
        fun showSmallAreaPicker() {
            KeyboardHelper.hideKeyboard(this@RegisterCompanyActivity)
            if (communityId <= 0) {
                showToastMessage("请先选择${if (areaType == 1) "社区" else "村"}")
                return
            }
            OptionsPickerBuilder(this@RegisterCompanyActivity) { options1, options2, options3, v ->
                if (smallAreaList.isNullOrEmpty()) return@OptionsPickerBuilder
                mDatabind.labelSeven.text = smallAreaList[options1].Name
                viewModel.obtainFloorNumberList(smallAreaList[options1].ID)
                smallAreaId = smallAreaList[options1].ID
            }.run {
                build<SmallAreaInfoBean>().apply {
                    setPicker(smallAreaList)
                }.show()
            }
        }

    }

    /**
     * Type 1 opens the page titled 用户协议; any other value opens the page titled 隐私政策.
     */
    inner class AgreementSpan(private val agreementType: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (agreementType == 1) {
                Navigator.openWeb(
                    this@RegisterCompanyActivity,
                    "用户协议",
                    "https://jordan.tmall.com/?spm=a220o.1000855.1997427721.d4918089.47cf7c42KWI3T8"
                )
            } else {
                Navigator.openWeb(
                    this@RegisterCompanyActivity,
                    "隐私政策",
                    "https://jordan.tmall.com/?spm=a220o.1000855.1997427721.d4918089.47cf7c42KWI3T8"
                )
            }
        }

        /**
         * Replaces the default link look with black text and no underline, so the agreement titles
         * blend with the label.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.BLACK // 设置字体颜色
            ds.isUnderlineText = false // 设置无下划线
        }
    }

}

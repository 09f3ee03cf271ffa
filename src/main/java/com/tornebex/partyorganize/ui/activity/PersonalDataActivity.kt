/*
 * Lets the signed-in user edit their profile: nickname, id code, door text, avatar, an optional
 * new password and a four-level location chain of street, community, small area and floor.
 * initView asks mainViewModel for the current user, and its observer fills the binding and ids,
 * then requests all four location lists from loginViewModel. Each picker in ActionHandler needs
 * the level above it to be chosen; a choice fetches the next list and resets the lower ids. A
 * gallery pick is uploaded through fileUploadViewModel, and submit sends everything, saving the
 * profile locally and closing only when the server accepts it.
 */
package com.tornebex.partyorganize.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import app.util.ImagePicker
import app.util.KeyboardHelper
import app.util.UserManager
import app.util.ImageLoader
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.data.model.CommunityInfoBean
import com.tornebex.partyorganize.data.model.FloorNumberInfoBean
import com.tornebex.partyorganize.data.model.SmallAreaInfoBean
import com.tornebex.partyorganize.data.model.StreetInfoBean
import com.tornebex.partyorganize.data.model.UserInfo
import com.tornebex.partyorganize.databinding.ActivityPersonalDataBinding
import com.tornebex.partyorganize.viewmodel.FileUploadViewModel
import com.tornebex.partyorganize.viewmodel.LoginViewModel
import com.tornebex.partyorganize.viewmodel.PersonalDataViewModel
import com.tornebex.partyorganize.viewmodel.parseState
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.PictureConfig
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import java.io.File

class PersonalDataActivity : BaseActivity<PersonalDataViewModel, ActivityPersonalDataBinding>() {
    /**
     * These four ids hold the location chain from street down to floor. Zero means nothing is
     * chosen at that level, which is what the pickers test before opening the next one.
     */
    private var streetId = 0L
    private var communityId = 0L
    private var smallAreaId = 0L
    private var floorId = 0L
    /**
     * The profile copy that the text watchers, the avatar upload and submit all write into. It
     * stays null until the user info request succeeds, so edits made before then are not kept.
     */
    private var userInfo: UserInfo? = null
    /**
     * Options for each picker level. Each list is replaced as a whole whenever its matching list
     * result arrives.
     */
    private val streets = mutableListOf<StreetInfoBean>()
    private val communities = mutableListOf<CommunityInfoBean>()
    private val smallAreas = mutableListOf<SmallAreaInfoBean>()
    private val floors = mutableListOf<FloorNumberInfoBean>()
    /**
     * Taken from the loaded profile's userEnum. Values 1 and 3 choose the first wording in the
     * picker prompts; any other value chooses the alternative.
     */
    private var userType = 1
    private val fileUploadViewModel: FileUploadViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()

    override fun getLayoutId() = R.layout.activity_personal_data

    override fun initView(savedInstanceState: Bundle?) {
        // The layout calls the ActionHandler methods through this binding variable.
        mDatabind.listener = ActionHandler()
        mDatabind.toolbar.backButton.setOnClickListener {
            finish()
        }
        mDatabind.toolbar.titleText.setText(R.string.personal_data)
        mDatabind.nicknameView.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The whole field text is copied on every edit, so the profile object already holds
            // the latest nickname when submit runs.
            override fun afterTextChanged(s: Editable?) {
                userInfo?.name = mDatabind.nicknameView.text.toString()
            }

        })
        mDatabind.etIdCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                userInfo?.idCode = mDatabind.etIdCode.text.toString()
            }

        })
        mDatabind.etMenPai.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                userInfo?.menPai = mDatabind.etMenPai.text.toString()
            }

        })
        // Starts the load chain. With no saved user, an empty id string is sent.
        mainViewModel.obtainUserInfo(UserManager.getUserInfo()?.id?:"")
    }

    override fun createObserver() {
        super.createObserver()
        // This is fed by the uploadFile call in onActivityResult. On success the returned path is
        // stored as the headportrait and appended to the server host so the new avatar is shown at
        // once.
        fileUploadViewModel.uploadState.observe(this) { resultState ->
            parseState(resultState, { result ->
                userInfo?.headportrait = result
                ImageLoader.load(this@PersonalDataActivity,"http://app-server.example${result}",mDatabind.pictureView,R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
            }, {
                showToastMessage(it.errorMsg)
            })
        }
        mainViewModel.userInfo.observe(this){
            parseState(it,{
                mDatabind.userInfo = it
                userInfo = it
                // The picker state is seeded from the saved profile, so lower-level pickers open
                // without the user choosing the higher levels again.
                streetId = it.jieDaoID
                communityId = it.sheQuID
                smallAreaId = it.xiaoQuID
                floorId = it.loudongID
                userType = it.userEnum
                // A userEnum of 1 or 3 requests the street list with 1; any other value requests
                // it with 2.
                if (it.userEnum==1 || it.userEnum==3){
                    loginViewModel.obtainStreetList(1)
                }else{
                    loginViewModel.obtainStreetList(2)
                }
                // The three lower lists are fetched straight away with the saved parent ids, so
                // every picker has options for the stored chain. These requests are sent alongside
                // the street list request.
                loginViewModel.obtainCommunityList(it.jieDaoID)
                loginViewModel.obtainSmallAreaList(it.sheQuID)
                loginViewModel.obtainFloorNumberList(it.xiaoQuID)
            },{
                showToastMessage(it.errorMsg)
            })
        }
        loginViewModel.streetListResult.observe(this){
            parseState(it,{
                // Clearing before adding stops a repeated result from piling onto older options.
                // The three list observers below do the same.
                streets.clear()
                streets.addAll(it)
            },{
                showErrorDialog(it.errorMsg)
            })
        }
        loginViewModel.communityListResult.observe(this){
            parseState(it,{
                communities.clear()
                communities.addAll(it)
            },{
                showErrorDialog(it.errorMsg)
            })
        }
        loginViewModel.smallAreaListResult.observe(this){
            parseState(it,{
                smallAreas.clear()
                smallAreas.addAll(it)
            },{
                showErrorDialog(it.errorMsg)
            })
        }
        loginViewModel.floorNumberListResult.observe(this){
            parseState(it,{
                floors.clear()
                floors.addAll(it)
            },{
                showErrorDialog(it.errorMsg)
            })
        }
        // The edited profile is saved locally only after the server accepts the update, so a
        // failed update leaves the stored user unchanged.
        viewModel.updateUserInfoLiveData.observe(this){
            parseState(it,{ _ ->
                UserManager.saveUserInfo(userInfo)
                showToastMessage("更新成功")
                finish()
            },{
                showToastMessage(it.errorMsg)
            })
        }
    }

    inner class ActionHandler{
        fun openImagePicker(){
            // The same request code is checked in onActivityResult
            ImagePicker.openGallery(this@PersonalDataActivity, null, false, 0, 0, 0, 0, PictureConfig.CHOOSE_REQUEST)
        }
        /**
         * The chosen ids live on the activity, not on the profile, so they are copied into it here
         * just before sending. Nothing is sent if the profile never loaded.
         */
        fun submitUserInfo(){
            KeyboardHelper.hideKeyboard(this@PersonalDataActivity)
            userInfo?.run {
                jieDaoID = this@PersonalDataActivity.streetId
                sheQuID = communityId
                xiaoQuID = smallAreaId
                loudongID = floorId
                // The password field is read directly, and an empty field is sent as an empty
                // string.
                viewModel.updateUserInfo(id, headportrait.orEmpty(),
                    name.orEmpty(), idCode.orEmpty(),
                    streetId,communityId, smallAreaId,
                    floorId,menPai.orEmpty(),mDatabind.etNewPassword.text.toString())
            }
        }

        /**
         * 乡镇(街道)
         */
        fun showStreetPicker(){
            KeyboardHelper.hideKeyboard(this@PersonalDataActivity)
            // The callback gets options1, the index of the chosen row in streets, which is the
            // same list that is handed to setPicker below.
            val pvOptions = OptionsPickerBuilder(this@PersonalDataActivity
            ) { options1: Int, _, _, _ ->
                if (streets.isNullOrEmpty()){
                    return@OptionsPickerBuilder
                }
                mDatabind.tvJieDaoName.text = streets[options1].Name
                // A new street invalidates everything below it. The community list is emptied at
                // once, a fresh one is requested, and the lower ids and labels are cleared. For
                // example, picking the row at index 2 with ID 15 requests communities for 15 and
                // leaves communityId, smallAreaId and floorId at 0.
                communities.clear()
                loginViewModel.obtainCommunityList(streets[options1].ID)
                streetId = streets[options1].ID
                communityId = 0
                smallAreaId = 0
                floorId = 0
                mDatabind.tvCommunityName.text = ""
                mDatabind.tvResidenceName.text = ""
                mDatabind.tvBuildingName.text = ""
            }.build<StreetInfoBean>()
            pvOptions.setPicker(streets)
            pvOptions.show()
        }

        fun showCommunityPicker() {
            KeyboardHelper.hideKeyboard(this@PersonalDataActivity)
            // A zero parent id stops the picker and shows a prompt to choose the level above
            // first; the wording follows userType.
            if (streetId<=0){
                showToastMessage("请先选择${if (userType==1||userType==3)"街道" else "乡镇"}")
                return
            }
            val pvOptions = OptionsPickerBuilder(
                this@PersonalDataActivity
            ) { options1: Int, _, _, _ ->
                if (communities.isNullOrEmpty()){
                    return@OptionsPickerBuilder
                }
                mDatabind.tvCommunityName.text = communities[options1].Name
                // Picking a community fetches small areas for its ID and clears the small area and
                // floor, but keeps the street.
                loginViewModel.obtainSmallAreaList(communities[options1].ID)
                communityId = communities[options1].ID
                smallAreaId = 0
                floorId = 0
                mDatabind.tvResidenceName.text = ""
                mDatabind.tvBuildingName.text = ""
            }.build<CommunityInfoBean>()
            //添加 自定义的数据
            pvOptions.setPicker(communities)
            pvOptions.show()
        }
        fun showSmallAreaPicker(){
            KeyboardHelper.hideKeyboard(this@PersonalDataActivity)
            if (communityId<=0){
                showToastMessage("请先选择${if (userType==1||userType==3)"社区" else "村"}")
                return
            }
            val pvOptions = OptionsPickerBuilder(
                this@PersonalDataActivity
            ) { options1: Int, _, _, _ ->
                if (smallAreas.isNullOrEmpty()){
                    return@OptionsPickerBuilder
                }
                mDatabind.tvResidenceName.text = smallAreas[options1].Name
                loginViewModel.obtainFloorNumberList(smallAreas[options1].ID)
                smallAreaId = smallAreas[options1].ID
                // A new small area drops the floor for every user type, as the pickers above do.
                floorId = 0
                mDatabind.tvBuildingName.text = ""
            }.build<SmallAreaInfoBean>()
            //添加 自定义的数据
            pvOptions.setPicker(smallAreas)
            pvOptions.show()
        }
        fun showFloorPicker(){
            KeyboardHelper.hideKeyboard(this@PersonalDataActivity)
            // The floor level has the same guard, but its prompt uses one wording for every user
            // type.
            if (smallAreaId<=0){
                showToastMessage("请先选择小区")
                return
            }
            val pvOptions = OptionsPickerBuilder(
                this@PersonalDataActivity
            ) { options1: Int, _, _, _ ->
                if (floors.isNullOrEmpty()){
                    return@OptionsPickerBuilder
                }
                mDatabind.tvBuildingName.text = floors[options1].Name
                // The floor is the last level, so nothing is fetched or reset after it.
                floorId = floors[options1].ID
            }.build<FloorNumberInfoBean>()
            //添加 自定义的数据
            pvOptions.setPicker(floors)
            pvOptions.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results carrying the request code from openImagePicker are uploaded;
        // anything else falls through to the superclass.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST){
            val result: List<LocalMedia> = ImagePicker.obtainResult(data)
            // Only the first picked item is uploaded. When isAndroid10() is true, its
            // androidQToPath is used; otherwise the compressed copy is used if compression
            // happened, else the original path.
            val path =
                if (isAndroid10()) result[0].androidQToPath
                else if (result[0].isCompressed) result[0].compressPath
                else result[0].path
            fileUploadViewModel.uploadFile(File(path))
        }
    }

}

/*
 * Runs a sign-in screen that collects up to four photos, a remark of at most 500 characters and
 * some optional checkbox-driven fields, and shows the device location on an AMap map. The intent
 * extra signInType picks the caption and which side panel is visible, and the same value is sent
 * with the submission. Location starts only once EasyPermissions reports every permission in
 * locationPermissions as granted; initMap then registers the activity as the location listener,
 * and the first fix with extras fills address. On submit, the chosen images are uploaded through
 * FileUploadViewModel. The returned names are joined and passed with the form fields to
 * SignInViewModel, and on success the v2Result observer toasts, posts a refresh event and closes
 * the screen.
 */
package com.tornebex.partyorganize.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.luck.picture.lib.config.PictureConfig
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.databinding.ActivitySignInV2Binding
import com.tornebex.partyorganize.ui.adapter.ImageMultileAdapter
import com.tornebex.partyorganize.util.DividerItemDecoration
import com.tornebex.partyorganize.viewmodel.FileUploadViewModel
import com.tornebex.partyorganize.viewmodel.SignInViewModel
import com.tornebex.partyorganize.viewmodel.parseState
import app.network.state.Resource
import app.util.ImagePicker
import app.util.UserManager
import app.statusbar.StatusBarUtil
import app.util.DisplayUtil
import app.kit.common.ext.ToastUtil
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * V2版本上传4张图,显示坐标
 */
class SignInForV2Activity : BaseActivity<SignInViewModel, ActivitySignInV2Binding>(),
    EasyPermissions.PermissionCallbacks, AMap.OnMyLocationChangeListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * 地图视图
     */
    private lateinit var mapView: MapView

    /**
     * 地图对象
     */
    private lateinit var aMap: AMap

    /**
     * 相机是否移动过
     */
    private var cameraMoved = false

    /**
     * 定位标记
     */
    private var locationMarker: Marker? = null

    /**
     * Read from the intent in initView. A value of 1 shows the left layout, 2 shows the right
     * layout, and any other value, including the default 0, hides both. It is passed unchanged to
     * submitSignInOnV2.
     */
    private var signInType = 0

    /**
     * Set together with longitude from the first location fix that carries extras; later fixes
     * only move the marker.
     */
    private var latitude = 0.0

    private var longitude = 0.0

    /**
     * 位置权限数组
     */
    private val locationPermissions =
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    /**
     * Scoped to this activity through viewModels and separate from the base class's viewModel; it
     * handles only the image upload, while the sign-in request goes through viewModel.
     */
    private val fileUploadViewModel by viewModels<FileUploadViewModel>()

    /**
     * Built on first access, which happens in initView when it is attached to the recycler view.
     * Its getMedia is the source of the images that submitSignIn checks and uploads.
     */
    private val picAdapter by lazy {
        ImageMultileAdapter(this, 4, isAndroid10(), false, 4)
    }

    /**
     * Filled from the "desc" extra of the first location fix with extras and shown in addressText.
     * submitSignIn sends whatever it holds at that moment, so submitting before such a fix sends
     * the initial value.
     */
    private var address = ""

    /**
     * Handed to the binding through setProxyOnClick in initView; its submitSignIn checks the form
     * and then starts the upload.
     */
    inner class ProxyOnClick {
        /**
         * 提交签到
         */
        fun submitSignIn() {
            // Checking stops at the first failure with a toast: missing images first, then an
            // empty remark. Nothing is uploaded until both pass.
            val mediaList = picAdapter.getMedia()
            if (mediaList.isNullOrEmpty()) {
                showToastMessage("请选择图片")
                return
            }

            if (TextUtils.isEmpty(mDatabind.remarkInput.text.toString())) {
                showToastMessage("请输入备注信息")
                return
            }

            // Each media item adds one path, in the adapter's order. On Android 10 that is
            // androidQToPath; otherwise it is the compressed path when the item was compressed, or
            // else the original path.
            val paths = ArrayList<String>()
            picAdapter.getMedia().forEach {
                val path = when {
                    isAndroid10() -> {
                        it.androidQToPath
                    }
                    it.isCompressed -> {
                        it.compressPath
                    }
                    else -> {
                        it.path
                    }
                }
                paths.add(path)
            }

            // The progress callback toasts the current size, progress and total on each update. On
            // success the returned names are joined with commas and the last comma is dropped, so
            // ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg". That string goes to submitSignInOnV2 with
            // the address, remark, funds, materials and both count texts, and the outcome arrives
            // later through v2Result. Upload errors only toast and leave the form as it is.
            fileUploadViewModel.uploadFiles(this@SignInForV2Activity,
                ArrayList(),
                paths,
                uploadProgress = {
                    ToastUtil.show(
                        "上传进度  当前:" + it.currentSize + "  进度:" + it.progress + "   总大小:" + it.totalSize
                    )
                },
                onSuccess = {
                    val stringBuffer = StringBuffer()
                    it.forEach { name ->
                        stringBuffer.append(name).append(",")
                    }
                    val images = stringBuffer.substring(0, stringBuffer.length - 1)
                    viewModel.submitSignInOnV2(
                        signInType,
                        address, images, mDatabind.remarkInput.text.toString(),
                        mDatabind.fundsInput.text.toString(), mDatabind.materialsInput.text.toString(),
                        mDatabind.countDzbText.text.toString(), mDatabind.countFwText.text.toString()
                    )
                }, onError = { error ->
                    showToastMessage(error.errorMsg)
                },
                true)
        }
    }

    /**
     * 打卡结果
     */
    private fun handleSignInResult(result: Resource<Any>) {
        // parseState calls the first lambda on success and the second on error. On success, true
        // is posted to the shared refreshEvent before finish, so that event's observers are told
        // even though this screen closes.
        parseState(result, {
            showToastMessage("打卡成功")
            eventViewModel.refreshEvent.postValue(true)
            finish()
        }, { error ->
            showToastMessage(error.errorMsg)
        })
    }


    /**
     * mapView must be assigned and given onCreate here, before any of the lifecycle methods at the
     * end of the class forward calls to it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.iconImage.setOnClickListener {
            onBackClicked(it)
        }
        mDatabind.setProxyOnClick(ProxyOnClick())
        // Falls back to the field's current value, 0, when the extra is missing.
        signInType = intent.getIntExtra("signInType", signInType)

        mapView = mDatabind.mapView
        // The saved state is handed to the map here so it can restore what onSaveInstanceState
        // stored.
        mapView.onCreate(savedInstanceState)

        initRemarkInput()

        mDatabind.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.both, DisplayUtil.dp2px(this, 8), Color.WHITE
            )
        )
        mDatabind.recyclerView.setAdapter(picAdapter)
        // itemClickListener is a property set when the activity is constructed, so it already
        // exists when initView runs, even though it is declared further down.
        picAdapter.setOnItemClickListener(itemClickListener)
        // Either starts the map at once or asks for permissions; in the second case
        // EasyPermissions calls locationTask again after all are granted.
        locationTask()

        if (signInType == 1) {
            mDatabind.captionText.text = "双结双联打卡"
            mDatabind.leftLayout.visibility = View.VISIBLE
            mDatabind.rightLayout.visibility = View.GONE
        } else if (signInType == 2) {
            mDatabind.captionText.text = "在职党员打卡"
            mDatabind.leftLayout.visibility = View.GONE
            mDatabind.rightLayout.visibility = View.VISIBLE
        } else {
            mDatabind.captionText.text = "第一书记打卡"
            mDatabind.leftLayout.visibility = View.GONE
            mDatabind.rightLayout.visibility = View.GONE
        }
        // All four boxes share onCheckedChanged, which tells them apart by reference.
        mDatabind.checkBoxThree.setOnCheckedChangeListener(this)
        mDatabind.checkBoxTwo.setOnCheckedChangeListener(this)
        mDatabind.checkBoxOne.setOnCheckedChangeListener(this)
        mDatabind.checkBoxFour.setOnCheckedChangeListener(this)
    }

    private val itemClickListener = object : ImageMultileAdapter.OnItemClickListener2 {
        @SuppressLint("SetTextI18n")
        override fun onItemClick(view: View, position: Int) {
            // Dispatches on the clicked child view. The delete button removes the item at
            // position, and the add button opens the picker limited to 4, passing the current
            // media. The image opens a preview that starts at position; other views are ignored.
            when (view.id) {
                R.id.button_delete -> picAdapter.removeMedia(position)
                R.id.button_flout -> ImagePicker.pickImages(
                    this@SignInForV2Activity,
                    4,
                    picAdapter.getMedia(),
                    false,
                    PictureConfig.CHOOSE_REQUEST
                )
                R.id.image_image -> ImagePicker.previewImages(
                    this@SignInForV2Activity,
                    position,
                    picAdapter.getMedia()
                )
                else -> {
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-OK result, or any other request code, leaves the adapter untouched.
        if (resultCode == RESULT_OK) {
            // The request code must match the one passed to ImagePicker.pickImages in
            // itemClickListener.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val media = ImagePicker.obtainResult(data)
                this@SignInForV2Activity.picAdapter.setMedia(media)
            }
        }
    }

    /**
     * When the remark holds more lines than maxLines, the parent is asked not to intercept
     * touches, so a drag scrolls the text instead of the page. The request is lifted again on
     * ACTION_UP. Returning false keeps the EditText's normal touch handling.
     */
    private fun onRemarkTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.et_input_remark) {
            if (isExceedingMaxLines(mDatabind.remarkInput)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return false
    }

    override fun createObserver() {
        super.createObserver()

        // Each emitted Resource goes to handleSignInResult, and the observer is bound to this
        // activity's lifecycle.
        viewModel.v2Result.observe(this, Observer { result ->
            handleSignInResult(result)
        })
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Unchecking a box clears its field, so an empty string is submitted for it. Three toggles the
     * funds input, Two the materials input, One fills countDzbText with signCountDZB, and Four fills
     * countFwText with signCountFW.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView) {
            mDatabind.checkBoxThree -> {
                mDatabind.fundsInput.isEnabled = isChecked
                if (!isChecked) {
                    mDatabind.fundsInput.setText("")
                }
            }
            mDatabind.checkBoxTwo -> {
                mDatabind.materialsInput.isEnabled = isChecked
                if (!isChecked) {
                    mDatabind.materialsInput.setText("")
                }
            }
            mDatabind.checkBoxOne -> {
                if (isChecked) {
                    val userInfo = UserManager.getUserInfo()
                    mDatabind.countDzbText.setText(userInfo?.signCountDZB)
                } else {
                    mDatabind.countDzbText.setText("")
                }
            }
            mDatabind.checkBoxFour -> {
                if (isChecked) {
                    val userInfo = UserManager.getUserInfo()
                    mDatabind.countFwText.setText(userInfo?.signCountFW)
                } else {
                    mDatabind.countFwText.setText("")
                }
            }
            else -> {
                return
            }
        }
    }

    /**
     * Compares the laid-out line count with the EditText's maxLines. For example, six lines with
     * maxLines 5 returns true, and five lines returns false.
     */
    private fun isExceedingMaxLines(editText: EditText): Boolean {
        val lineCount = editText.lineCount
        val maxLines = editText.maxLines
        return lineCount > maxLines
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRemarkInput() {
        // Caps input at 500 characters, the same limit the counter displays.
        mDatabind.remarkInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
        mDatabind.remarkInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so 12 characters display "12/500".
                mDatabind.countText.text = String.format("%d/500", s.toString().length)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mDatabind.remarkInput.setOnTouchListener { v, event ->
            onRemarkTouch(v, event)
        }
    }

    /**
     * Both callbacks only toast the request code and permission count, for example
     * "onPermissionsDenied:1201:2". A denial leaves the map without location, and no new request
     * is made here.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        ToastUtil.show("onPermissionsDenied:${requestCode}:${perms.size}")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        ToastUtil.show("onPermissionsGranted:${requestCode}:${perms.size}")
    }

    /**
     * 定位权限申请任务
     */
    @AfterPermissionGranted(1201)
    private fun locationTask() {
        // hasPermissions needs every entry in locationPermissions. If any is missing, the full set
        // is requested with code 1201, the same code the annotation listens for, so this method
        // runs again once all are granted.
        if (EasyPermissions.hasPermissions(this, *locationPermissions)) {
            // 权限已授予，初始化地图和定位
            initMap()
        } else {
            // 请求权限
            EasyPermissions.requestPermissions(
                this, getString(R.string.hint_request_permission), 1201, *locationPermissions
            )
        }
    }

    /**
     * aMap is assigned only here, and the location listener is registered here as well, so
     * onMyLocationChange never runs before aMap exists. setupUiSettings must come after the
     * assignment because setupLocationStyle uses aMap.
     */
    private fun initMap() {
        // 初始化AMap对象
        aMap = mapView.map
        // 设置地图属性
        setupUiSettings(aMap.uiSettings)
        // 启用定位功能
        aMap.isMyLocationEnabled = true
        aMap.setOnMyLocationChangeListener(this)
    }

    private fun setupUiSettings(uiSettings: UiSettings) {
        // 显示定位按钮
        uiSettings.isMyLocationButtonEnabled = true
        // 设置地图缩放控制器启用
        uiSettings.isZoomControlsEnabled = true
        // 设置启用地图缩放
        uiSettings.isZoomGesturesEnabled = true
        // 设置启用比例尺控件
        uiSettings.isScaleControlsEnabled = true
        // 设置启用指南针图层
        uiSettings.isCompassEnabled = true
        // 设置启用地图拖动
        uiSettings.isScrollGesturesEnabled = true
        // 设置启用地图倾斜
        uiSettings.isTiltGesturesEnabled = true
        // 设置启用定位按钮显示
        uiSettings.isMyLocationButtonEnabled = true
        setupLocationStyle()
    }

    private fun setupLocationStyle() {
        val myLocationStyle = MyLocationStyle()
        // Requests a location update every 5000 ms, so onMyLocationChange runs about every five
        // seconds. The stroke alpha of 180 out of 255 is about 70% opacity, and the fill alpha of
        // 10 is about 4%.
        myLocationStyle.interval(5000L)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.bgzw))
        myLocationStyle.strokeColor(Color.argb(180, 3, 145, 255))// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(2f)// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.argb(10, 0, 0, 180))  //设置圆形的填充颜色
        myLocationStyle.myLocationType(6)
        aMap.setMyLocationStyle(myLocationStyle)
    }

    @SuppressLint("SetTextI18n")
    override fun onMyLocationChange(location: Location?) {
        if (null != location) {
            // 定位成功，显示定位信息
            ToastUtil.show(
                "onMyLocationChange 定位成功 =" + location + "   lat: " + location.latitude +
                        "  lon: " + location.longitude
            )
            // If the location has no extras, the elvis operator returns here. Such a fix then
            // neither fills the address, moves the camera nor places the marker, although the
            // toast above has already shown.
            val errorCode = location.extras?.getInt("errorCode", 0) ?: return
            val errorInfo = location.extras?.getString("errorInfo")
            val locationType = location.extras?.getInt("locationType", 0) ?: return
            val latLng = LatLng(location.latitude, location.longitude)
            // Only the first fix with extras sets the address, the coordinates and the camera.
            // cameraMoved keeps later fixes from re-centring the map or overwriting the address.
            // The camera target is 0.001 degrees of latitude north of the fix, roughly 111 m, at
            // zoom 18.
            if (!cameraMoved) {
                address = location.extras?.getString("desc") ?: ""
                mDatabind.addressText.text = address
                longitude = location.longitude
                latitude = location.latitude
                // 首次定位，将地图移动到当前位置附近
                aMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(location.latitude + 0.001, location.longitude), 18f
                    )
                )
                cameraMoved = true
            }
            if (locationMarker == null) {
                // 添加定位标记（只有在第一次定位成功时才添加标记）
                locationMarker = aMap.addMarker(
                    MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .position(latLng)
                        .icon(
                            BitmapDescriptorFactory.fromResource(
                                R.drawable.location_marker_icon
                            )
                        )
                )
            }

            // 更新定位标记的位置
            updateMarker(latLng)
        } else {
            // 定位失败
            ToastUtil.show("onMyLocationChange 定位失败")
        }
    }

    private fun updateMarker(latLng: LatLng) {
        // Moves the marker only when it exists and its position differs from latLng, so repeated
        // identical fixes cause no update.
        if (locationMarker != null && (locationMarker!!.position == null || locationMarker!!.position != latLng)) {
            locationMarker!!.position = latLng
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_in_v2
    }

    override fun initStatusBar() {
        StatusBarUtil.setTranslucent(this, Color.TRANSPARENT, null)
        StatusBarUtil.setTransparent(this)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions. It then calls onPermissionsGranted or
        // onPermissionsDenied and, when everything was granted, the method annotated with the
        // matching code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * onResume, onPause, onSaveInstanceState and onDestroy each forward to mapView, which needs
     * these calls to run and release its rendering. They rely on initView having assigned mapView.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }
}

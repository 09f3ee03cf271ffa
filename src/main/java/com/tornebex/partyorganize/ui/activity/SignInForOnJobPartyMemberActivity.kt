/*
 * Runs the check-in screen for an on-the-job member, who must be located, write a remark and may
 * attach up to four images. initView reads the target from the intent, starts the MapView and asks
 * for location permissions, and once they are granted initMap turns on AMap's own location layer.
 * Each fix then goes to onMyLocationChange, which updates the stored position and redraws the red
 * line and target marker through updateLocationMarker and drawRouteLine. The submit button in
 * ProxyOnClick is blocked until a first fix exists. It uploads the images first and only then
 * sends the check-in, whose result createObserver handles.
 */
package com.tornebex.partyorganize.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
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
import android.widget.EditText
import androidx.activity.viewModels
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.luck.picture.lib.config.PictureConfig
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.databinding.ActivitySignInOnjobPartymemberBinding
import com.tornebex.partyorganize.ui.adapter.ImageMultileAdapter
import com.tornebex.partyorganize.util.DividerItemDecoration
import com.tornebex.partyorganize.viewmodel.FileUploadViewModel
import com.tornebex.partyorganize.viewmodel.SignInViewModel
import com.tornebex.partyorganize.viewmodel.parseState
import app.util.ImagePicker
import app.util.DisplayUtil
import app.kit.common.ext.ToastUtil
import pub.devrel.easypermissions.EasyPermissions
import app.statusbar.StatusBarUtil
import pub.devrel.easypermissions.AfterPermissionGranted

/**
 * Reports permission results to EasyPermissions and receives fixes from the AMap location layer
 * registered in initMap.
 */
class SignInForOnJobPartyMemberActivity : BaseActivity<SignInViewModel, ActivitySignInOnjobPartymemberBinding>(),
    EasyPermissions.PermissionCallbacks, AMap.OnMyLocationChangeListener  {

    /**
     * Given its view and Bundle in initView; the lifecycle overrides at the end forward each
     * callback to it.
     */
    private lateinit var mMapView: MapView
    /**
     * Only assigned in initMap, which runs after permissions are granted, so a map call made
     * before that would fail on the uninitialized lateinit.
     */
    private lateinit var aMap: AMap
    /**
     * Turns true on the first fix, whatever its error code, and stays true; onSignInClick uses it
     * as the gate for "located".
     */
    private var isFirstLocate = false
    private var locationMarker: Marker? = null
    /**
     * The last straight-line distance in meters from drawRouteLine, sent truncated to an integer
     * on submit.
     */
    private var distance = 0f
    /**
     * Read from the intent and left at 0.0 when the extra is missing or cannot be parsed.
     */
    private var targetLongitude = 0.0
    private var targetLatitude = 0.0
    /**
     * Stays 0.0 until the first fix, which is why submitting waits on isFirstLocate.
     */
    private var currentLongitude = 0.0
    private var currentLatitude = 0.0
    //绘制的连线
    private var distancePolyline: Polyline? = null
    //打卡地点的标记
    private var targetMarker: Marker? = null


    //定位权限请求
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * 定位权限
     */
    @AfterPermissionGranted(1201)
    private fun locationTask() {
        // On a successful request, the @AfterPermissionGranted(1201) annotation makes
        // EasyPermissions call this method again, and it then reaches initMap.
        if (EasyPermissions.hasPermissions(this, *locationPermissions)) {
            initMap()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.rationale_camera),
                1201,
                *locationPermissions
            )

        }
    }

    /**
     * 画打卡连线以及打卡远点标记
     */
    private fun drawRouteLine(firstLat: Double, firstLng: Double, secondLat: Double, secondLng: Double) {
        // The result is in meters and shown unrounded, e.g. "距离打卡地点123.45米"; the polyline and
        // marker below are removed before being re-added so that each fix leaves only one of each.
        distance = AMapUtils.calculateLineDistance(LatLng(firstLat, firstLng), LatLng(secondLat, secondLng))
        mDatabind.distanceText.text = "距离打卡地点" + distance + "米"

        distancePolyline?.remove()
        distancePolyline = aMap.addPolyline(
            PolylineOptions().add(LatLng(firstLat, firstLng)).add(LatLng(secondLat, secondLng))
                .color(Color.RED).width(10f)
        )

        targetMarker?.remove()
        targetMarker = aMap.addMarker(
            MarkerOptions().position(LatLng(secondLat, secondLng))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.sign_point)).anchor(1.0f, 1.0f)
        )
    }


    /**
     * Both callbacks only show a toast; the map is started through the annotated locationTask
     * instead.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        ToastUtil.show("onPermissionsDenied:$requestCode:${perms.size}")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        ToastUtil.show("onPermissionsGranted:$requestCode:${perms.size}")
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_sign_in_onjob_partymember
    }

    inner class ProxyOnClick{
        fun onSignInClick(){
            // The checks run in order: a blank remark is reported before a missing location fix.
            if(TextUtils.isEmpty(mDatabind.inputText.text.toString())){
                showToastMessage("请输入备注信息")
            }else if(!isFirstLocate){
                showToastMessage("正在定位，请稍后")
            }else{
                val pathArray = arrayListOf<String>()
                picAdapter.getMedia().forEach {
                    // On Android 10 and above the picker's Android Q path is used; otherwise the
                    // compressed file is preferred whenever compression ran.
                    val path = if (isAndroid10()) {
                        it.androidQToPath
                    } else {
                        if (it.isCompressed) it.compressPath else it.path
                    }
                    pathArray.add(path)
                }

                // The check-in is only sent from the success callback, so it always carries the
                // strings returned by a finished upload, in the same order.
                uploadViewModel.uploadFiles(
                    this@SignInForOnJobPartyMemberActivity,
                    arrayListOf(),
                    pathArray,
                    {
                        ToastUtil.show("上传进度  当前:${it.currentSize}  进度:${it.progress}   总大小:${it.totalSize}")
                    },
                    {
                        // Joins the returned items with commas and cuts off the final comma, so
                        // ["a","b"] builds "a,b," and sends "a,b".
                        val builder = StringBuffer()
                        if (it.size > 0) {
                            for (index in 0 .. it.size - 1) {
                                builder.append(it[index]).append(",")
                            }
                        }
                        // Position is sent as "lat,lng", and the distance is truncated rather than
                        // rounded, so 123.9 m is sent as "123".
                        viewModel.submitSignInOnJobPartyMembers(
                            signInId, address, "$currentLatitude,$currentLongitude", distance.toInt().toString(), builder.substring(0, builder.length - 1), mDatabind.inputText.text.toString()
                        )
                    },
                    {
                        showToastMessage(it.errorMsg)
                    },
                    true
                )
            }
        }
    }

    /**
     * True only when the EditText holds more lines than its maxLines, meaning its content has to
     * scroll.
     */
    private fun isLineOverflow(text: EditText): Boolean {
        val count: Int = text.lineCount
        val maxLines: Int = text.maxLines
        return count > maxLines
    }


    //上传图片和视频的管理
    private val uploadViewModel : FileUploadViewModel by viewModels()
    /**
     * Created lazily, on first use in initView when it is attached to the RecyclerView.
     */
    private val picAdapter : ImageMultileAdapter by lazy {
        ImageMultileAdapter(this, 4, isAndroid10(), false, 4, false)
    }

    private var signInId = ""
    private var address = ""

    /**
     * Calls are dispatched on the id of the clicked child view; other ids are ignored.
     */
    private val itemClickListener =
        ImageMultileAdapter.OnItemClickListener2 { v, position ->
            when (v.id) {
                //删除条目
                R.id.button_delete -> {
                    picAdapter.removeMedia(position)
                }
                //预览图片
                R.id.image_image -> {
                    ImagePicker.previewImages(this@SignInForOnJobPartyMemberActivity, position, picAdapter.getMedia())
                }
                //添加图片
                R.id.button_flout -> {
                    // The current selection is passed in along with the limit of 4, and the result
                    // comes back through onActivityResult under PictureConfig.CHOOSE_REQUEST.
                    ImagePicker.pickImages(
                        this@SignInForOnJobPartyMemberActivity,
                        4,
                        picAdapter.getMedia(),
                        false, PictureConfig.CHOOSE_REQUEST
                    )
                }
            }
        }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code must match the one passed to pickImages.
        if (Activity.RESULT_OK == resultCode && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val selectList = ImagePicker.obtainResult(data)
            // Replaces the whole adapter list with the picker's result, not appends to it.
            picAdapter.setMedia(selectList)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // A successful submit closes the screen; on error the user stays on it and can submit
        // again.
        viewModel.onJobPartyMembersResult.observe(this){
            parseState(it,
                onSuccess = {
                    showToastMessage("打卡成功")
                    finish()
                },
                onError = {
                    showToastMessage(it.errorMsg)
                })
        }
    }

    override fun initStatusBar() {
        // Status bar becomes translucent with alpha 0, with dark icons for a light background.
        StatusBarUtil.setTranslucent(this, 0, null)
        StatusBarUtil.setLightMode(this)
    }


    /**
     *  初始化用户位置显示的大头针的管理
     *  设置定位系统的样式
     */
    private fun applyLocationStyle() {
        val style = MyLocationStyle()
        // Interval is in milliseconds, so the location layer reports a fix about every five
        // seconds.
        style.interval(5000) //多长时间间隔定位一次
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.target_point)) //自定义定位图标
        style.strokeColor(Color.argb(180, 3, 145, 255)) // 设置圆形的边框颜色
        style.strokeWidth(2f)
        style.radiusFillColor(Color.argb(10, 0, 0, 180)) //设置圆形的填充颜色
        style.myLocationType(6)
        aMap.setMyLocationStyle(style)

    }

    /**
     *  更新定位点的位置并重画打卡连线
     */
    private fun updateLocationMarker(latLng: LatLng){
        // If no marker exists yet, the safe call below does nothing; onMyLocationChange creates it
        // beforehand.
        if (null == locationMarker || null == locationMarker!!.position || locationMarker!!.position != latLng) {
            locationMarker?.run {
                setPosition(latLng)
            }
        }
        // The line is drawn from currentLatitude/currentLongitude, the latest fix without an error.
        drawRouteLine(currentLatitude, currentLongitude, targetLatitude, targetLongitude)
    }

    /**
     * 设置地图系统的设置
     * @param mUiSettings UiSettings
     */
    private fun configureUiSettings(mUiSettings: UiSettings) {
        // Location-button flag is also set again at the end; the style is applied here, before
        // initMap turns the location layer on.
        mUiSettings.isMyLocationButtonEnabled = true // 是否显示定位按钮
        mUiSettings.isZoomControlsEnabled = true // 是否显示缩放按钮
        mUiSettings.isZoomGesturesEnabled = true // 是否可以手势缩放地图
        mUiSettings.isScaleControlsEnabled = true // 是否显示比例尺
        mUiSettings.isCompassEnabled = true // 是否显示指南针
        mUiSettings.isScrollGesturesEnabled = true // 地图是否可通过手势移动
        mUiSettings.isTiltGesturesEnabled = true // 地图是否可通过手势倾斜
        mUiSettings.isMyLocationButtonEnabled = true
        applyLocationStyle()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.iconImage.setOnClickListener { finish() }
        mDatabind.proxyOnClick = ProxyOnClick()

        try {
            // A parse error in one field exits the block and leaves later fields at their
            // defaults; e.g. a bad "Latitude" keeps both coordinates at 0.0 while signInId is
            // already set.
            signInId = intent.getStringExtra("signInId") ?: ""
            targetLatitude = intent.getStringExtra("Latitude")?.toDouble() ?: 0.0
            targetLongitude = intent.getStringExtra("longitude")?.toDouble() ?: 0.0 }
        catch ( e1: Exception) {}
        mMapView = mDatabind.mapView
        // Has to run before locationTask, since initMap reads the map from this view.
        mMapView.onCreate(savedInstanceState)
        setupRemarkInput()

        //设置列表的管理
        mDatabind.recyclerView.run {
            addItemDecoration(
                DividerItemDecoration(
                    this@SignInForOnJobPartyMemberActivity,
                    DividerItemDecoration.both,
                    DisplayUtil.dp2px(this@SignInForOnJobPartyMemberActivity,
                        8),
                    Color.WHITE
                )
            )
            adapter = picAdapter
            picAdapter.setOnItemClickListener(itemClickListener)
        }

        //设置地图的显示
        locationTask()
    }

    /**
     *  初始化备注输入框
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupRemarkInput() {
        // Caps the remark at 500 characters, which matches the "n/500" counter updated below.
        mDatabind.inputText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(500)
        )
        mDatabind.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mDatabind.countText.text = String.format("%d/500", s.toString().length)
            }

        })
        //防止scrollView和EditView的滑动事件滑动影响
        mDatabind.inputText.setOnTouchListener { v, event ->
            when (v.id) {
                R.id.et_input_remark -> {
                    //判断如果多行才禁用
                    if (isLineOverflow(mDatabind.inputText)) {
                        // While the text overflows, the parent is kept from taking the gesture so
                        // the EditText can scroll; releasing on ACTION_UP hands scrolling back to
                        // the parent.
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        if (event.action == MotionEvent.ACTION_UP) {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    // Returning false lets the EditText still process the touch for its cursor and
                    // scrolling.
                    false
                }
                else -> false
            }
        }
    }

    /**
     *  初始化地图
     */
    private fun initMap(){
        // The order matters: settings and style come first, then the layer is enabled, then this
        // activity is registered to receive the fixes.
        aMap = mMapView.map
        configureUiSettings(aMap.uiSettings)
        //设置定位系统
        aMap.isMyLocationEnabled = true
        aMap.setOnMyLocationChangeListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onMyLocationChange(location: Location?) {
        location?.run {
            ToastUtil.show("""onMyLocationChange 定位成功 =$location   lat: ${location.latitude}  lon: ${location.longitude}""")
            // A fix without extras ends handling here, so neither the stored coordinates nor the
            // line are updated.
            val bundle = location.extras ?: return

            val errorCode = bundle.getInt("errorCode")
            //errorInfo是错误信息，详见错误码表。
            val errorInfo = bundle.getString("errorInfo")
            //定位类型，可能为GPS WIFI等，具体可以参照官网的定位SDK介绍
            val locationType = bundle.getInt("locationType")

            val currentLatLng = LatLng(location.latitude, location.longitude)
            // Only the first fix sets the address and the camera. Each fix without an error moves
            // the stored coordinates, so the distance and the submitted position follow the user.
            if (isFirstLocate ==false) {
                // The address comes from the extras' "desc" string and is read only on the first
                // fix.
                address = bundle.getString("desc") ?: ""
                mDatabind.addressText.text = address
                currentLongitude = location.longitude
                currentLatitude = location.latitude
                //首次定位,移动地图到定位点附近
                aMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(location.latitude + 0.001, location.longitude),
                        18f
                    )
                )
                isFirstLocate = true
            }
            // Later fixes only move the stored position when their error code is 0; the marker
            // below still moves to every fix.
            if (errorCode == 0) {
                currentLongitude = location.longitude
                currentLatitude = location.latitude
            }

            // The marker is created once, centered on its icon, and afterwards only moved.
            if(null == locationMarker){
                //定位的时候定位点的icon
                locationMarker = aMap.addMarker(
                    MarkerOptions().position(currentLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker))
                        .anchor(0.5f, 0.5f)
                )
            }

            //用户定位的管理
            updateLocationMarker(currentLatLng)
        } ?: run {
            ToastUtil.show("""onMyLocationChange 定位失败""")
        }
    }

    /**
     * These forwards keep the MapView in step with the activity, since AMap's MapView depends on
     * its host passing on each lifecycle callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result to EasyPermissions is what triggers the callbacks above and the
        // annotated locationTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}

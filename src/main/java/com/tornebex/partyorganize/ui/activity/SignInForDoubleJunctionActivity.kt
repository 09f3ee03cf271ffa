/*
 * Runs a check-in screen. It reads a target id and coordinates from the launching intent, tracks
 * the device position on an AMap map, and draws a red line and marker from that position to the
 * target along with the straight-line distance. The user attaches up to four images and a remark
 * of at most 500 characters. signIn uploads the images first; only after the upload succeeds does
 * it submit the joined URLs, the address, the coordinates and the distance through
 * SignInViewModel. Map setup waits for the location permissions. The first location fix, which
 * sets isCameraMoved, is what allows a check-in to be submitted.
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
import com.tornebex.partyorganize.databinding.ActivitySignInDoubleJunctionBinding
import com.tornebex.partyorganize.ui.adapter.ImageMultileAdapter
import com.tornebex.partyorganize.util.DividerItemDecoration
import com.tornebex.partyorganize.viewmodel.FileUploadViewModel
import com.tornebex.partyorganize.viewmodel.SignInViewModel
import com.tornebex.partyorganize.viewmodel.parseState
import app.util.ImagePicker
import app.util.DisplayUtil
import common.kit.core.ext.log
import app.statusbar.StatusBarUtil
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * The activity receives EasyPermissions callbacks and AMap location updates itself; each location
 * update drives the marker, the line and the distance text.
 */
class SignInForDoubleJunctionActivity : BaseActivity<SignInViewModel,ActivitySignInDoubleJunctionBinding>(),EasyPermissions.PermissionCallbacks, AMap.OnMyLocationChangeListener {

    //地图
    private lateinit var mMapView: MapView
    private lateinit var aMap:AMap
    /**
     * Becomes true on the first location fix and never goes back to false. signIn refuses to
     * submit until then.
     */
    private var isCameraMoved = false
    private var myMarker: Marker? = null

    //两点 + 距离
    private var distance = 0f
    /**
     * The extra coordinates are the check-in target read from the intent; they stay 0.0 if missing
     * or unparsable. The current coordinates are the device position that is sent with the
     * check-in.
     */
    private var extraLongitude = 0.0
    private var extraLatitude = 0.0
    private var currentLongitude = 0.0
    private var currentLatitude = 0.0

    /**
     * Kept so each redraw can remove the previous line and target marker, leaving only one of each
     * on the map.
     */
    private var polyline: Polyline? = null
    private var destMarker: Marker? = null

    /**
     * Checked and requested together; initMap runs only when all three are held.
     */
    private val permissions: Array<String> =
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    /*上传图片*/
    private val uploadViewModel : FileUploadViewModel by viewModels()

    /*上传图片列表的适配器*/
    private val picAdapter: ImageMultileAdapter by lazy {
        ImageMultileAdapter(this, 4, isAndroid10(),false,4)
    }
    private var signInId:String = ""
    private var address:String = ""
    /**
     * EasyPermissions calls this method again once every permission for request code 1201 is
     * granted, so a successful first-time request still reaches initMap.
     */
    @AfterPermissionGranted(1201)
    private fun locationTask() {
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            initMap()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.map_location_for_sign),
                1201,
                *permissions
            )
        }
    }

    /**
     * Takes the distance in metres from AMapUtils.calculateLineDistance and shows the raw float,
     * for example 152.37. The stored value is later truncated for the check-in. Anchor (1,1) puts
     * the icon's bottom-right corner on the target point.
     */
    private fun updateDistanceLine(
        currentLat: Double,
        currentLng: Double,
        extraLat: Double,
        extraLng: Double
    ) {
        // 计算距离
        distance = AMapUtils.calculateLineDistance(
            LatLng(currentLat, currentLng),
            LatLng(extraLat, extraLng)
        )
        mDatabind.distanceView.text = "距离打卡地点${distance}米"

        // 移除旧线段
        polyline?.remove()
        // 画新线
        val options = PolylineOptions()
            .add(LatLng(currentLat, currentLng))
            .add(LatLng(extraLat, extraLng))
            .color(Color.RED)
            .width(10f)
        polyline = aMap.addPolyline(options)

        // 移除旧标记
        destMarker?.remove()
        // 添加终点标记
        destMarker = aMap.addMarker(
            MarkerOptions()
                .position(LatLng(extraLat, extraLng))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_red))
                .anchor(1f, 1f)
        )
    }

    /**
     * True when the text wraps past maxLines, meaning the field has content to scroll.
     */
    private fun isLineOverflow(text: EditText): Boolean {
        return text.lineCount > text.maxLines
    }

    /**
     * Denial is only logged, so the map never starts location and check-in stays blocked at the
     * "locating" toast.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        "onPermissionsDenied:${requestCode}:${perms.size}".log()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        "onPermissionsGranted:${requestCode}:${perms.size}".log()
    }
    /**
     * The filter caps the remark at 500 characters, and the counter shows the current length, for
     * example 37 characters gives "37/500".
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initRemarkInput() {
        mDatabind.inputEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
        mDatabind.inputEdit.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mDatabind.countView.text = String.format("%d/500", s.toString().length)
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

            },
        )
        // While the remark overflows, the parent is asked not to intercept touches so the field
        // can scroll itself, and interception is released on ACTION_UP. Returning false leaves
        // normal EditText handling in place. Nothing happens unless the view's id is
        // et_input_remark.
        mDatabind.inputEdit.setOnTouchListener { v, event ->
            if (v.id == R.id.et_input_remark) {
                if (isLineOverflow(mDatabind.inputEdit)) {
                    v.parent.requestDisallowInterceptTouchEvent(
                        true,
                    )
                    if (event.action == MotionEvent.ACTION_UP) {
                        v.parent.requestDisallowInterceptTouchEvent(
                            false,
                        )
                    }
                }
            }
            false
        }

    }


    override fun createObserver() {
        super.createObserver()
        // A successful submission toasts and closes the screen; a failure toasts the error message
        // and leaves the form as it is.
        viewModel.doubleJunctionResult.observe(this) {
            parseState(it,{
                showToastMessage("打卡成功")
                finish()
            },
                {
                    showToastMessage(it.errorMsg)
                }
                )
        }
    }

    private fun initMap() {
        // aMap is first assigned here, so applyUiSettings and setLocationStyle must run after this
        // line. Registering the listener is what starts onMyLocationChange calls.
        aMap = mMapView.map
        //设置显示定位按钮 并且可以点击
        applyUiSettings(aMap.uiSettings)
        aMap.setMyLocationEnabled(true)
        aMap.setOnMyLocationChangeListener(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTranslucent(this, Color.TRANSPARENT, null)
        StatusBarUtil.setLightMode(this)
    }

    /*
     * 设置UI控件
     */
    private fun applyUiSettings(uiSettings:UiSettings) {
        //显示“定位”按钮，是否显示定位按钮。
        uiSettings.isMyLocationButtonEnabled = true
        //是否显示缩放按钮。
        uiSettings.isZoomControlsEnabled = true
        //手势缩放地图。
        uiSettings.isZoomGesturesEnabled = true
        //是否显示比例尺。
        uiSettings.isScaleControlsEnabled = true
        //是否显示指南针。
        uiSettings.isCompassEnabled = true
        uiSettings.isScrollGesturesEnabled = true // 是否可以拖动地图。
        uiSettings.isTiltGesturesEnabled = true // 是否可以倾斜地图。
        uiSettings.isMyLocationButtonEnabled = true //显示默认的定位按钮
        // Runs last because it reads aMap, which initMap has just assigned.
        setLocationStyle()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.iconView.setOnClickListener {
            finish()
        }

        mDatabind.setProxyOnClick(
            ProxyOnClick()
        )
        /*获取打卡的id*/
        try {
            // The keys are case-sensitive as written. A non-numeric latitude throws, which skips
            // reading longitude and leaves both at 0.0.
            signInId = intent.getStringExtra("signInId") ?: ""
            extraLatitude = intent.getStringExtra("Latitude")?.toDouble() ?: 0.0
            extraLongitude = intent.getStringExtra("longitude")?.toDouble() ?: 0.0
        }catch (e:Exception) {
        }
        mMapView = mDatabind.mapView
        //创建地图
        mMapView.onCreate(savedInstanceState)
        initRemarkInput()



        /*上传图片*/
        mDatabind.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this@SignInForDoubleJunctionActivity,
                DividerItemDecoration.both,
                DisplayUtil.dp2px(this@SignInForDoubleJunctionActivity, 8),
                Color.WHITE,
            ),
        )
        mDatabind.recyclerView.adapter = picAdapter
        picAdapter.setOnItemClickListener(onItemClickListener)

        locationTask()
    }
    private val onItemClickListener =
        object : ImageMultileAdapter.OnItemClickListener2 {
            @SuppressLint("SetTextI18n")
            override fun onItemClick(view: View, position: Int) {
                when (view.id) {
                    // The current media is passed in so earlier choices stay selected, with a
                    // limit of four. The result returns through onActivityResult under
                    // CHOOSE_REQUEST.
                    R.id.button_flout -> {
                        /*选择图片*/
                        ImagePicker.pickImages(
                            this@SignInForDoubleJunctionActivity,
                            4,
                            picAdapter.getMedia(),
                            false,
                            PictureConfig.CHOOSE_REQUEST,
                        )
                    }
                    R.id.image_image ->
                        ImagePicker.previewImages(
                            this@SignInForDoubleJunctionActivity,
                            position,
                            picAdapter.getMedia(),
                        )
                    // Removes the image at the tapped position from the list that signIn later
                    // uploads.
                    R.id.button_delete -> picAdapter.removeMedia(position)
                }
            }
        }
    /*设置logo*/
    private fun setLocationStyle() {
        // 设置蓝点的定位的类型
        val locationStyle = MyLocationStyle()
        // Asks for a location update every 5000 ms, and each update redraws the line and distance.
        locationStyle.interval(5000)
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker))
        locationStyle.strokeColor(Color.argb(180,3,145,255))
        locationStyle.strokeWidth(2.0f)
        locationStyle.radiusFillColor(Color.argb(10,  0, 0, 180))
        locationStyle.myLocationType(6)
        aMap.setMyLocationStyle(locationStyle)
    }
    inner class ProxyOnClick {

        fun signIn() {
            // An image, a non-empty remark and a location fix are required before anything is
            // uploaded.
            if (picAdapter.getMedia().isNullOrEmpty()) {
                showToastMessage("请选择图片")
                return
            }
            if (TextUtils.isEmpty(mDatabind.inputEdit.text.toString())) {
                showToastMessage("请输入备注信息")
                return
            }
            if (!isCameraMoved) {
                showToastMessage("正在定位，请稍后")
                return
            }
            // Picks one local path per image. On Android 10 it uses androidQToPath; otherwise it
            // uses the compressed path when compression ran, else the original path.
            val chooseList = ArrayList<String>()
            for (i in 0 until picAdapter.getMedia().size) {
                /*过滤地址*/
                val media = picAdapter.getMedia()[i]
                val imagePath =
                    if (isAndroid10()) {
                        media.androidQToPath
                    } else {
                        if (media.isCompressed) {
                            media.compressPath
                        } else {
                            media.path
                        }
                    }
                chooseList.add(imagePath)
            }
            // The callbacks run in order: progress is only logged, success builds and submits the
            // check-in, and an upload error toasts without submitting.
            uploadViewModel.uploadFiles(
                this@SignInForDoubleJunctionActivity,
                arrayListOf(),
                chooseList,
                {
                    "上传进度  当前:${it.currentSize}  进度:${it.progress}   总大小:${it.totalSize}".log()
                },
                { uploadResult ->
                    val buffer = StringBuffer()
                    // Joins the uploaded results with commas and then drops the trailing comma, so
                    // ["a","b"] gives "a,b," and then "a,b".
                    for (i in uploadResult.indices) {
                        buffer.append(uploadResult[i]).append(",")
                    }
                    // The location goes as "lat,lng", and the distance is truncated to whole
                    // metres, so 152.9 becomes "152".
                    viewModel.submitSignInDoubleJunction(
                        signInId,
                        address,
                        "$currentLatitude,$currentLongitude",
                        distance.toInt().toString(),
                        buffer.substring(0,buffer.length - 1),
                        mDatabind.inputEdit.text.toString()
                    )
                },
                { uploadError ->
                    showToastMessage(uploadError.errorMsg)
                },
                true,
            )
        }
    }

    /*移动自己标记位置*/
    private fun moveMarker(location: LatLng) {
        if (myMarker != null) {
            // Moves the marker only when its position differs from the new fix.
            if (myMarker?.position == null || myMarker?.position != location) {
                myMarker?.position = location
            }
        }
        // The line uses the stored current coordinates rather than location. After a fix with an
        // error, the marker moves but the line still starts at the last error-free position.
        updateDistanceLine(
            currentLatitude, currentLongitude,
            extraLatitude, extraLongitude
        )
    }
    @SuppressLint("SetTextI18n")

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code must match the one passed to ImagePicker.pickImages.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            /*选择图片*/
            val selectList = ImagePicker.obtainResult(data)
            // Replaces the adapter's whole list with the picker result, which already includes the
            // images passed in.
            picAdapter.setMedia(selectList)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // MapView does not track the activity lifecycle on its own, so onDestroy, onPause,
        // onResume and onSaveInstanceState are each forwarded to it.
        mMapView.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun onMyLocationChange(location: Location?) {
        if (location != null) {
            (
                "onMyLocationChange 定位成功 ="
                        + "$location" + "   lat: " + location.latitude + "  lon: " + location.longitude
            ).log()
            // A fix without extras is dropped entirely: no address, position or marker update.
            val bundle = location.extras ?: return
            val errorCode = bundle.getInt("errorCode")
            val errorInfo = bundle.getString("errorInfo")
            // 定位类型
            val locationType = bundle.getInt("locationType")
            val latLngMy = LatLng(location.latitude, location.longitude)
            //第一次的时候附近
            if (!isCameraMoved) {
                // The first fix is stored and sets isCameraMoved even when it carries an error
                // code. The camera goes to zoom 18 with its target 0.001 degrees of latitude north
                // of the fix.
                address = bundle.getString("desc") ?: ""
                mDatabind.addressView.text = address
                currentLongitude = location.longitude
                currentLatitude = location.latitude
                aMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(location.latitude + 0.001, location.longitude),
                        18f
                    )
                )
                isCameraMoved = true
            }
            // Later fixes without an error move the position the distance and the check-in use.
            if (errorCode == 0) {
                // The error check applies to the first fix too, but by then the first-fix branch
                // has already stored the position.
                currentLongitude = location.longitude
                currentLatitude = location.latitude
            }
            // The device marker is created once and centred on the point; every later fix only
            // moves it.
            if (myMarker == null) {
                myMarker = aMap.addMarker(
                    MarkerOptions().position(latLngMy)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.point))
                        .anchor(0.5f, 0.5f)
                )
            }
            //标记位置一直动
            moveMarker(latLngMy)
        } else {
            "onMyLocationChange 定位失败".log()
        }

    }

    override fun getLayoutId(): Int {
        // Supplies the layout that BaseActivity binds as mDatabind.
        return R.layout.activity_sign_in_double_junction
    }


    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // re-run locationTask for request 1201.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState)
    }


}

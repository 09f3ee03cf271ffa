/*
 * CheckInScreenTest supplies what a device gives the check-in screens: a signed-in user with
 * leftover starts drained, a granted location permission and a location, photo files in the cache
 * directory, and gallery results. The three test classes open each check-in screen and feed it
 * locations and photos. They then read the record the stub server stored or check the toast a
 * validation step showed. Picking follows a fixed order. The list is laid out and its add cell
 * tapped. The for-result start is checked for request 188, and the files come back as the
 * gallery's answer.
 */
package com.tornebex.partyorganize

import android.app.Activity
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.Navigator
import com.amap.api.maps.AMap
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tornebex.partyorganize.ui.activity.DoubleJunctionActivity
import com.tornebex.partyorganize.ui.activity.OnJobPartyMembersActivity
import com.tornebex.partyorganize.ui.activity.SignInForDoubleJunctionActivity
import com.tornebex.partyorganize.ui.activity.SignInForOnJobPartyMemberActivity
import com.tornebex.partyorganize.ui.activity.SignInForV2Activity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64

/** The check-in screens' device part: location permission and fix, the gallery's answer. */
abstract class CheckInScreenTest : AppTest() {
    /**
     * Default photo contents, decoded once per test instance and written by photo().
     */
    private val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")

    protected fun signedIn(phone: String, password: String = "123456") {
        signIn(phone, password)
        // Signing in can queue starts on the application; they are drained so that the next start
        // a test follows is one it caused itself.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
    }

    /** Grants the location request the screen made (1201), then hands the map's listener a fix. */
    protected fun <T> located(screen: T, lat: Double, lng: Double, desc: String) where T : Activity, T : AMap.OnMyLocationChangeListener {
        val asked = shadowOf(screen).lastRequestedPermission
        // Fails unless the screen's latest permission request used this code, so the screen must
        // have asked before this helper runs.
        assertEquals(1201, asked.requestCode)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        // An all-zero result array reports PERMISSION_GRANTED for every requested permission,
        // matching the grant just made.
        screen.onRequestPermissionsResult(1201, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // The address travels in the location's extras under "desc"; the tests expect it shown as
        // the screen's address.
        screen.onMyLocationChange(Location("gps").apply {
            latitude = lat
            longitude = lng
            extras = Bundle().apply { putString("desc", desc) }
        })
    }

    /**
     * Passing ByteArray(0) gives a zero-length photo, as the upload-error test does.
     */
    protected fun photo(name: String, bytes: ByteArray = png) =
        File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(bytes) }

    private fun laidOut(list: RecyclerView) = list.apply {
        // Pending work such as adapter updates after a pick runs first, so newly added cells get
        // measured.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // AT_MOST 4000 lets the list wrap its content, and layout uses the measured height, so
        // only rows that fit become children.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * Each attached child contributes its view with this id if it has one, and views not shown are
     * dropped. For example, after two photos are picked, image_image yields two cells.
     */
    protected fun cells(list: RecyclerView, id: Int): List<View> =
        laidOut(list).let { (0 until it.childCount).mapNotNull { i -> it.getChildAt(i).findViewById<View?>(id) }.filter { v -> v.isShown } }

    /** Taps the add cell and answers the picker (request 188) as the gallery would, with these files. */
    protected fun pick(activity: Activity, list: RecyclerView, vararg files: File) {
        // single() fails unless exactly one visible add cell exists.
        cells(list, R.id.button_flout).single().performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(188, picker.requestCode)
        // Path, real path and Android Q path all name the same file, so whichever one the screen
        // reads finds it.
        val media = files.map { f -> LocalMedia().apply { path = f.path; realPath = f.path; androidQToPath = f.path; mimeType = "image/png" } }
        // The activity receives RESULT_OK with the media list packed by PictureSelector, as if the
        // picker had returned.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(ArrayList(media)))
    }

    protected fun submitted(activity: Activity): Map<String, String> {
        // A successful submission finishes the screen. Only then are the toast and the server's
        // last stored check-in read.
        waitFor("check-in") { activity.isFinishing }
        assertEquals("打卡成功", latestToast())
        // last() throws if the server stored no check-in.
        return server.checkIns().last()
    }

    protected fun toastAfter(what: String, action: () -> Unit): String {
        // Clearing toasts first means the wait sees only toasts caused by action.
        ShadowToast.reset()
        action()
        // Progress toasts are skipped. A null toast keeps waiting, because null == false is false,
        // so the wait ends on the first other toast.
        waitFor(what) { latestToast()?.startsWith("上传进度") == false }
        return latestToast()!!
    }
}

class CheckInV2Test : CheckInScreenTest() {
    private fun open(type: Int): SignInForV2Activity {
        // A bare Activity hosts the start Navigator.openSignInV2 queues, which follow then builds.
        val host = launch(Activity::class.java)
        Navigator.openSignInV2(host, type)
        return follow(host, SignInForV2Activity::class.java)
    }

    @Test
    fun doubleJunctionCheckInWithFundsIsRecorded() {
        signedIn("13800000001")
        // The type passed here comes back in the record as SginID: 1 here, 2 in the other tests.
        val screen = open(1)
        located(screen, 39.9151, 116.4039, "光明社区党群服务中心")
        assertEquals("光明社区党群服务中心", screen.mDatabind.addressText.text.toString())
        val file = photo("a.png")
        // The second file is deleted before being picked, so the record's single ImagesURL must
        // map to a.png's bytes.
        pick(screen, screen.mDatabind.recyclerView, file, photo("gone.png").apply { delete() })
        screen.mDatabind.checkBoxThree.isChecked = true
        screen.mDatabind.fundsInput.setText("200")
        screen.mDatabind.remarkInput.setText("清理楼道")
        // The four-character remark gives 4/500, counted in characters.
        assertEquals("4/500", screen.mDatabind.countText.text.toString())
        screen.mDatabind.button.performClick()
        val record = submitted(screen)
        assertEquals("ShuangjieShuangLianViewSign", record["endpoint"])
        assertEquals("1", record["SginID"])
        assertEquals("光明社区党群服务中心", record["Address"])
        assertEquals("清理楼道", record["Title"])
        assertEquals("1", record["IsZj"])
        assertEquals("200", record["ZjMoney"])
        assertEquals("0", record["IsShiWu"])
        // uploads() maps each stored URL to the bytes received, compared byte for byte with the
        // file.
        assertArrayEquals(file.readBytes(), server.uploads()[record["ImagesURL"]])
    }

    @Test
    fun requiredPhotoAndRemarkThenSubmitRefused() {
        signedIn("13800000005", "pass11")
        val screen = open(2)
        // With no photo, submitting is refused before the remark is checked.
        assertEquals("请选择图片", toastAfter("photo check") { screen.mDatabind.button.performClick() })
        pick(screen, screen.mDatabind.recyclerView, photo("a.png"), photo("b.png"))
        val list = screen.mDatabind.recyclerView
        assertEquals(2, cells(list, R.id.image_image).size)
        Thread.sleep(800)
        // Tapping the second image cell starts the preview with position 1, the cell's index.
        cells(list, R.id.image_image)[1].performClick()
        val preview = shadowOf(screen).nextStartedActivity
        assertEquals(PictureExternalPreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(1, preview.getIntExtra("position", -1))
        // Deleting the first cell leaves one image cell.
        cells(list, R.id.button_delete)[0].performClick()
        assertEquals(1, cells(list, R.id.image_image).size)
        assertEquals("请输入备注信息", toastAfter("remark check") { screen.mDatabind.button.performClick() })
        screen.mDatabind.remarkInput.setText("志愿服务")
        // For this account the submission is refused with "暂无权限": the screen stays open and no
        // check-in is stored.
        assertEquals("暂无权限", toastAfter("refusal") { screen.mDatabind.button.performClick() })
        assertFalse(screen.isFinishing)
        assertTrue(server.checkIns().isEmpty())
    }

    @Test
    fun inOfficeCountsComeFromTheProfile() {
        signedIn("13800000004")
        val screen = open(2)
        pick(screen, screen.mDatabind.recyclerView, photo("a.png"))
        screen.mDatabind.checkBoxOne.performClick()
        screen.mDatabind.checkBoxFour.performClick()
        // With boxes one and four checked, this account's two count texts read 5 and 2.
        assertEquals(listOf("5", "2"), listOf(screen.mDatabind.countDzbText.text.toString(), screen.mDatabind.countFwText.text.toString()))
        // Unchecking box four means the record carries ZhiYuanHuoDong 0 and no
        // ZhiYuanHuoDongCount, while XiaoQuDang 1 with count 5 remains.
        screen.mDatabind.checkBoxFour.performClick()
        screen.mDatabind.remarkInput.setText("入户走访")
        screen.mDatabind.button.performClick()
        val record = submitted(screen)
        assertEquals(listOf("2", "1", "5", "0", null), listOf("SginID", "XiaoQuDang", "XiaoQuDangCount", "ZhiYuanHuoDong", "ZhiYuanHuoDongCount").map { record[it] })
    }
}

class CheckInDoubleJunctionTest : CheckInScreenTest() {
    @Test
    fun checkInAtRunningActivityIsRecordedWithDistance() {
        signedIn("13800000001")
        val list = launch(DoubleJunctionActivity::class.java)
        // This account's list holds three activities: index 0 opens the check-in screen, and index
        // 1 shows a dialog containing "未开始".
        waitFor("activities") { list.mDatabind.recyclerView.adapter!!.itemCount == 3 }
        list.mDatabind.recyclerView.clickItem(0)
        val screen = follow(list, SignInForDoubleJunctionActivity::class.java)
        // Two locations are given. The second is the one the record keeps as
        // "39.915119,116.404963", and the distance is taken from it.
        located(screen, 39.9, 116.39, "光明社区东门")
        located(screen, 39.915119, 116.404963, "光明社区东门")
        assertEquals("光明社区东门", screen.mDatabind.addressView.text.toString())
        // The distance text must read 80 to 89 metres with decimals, consistent with Mi in 80..90
        // below.
        assertTrue(screen.mDatabind.distanceView.text.toString().matches(Regex("距离打卡地点8[0-9]\\.[0-9]+米")))
        pick(screen, screen.mDatabind.recyclerView, photo("a.png"), photo("b.png"))
        screen.mDatabind.inputEdit.setText("环境整治")
        screen.mDatabind.submitButton.performClick()
        val record = submitted(screen)
        assertEquals("QianDaoShuangjieShuangLian", record["endpoint"])
        assertEquals("101", record["QianDaoID"])
        assertEquals("39.915119,116.404963", record["latitude"])
        assertTrue(record["Mi"]!!.toInt() in 80..90)
        // Two pictures give two comma-separated upload URLs.
        assertEquals(2, record["ImagesURL"]!!.split(",").size)
        assertEquals("环境整治", record["str"])
    }

    @Test
    fun closedActivitiesWarnAndChecksAndUploadErrorShow() {
        signedIn("13800000001")
        val list = launch(DoubleJunctionActivity::class.java)
        waitFor("activities") { list.mDatabind.recyclerView.adapter!!.itemCount == 3 }
        list.mDatabind.recyclerView.clickItem(1)
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().contains("未开始"))
        assertNull(shadowOf(list).nextStartedActivity)
        list.mDatabind.recyclerView.clickItem(0)
        val screen = follow(list, SignInForDoubleJunctionActivity::class.java)
        assertEquals("请选择图片", toastAfter("photo check") { screen.mDatabind.submitButton.performClick() })
        // The zero-length photo passes the picker and the photo check but fails at upload. That is
        // why the submit after the location ends with "请选择图片" and nothing is stored.
        pick(screen, screen.mDatabind.recyclerView, photo("empty.png", ByteArray(0)))
        assertEquals("请输入备注信息", toastAfter("remark check") { screen.mDatabind.submitButton.performClick() })
        screen.mDatabind.inputEdit.setText("环境整治")
        // With the photo and remark present but no location yet, submitting is refused with
        // "正在定位，请稍后".
        assertEquals("正在定位，请稍后", toastAfter("no fix yet") { screen.mDatabind.submitButton.performClick() })
        located(screen, 39.915119, 116.404963, "光明社区东门")
        assertEquals("请选择图片", toastAfter("upload error") { screen.mDatabind.submitButton.performClick() })
        assertTrue(server.uploads().isEmpty() && server.checkIns().isEmpty())
    }
}

class CheckInOnJobTest : CheckInScreenTest() {
    @Test
    fun checkInAtRunningActivityIsRecorded() {
        signedIn("13800000004")
        val list = launch(OnJobPartyMembersActivity::class.java)
        waitFor("activities") { list.mDatabind.recyclerView.adapter!!.itemCount == 3 }
        list.mDatabind.recyclerView.clickItem(0)
        val screen = follow(list, SignInForOnJobPartyMemberActivity::class.java)
        // Two locations again. Measured from the second, the distance must read 110 or 111 metres
        // with decimals, and the record's Mi is 111.
        located(screen, 39.9, 116.35, "和平路路口")
        located(screen, 39.914818, 116.363625, "和平路路口")
        assertTrue(screen.mDatabind.distanceText.text.toString().matches(Regex("距离打卡地点11[01]\\.[0-9]+米")))
        assertEquals("和平路路口", screen.mDatabind.addressText.text.toString())
        pick(screen, screen.mDatabind.recyclerView, photo("a.png"))
        screen.mDatabind.inputText.setText("交通劝导")
        screen.mDatabind.button.performClick()
        val record = submitted(screen)
        assertEquals("QianDaoDangYuanHuoDong", record["endpoint"])
        assertEquals("201", record["QianDaoID"])
        assertEquals("39.914818,116.363625", record["latitude"])
        assertEquals("111", record["Mi"])
        assertEquals("交通劝导", record["str"])
    }

    @Test
    fun remarkRequiredAndNoPhotoSubmitsNothing() {
        signedIn("13800000004")
        // Launched directly: no activity is chosen from a list and no photo is picked.
        val screen = launch(SignInForOnJobPartyMemberActivity::class.java)
        assertEquals("请输入备注信息", toastAfter("remark check") { screen.mDatabind.button.performClick() })
        screen.mDatabind.inputText.setText("交通劝导")
        // The remark toast came first even though no photo was picked; the location check follows
        // it.
        assertEquals("正在定位，请稍后", toastAfter("no fix yet") { screen.mDatabind.button.performClick() })
        located(screen, 39.914818, 116.363625, "和平路路口")
        ShadowToast.reset()
        screen.mDatabind.button.performClick()
        // Real time and a looper run give any upload or submission a chance to start before the
        // assertion expects none.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // only the map's own location toasts may show meanwhile
        assertTrue("${latestToast()}", server.checkIns().isEmpty() && !screen.isFinishing && latestToast()?.startsWith("onMyLocationChange") != false)
    }
}

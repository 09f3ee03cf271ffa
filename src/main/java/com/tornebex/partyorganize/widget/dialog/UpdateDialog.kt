/*
 * Builds an update dialog that downloads an installer package, shows its progress and starts
 * installation. A tap on the download button passes a storage permission check to downloadApk,
 * whose coroutine switches to the downloading layout, updates the bar and button from the progress
 * callback, and ends in resetToIdle after success or failure. The downloading and downloaded flags
 * and apkFile decide what a later tap does: ignore it, install the stored file, or download again.
 */
package com.tornebex.partyorganize.widget.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.widget.NumberProgressBar
import com.jason.mvvm.base.dialog.BaseDialog
import com.jason.mvvm.coroutine.BaseLifeScope
import app.network.exception.ExceptionHandler
import app.util.AppInfoUtil
import app.util.DownloadUriConverter
import app.util.UriFileResolver
import com.jason.mvvm.base.dialog.DialogAnim
import app.kit.common.ext.ToastUtil
import kotlinx.coroutines.Dispatchers
import rxhttp.toDownload
import rxhttp.wrapper.param.RxHttp
import java.io.File
import java.net.URI

class UpdateDialog {
    class Builder(activity: FragmentActivity) :
        BaseDialog.Builder<Builder>(activity), View.OnClickListener {
        /**
         * Also read by resetToIdle, which keeps the close button hidden and the dialog
         * uncancellable while this is true.
         */
        private var hideClose = false
        private var downloading = false
        private var downloaded = false
        private var apkFile: File? = null

        private var downloadUrl: String = ""

        init {
            setAnimStyle(DialogAnim.ANIM_DEFAULT)
            setLayout(R.layout.dialog_update)
            setCancelable(false)
        }

        /**
         * Declared after the init block that calls setLayout, since Kotlin runs property
         * initialisers and init blocks in source order.
         */
        private val titleView: TextView = findViewById(R.id.tv_title)
        private val versionNameView: TextView = findViewById(R.id.tv_version_name)
        private val contentView: TextView = findViewById(R.id.tv_content)
        private val progressBar: NumberProgressBar = findViewById(R.id.progress_download)
        private val downloadButton: MaterialButton = findViewById(R.id.btn_download_install)
        private val closeButton: ImageView = findViewById(R.id.image_close)

        init {
            downloadButton.setOnClickListener(this)
            closeButton.setOnClickListener(this)

            contentView.movementMethod = ScrollingMovementMethod.getInstance()
        }

        override fun onClick(v: View) {
            if (v === closeButton) {
                dismiss()
            } else if (v === downloadButton) {
                // After a finished download a tap installs the stored file if it is still a
                // regular file and otherwise downloads again; before that, taps during a running
                // download are ignored.
                if (downloaded) {
                    if (apkFile != null && apkFile!!.isFile) {
                        AppInfoUtil.installApk(context, apkFile!!)
                    } else {
                        checkPermissionsAndDownload()
                    }
                } else {
                    if (downloading) {
                        return
                    }

                    checkPermissionsAndDownload()
                }
            }
        }

        fun setDownloadUrl(url: String): Builder {
            this.downloadUrl = url

            return this
        }

        fun setHideCloseButton(hideClose: Boolean): Builder {
            this.hideClose = hideClose
            closeButton.visibility = if (hideClose) View.GONE else View.VISIBLE
            // Hiding the close button also turns off cancelling; false turns both back on.
            setCancelable(!hideClose)
            return this
        }

        fun setContent(text: CharSequence): Builder {
            contentView.text = text

            return this
        }


        fun setVersionName(name: CharSequence): Builder {
            versionNameView.text = name

            return this
        }

        /**
         * Needs both storage permissions; when either is missing this method only requests both
         * with code 1001 and does not start the download itself.
         */
        private fun checkPermissionsAndDownload() {
            val writePermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val readPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)

            if (writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED) {
                downloadApk()
            } else {
                ActivityCompat.requestPermissions(
                    getActivity(),
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    1001
                )
            }
        }

        private fun downloadApk() {
            // Cancelling stays off for the whole download; resetToIdle turns it back on unless the
            // close button is hidden.
            setCancelable(false)

            // The first block does the download, the second maps the error through
            // ExceptionHandler, and the third switches to the downloading layout.
            BaseLifeScope().launch(
                {
                    // 下载进度回调中更新进度条和按钮文字
                    val uri = RxHttp.get(downloadUrl).toDownload(DownloadUriConverter(context), Dispatchers.Main) {
                        val progress = it.progress
                        ToastUtil.show("当前进度:" + progress + "  已下载:" + it.currentSize + "   总大小:" + it.totalSize)
                        progressBar.progress = progress

                        if (progress < 100) {
                            downloadButton.text = "下载中..."
                        } else {
                            downloadButton.text = "下载完成"
                        }
                    }.await()

                    ToastUtil.show("下载完成:" + uri)

                    downloadButton.text = "安装"
                    // Set before the file is resolved, so if apkFile ends up null a later tap
                    // finds downloaded true without a file and downloads again.
                    downloaded = true

                    // Android 10 及以上通过 Uri 解析出文件
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        apkFile = UriFileResolver.resolveFile(context, uri)
                    } else {
                        // Below Android 10 the Uri string is parsed as a java.net.URI, and the
                        // File constructor accepts only an absolute hierarchical file-scheme URI.
                        apkFile = File(URI(uri.toString()))
                    }

                    val pkgFile = apkFile
                    if (pkgFile != null) {
                        AppInfoUtil.installApk(context, pkgFile)
                    }
                    // The button comes back labelled for install and downloaded stays true, so a
                    // later tap installs the same file again.
                    resetToIdle()
                },

                {
                    // downloaded stays false from showDownloadingUi, so the next tap starts a
                    // fresh download.
                    downloadButton.text = "下载失败"
                    resetToIdle()

                    val appException = ExceptionHandler.handle(it)
                    Toast.makeText(
                        context,
                        "${appException.errCode}-${appException.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                },

                {
                    showDownloadingUi()
                }

            )
        }

        private fun resetToIdle() {
            progressBar.progress = 0
            progressBar.visibility = View.GONE
            downloadButton.visibility = View.VISIBLE
            downloading = false

            if (!hideClose) {
                setCancelable(true)
                closeButton.visibility = View.VISIBLE
            }
        }

        /**
         * Clears downloaded so any earlier result is dropped, and sets downloading, which onClick
         * checks to ignore taps.
         */
        private fun showDownloadingUi() {
            downloading = true
            downloaded = false
            closeButton.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            downloadButton.visibility = View.GONE
            downloadButton.text = "开始下载..."
        }
    }
}

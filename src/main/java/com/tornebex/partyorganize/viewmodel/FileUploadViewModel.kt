package com.tornebex.partyorganize.viewmodel

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.state.Resource
import com.tornebex.partyorganize.data.repository.FileUploadRepository
import com.tornebex.partyorganize.http.exception.AppException
import com.jason.mvvm.base.viewmodel.BaseViewModel
import rxhttp.wrapper.entity.Progress
import java.io.File

class FileUploadViewModel : BaseViewModel() {
    val uploadState = MutableLiveData<Resource<String>>()

    private val uploadRepository: FileUploadRepository by lazy {
        FileUploadRepository()
    }

    /**
     * Throws ClassCastException unless the activity is a BaseActivity.
     */
    fun showLoading(context: FragmentActivity, message: String) {
        (context as com.tornebex.partyorganize.base.BaseActivity<*, *>).showLoading(message)
    }

    fun dismissLoading(context: FragmentActivity) {
        (context as com.tornebex.partyorganize.base.BaseActivity<*, *>).dismissLoading()
    }

    /**
     * 上传文件
     */
    fun uploadFile(file: File) {
        request(
            block = {
                uploadRepository.uploadFile(file)
            },
            resultState = uploadState
        )
    }

    /**
     * 支持一键上传多张图片
     * @param context 上下文
     * @param savePathList 存储上传路径
     * @param filePaths 上传文件路径
     * @param onSuccess 接口提交参数成功回调
     * @param onError 接口提交参数失败回调
     * @param isShowDialog 是否显示dialog
     * @param loadingMessage 加载dialog描述文字
     * @param uploadProgress 上传单个文件进度监听
     */
    fun uploadFiles(
        context: FragmentActivity,
        savePathList: MutableList<String>,
        filePaths: MutableList<String>,
        uploadProgress: (Progress) -> Unit,
        onSuccess: (List<String>) -> Unit,
        onError: ((AppException) -> Unit)? = null,
        isShowDialog: Boolean = false,
        loadingMessage: String = "上传中..."
    ) {
        // An empty list with nothing uploaded returns at once, so no callback fires and no dialog is
        // shown. Once the list is used up after uploads, whether by the last upload or by skipped
        // paths, those uploads are reported here and the dialog closes.
        if (filePaths.size <= 0) {
            if (savePathList.size > 0) {
                onSuccess.invoke(savePathList)
                if (isShowDialog) dismissLoading(context)
            }
            return
        }
        val filePath = filePaths[0]

        // Blank or missing paths are removed from the caller's list and skipped. If every path is
        // skipped, onSuccess never fires.
        if (TextUtils.isEmpty(filePath) || !File(filePath).exists()) {
            filePaths.removeAt(0)
            uploadFiles(context, savePathList, filePaths, uploadProgress, onSuccess, onError, isShowDialog, loadingMessage)
            return
        }

        //满足条件再展示对话框
        if (isShowDialog && savePathList.size <= 0) {
            showLoading(context, loadingMessage)
        }

        // Files upload one after another, and the next starts only from onSuccess, so savePathList
        // keeps the order of filePaths. On error the chain stops, leaving unsent paths in
        // filePaths and earlier results in savePathList.
        request(
            block = {
                uploadRepository.uploadFile(File(filePath), viewModelScope) { progress ->
                    uploadProgress.invoke(progress)
                }
            },
            onSuccess = {
                filePaths.removeAt(0)
                savePathList.add(it)
                //继续检查
                uploadFiles(context, savePathList, filePaths, uploadProgress, onSuccess, onError, isShowDialog, loadingMessage)
            },
            onError = {
                onError?.invoke(it)
                if (isShowDialog) dismissLoading(context)
            }
        )
    }
}

/*
 * Uploads one file as the multipart field named file to the same endpoint, either plainly or with
 * progress callbacks, and returns the server's BaseResponse<String>.
 */
package com.tornebex.partyorganize.data.repository

import com.tornebex.partyorganize.data.BaseResponse
import kotlinx.coroutines.CoroutineScope
import java.io.File
import rxhttp.await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.upload

class FileUploadRepository {

    //Http协程扩展方法
    suspend fun uploadFile(file: File): BaseResponse<String> {
        return RxHttp.postForm("Upload/UploadPicAPP").addFile(
            "file",
            file
        ).await()
    }

    suspend fun uploadFile(
        file : File,
        viewModelScope: CoroutineScope,
        progressAction: (Progress) -> Unit
    ): BaseResponse<String> {
        // upload ties progress reporting to viewModelScope, and each Progress update goes to
        // progressAction before await returns the response.
        return RxHttp.postForm("Upload/UploadPicAPP")
            .addFile("file", file)
            .upload(viewModelScope) { progressAction(it) }
            .await()
    }

}

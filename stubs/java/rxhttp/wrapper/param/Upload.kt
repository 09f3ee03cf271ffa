// Stand-in for the upload extension of RxHttp 2.x (generated into rxhttp.wrapper.param, not served).
package rxhttp.wrapper.param

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rxhttp.wrapper.entity.Progress

/**
 * Reports the progress of writing the request body; each report is delivered in scope (in order,
 * when the scope runs on one thread).
 */
fun RxHttpFormParam.upload(scope: CoroutineScope, progress: suspend (Progress) -> Unit): RxHttpFormParam {
    uploadListener = { current -> scope.launch { progress(current) } }
    return this
}

// Stand-in for com.jason.mvvm.coroutine.BaseLifeScope of the com.jason.mvvm MVVM framework (not
// served): a closeable coroutine scope on the main thread with error and start callbacks.
package com.jason.mvvm.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.Closeable

class BaseLifeScope : Closeable {

    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, null, null)

    /**
     * onStart runs first, on the main thread; onError gets any failure of block except
     * cancellation.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onStart: (() -> Unit)? = null
    ): Job {
        return coroutineScope.launch {
            try {
                onStart?.invoke()
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError?.invoke(e)
            }
        }
    }

    override fun close() {
        coroutineScope.cancel()
    }
}

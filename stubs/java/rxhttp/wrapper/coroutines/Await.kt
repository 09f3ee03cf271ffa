// Stand-in for the awaitable result type of RxHttp 2.x (IAwait, not served).
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}

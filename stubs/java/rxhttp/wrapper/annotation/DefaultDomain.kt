// Stand-in for rxhttp.wrapper.annotation.DefaultDomain of RxHttp 2.x (not served): marks the static
// String field holding the base URL that relative request URLs are resolved against.
package rxhttp.wrapper.annotation

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDomain

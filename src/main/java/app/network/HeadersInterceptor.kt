package app.network

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers every call to the app's API carries: the bodies it accepts are JSON. */
class HeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .build()
        )
}

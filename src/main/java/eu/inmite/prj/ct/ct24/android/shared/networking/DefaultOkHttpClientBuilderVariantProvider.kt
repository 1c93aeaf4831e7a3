package eu.inmite.prj.ct.ct24.android.shared.networking

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

/**
 * Returns a fresh builder with OkHttp defaults on every call. When the system property
 * "ct24.backend" names a base URL (the stub backend on this machine), every request is sent there
 * with its path kept and the host it was meant for in the X-Original-Host header.
 */
class DefaultOkHttpClientBuilderVariantProvider : OkHttpClientBuilderVariantProvider {

    override fun provide(): OkHttpClient.Builder = OkHttpClient.Builder().apply {
        val backend = System.getProperty("ct24.backend")?.toHttpUrlOrNull() ?: return@apply
        addInterceptor { chain ->
            val request = chain.request()
            val url = request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
            chain.proceed(request.newBuilder().url(url).header("X-Original-Host", request.url.host).build())
        }
    }
}

package eu.inmite.prj.ct.ct24.android.shared.networking

import okhttp3.OkHttpClient

/**
 * Returns a fresh builder with OkHttp defaults on every call.
 */
class DefaultOkHttpClientBuilderVariantProvider : OkHttpClientBuilderVariantProvider {

    override fun provide(): OkHttpClient.Builder = OkHttpClient.Builder()
}

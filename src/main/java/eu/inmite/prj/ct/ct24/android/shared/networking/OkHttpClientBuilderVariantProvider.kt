/*
 * Supplies an OkHttpClient.Builder so that implementations decide how the HTTP client is
 * configured.
 */
package eu.inmite.prj.ct.ct24.android.shared.networking

import okhttp3.OkHttpClient

interface OkHttpClientBuilderVariantProvider {
    fun provide(): OkHttpClient.Builder
}

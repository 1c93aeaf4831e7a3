/*
 * Consent data serialized to JSON through a Moshi-generated adapter, with the timestamp defaulting
 * to the current Unix time in seconds.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CookieConsentPayload(
    val page_section: String = "24",
    val app_platform: String = "Android",
    val categories: List<String>,
    val consentId: String,
    val consentTimestamp: Long = System.currentTimeMillis() / 1000,
    val languageCode: String = "cs",
)

/*
 * Defines the four cookie consent categories, each with an id, title and description resources, a
 * DataStore boolean key for the user's choice, a payload name and the list of SDKs it covers. The
 * SDK lists live as top-level properties in CookiesConsentKt.kt and are read while the enum
 * constants are built. getAllSdksList merges those lists into one list without repeated names.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.model

import androidx.annotation.StringRes
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import eu.inmite.prj.ct.ct24.android.R

/**
 * The ids run 1 to 4 in declaration order, and the prefKey strings name values stored on the
 * device, so changing either breaks reading existing choices.
 */
enum class CookiesConsent(
    val id: Int,
    @StringRes val resIdTitle: Int,
    @StringRes val resIdDesc: Int,
    val prefKey: Preferences.Key<Boolean>,
    val payloadName: String,
    val cookiesSdkList: List<CookieSDK>
) {
    TECHNICAL(
        id = 1,
        resIdTitle = R.string.cookies_technical_title,
        resIdDesc = R.string.cookies_technical_description,
        prefKey = booleanPreferencesKey("cookies_technical"),
        payloadName = "necessary",
        cookiesSdkList = technicalSdks
    ),
    ANALYTICS(
        id = 2,
        resIdTitle = R.string.cookies_analytics_title,
        resIdDesc = R.string.cookies_analytics_description,
        prefKey = booleanPreferencesKey("cookies_analytics"),
        payloadName = "analytics",
        cookiesSdkList = analyticsSdks
    ),
    PREFERENCES_DATA(
        id = 3,
        resIdTitle = R.string.cookies_preferences_title,
        resIdDesc = R.string.cookies_preferences_description,
        prefKey = booleanPreferencesKey("cookies_preferences_data"),
        payloadName = "preferences",
        cookiesSdkList = preferencesDataSdks
    ),
    MARKETING(
        id = 4,
        resIdTitle = R.string.cookies_marketing_title,
        resIdDesc = R.string.cookies_marketing_description,
        prefKey = booleanPreferencesKey("cookies_marketing"),
        payloadName = "marketing",
        cookiesSdkList = marketingSdks
    );

    /**
     * desc is null where an SDK has no description text.
     */
    data class CookieSDK(
        val name: String,
        val desc: String?
    )

    companion object {
        /**
         * Concatenates the lists in the order technical, analytics, preferences data, marketing
         * and keeps an SDK only when Set.add reports its name as new. The first entry with a given
         * name wins, and names are compared case-sensitively. With the current lists no name
         * repeats, so all 23 entries (3 + 2 + 16 + 2) are returned in that order.
         */
        fun getAllSdksList(): List<CookieSDK> {
            val namesSet = mutableSetOf<String>()
            val result = mutableListOf<CookieSDK>()

            (technicalSdks + analyticsSdks + preferencesDataSdks + marketingSdks).forEach {
                if (namesSet.add(it.name)) {
                    result.add(it)
                }
            }

            return result
        }
    }
}

/*
 * Holds the SDK lists that CookiesConsent assigns to its four categories, as top-level read-only
 * lists. JvmName fixes the JVM facade class as CookiesConsentKt rather than the default
 * CookiesConsentKtKt, so the class that holds these properties keeps that name. The enum constants
 * read these lists while the enum initializes, which loads this facade class first. getAllSdksList
 * in CookiesConsent relies on the list order and on unique names across the lists. The technical
 * and analytics lists are internal to the module, while the preferences data and marketing lists
 * are public.
 */
@file:JvmName("CookiesConsentKt")

package eu.inmite.prj.ct.ct24.android.features.my.domain.model

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsent.CookieSDK

/**
 * Each entry's desc is shown as written and may be null; names act as the dedupe key in
 * getAllSdksList.
 */
internal val technicalSdks: List<CookieSDK> = listOf(
    CookieSDK(
        name = "Firebase Config Android Sdk",
        desc = null
    ),
    CookieSDK(
        name = "OkHttp",
        desc = "Klient HTTP pro Android, Kotlin a Javu."
    ),
    CookieSDK(
        name = "Retrofit",
        desc = "Typově bezpečný HTTP klient pro Android a Java by Square, Inc."
    )
)

internal val analyticsSdks: List<CookieSDK> = listOf(
    CookieSDK(
        name = "Glide Android Sdk",
        desc = null
    ),
    CookieSDK(
        name = "NielsenAppSDK Android",
        desc = "Nielsen Admosphere nám umožňuje měřit, jak uživatelé používají platformy Example Media. Díky tomu můžeme neustále zlepšovat naše služby."
    )
)

/**
 * Entries here are not sorted, and getAllSdksList keeps this order in its output.
 */
val preferencesDataSdks: List<CookieSDK> = listOf(
    CookieSDK(
        name = "Firebase Analytics Impl Android Sdk",
        desc = null
    ),
    CookieSDK(
        name = "Play Services Measurement SDK",
        desc = "Přehrát službu měření sdk"
    ),
    CookieSDK(
        name = "ExoPlayer DASH",
        desc = "Poskytuje podporu obsahu dynamického adaptivního streamování přes HTTP (DASH)"
    ),
    CookieSDK(
        name = "Bson Internal SDK",
        desc = null
    ),
    CookieSDK(
        name = "Microsoft Windowsazure Notifications SDK",
        desc = null
    ),
    CookieSDK(
        name = "Play Services Measurement SDK API",
        desc = "Přehrát služby měření sdk api"
    ),
    CookieSDK(
        name = "ExoPlayer SmoothStreaming",
        desc = "Poskytuje podporu obsahu smooth streaming."
    ),
    CookieSDK(
        name = "Firebase Abt Android Sdk",
        desc = null
    ),
    CookieSDK(
        name = "Gson Annotations Android Sdk",
        desc = null
    ),
    CookieSDK(
        name = "Dagger",
        desc = "Rychlý injektor závislostí pro Android a Javu."
    ),
    CookieSDK(
        name = "Gson Android Sdk",
        desc = null
    ),
    CookieSDK(
        name = "ExoPlayer HLS",
        desc = "Poskytuje podporu obsahu HTTP Live Streaming (HLS)."
    ),
    CookieSDK(
        name = "Gson Stream Android Sdk",
        desc = null
    ),
    CookieSDK(
        name = "ExoPlayer Core",
        desc = "Základní knihovna ExoPlayer"
    ),
    CookieSDK(
        name = "Gson Reflect Android Sdk",
        desc = null
    ),
    CookieSDK(
        name = "Firebase Core Android Sdk",
        desc = null
    ),
)

/**
 * Adding a name already used in an earlier list would make getAllSdksList drop this later entry.
 */
val marketingSdks: List<CookieSDK> = listOf(
    CookieSDK(
        name = "AdMob Android Sdk",
        desc = "Mobilní reklamní síť, která uspokojuje potřeby trhu a odpovídajícím způsobem přizpůsobuje kampaně."
    ),
    CookieSDK(
        name = "Firebase Analytics Android Sdk",
        desc = null
    ),
)

/*
 * Holds the base URLs for each backend tier: testing, stage and production. The tier picked at
 * startup is exposed as Environment.current. Because the constructor is private, only the three
 * companion instances can exist. The choice follows AppModules.API, and any unrecognized value
 * falls back to production.
 */
package eu.inmite.prj.ct.ct24.android.shared.networking

import eu.inmite.prj.ct.ct24.android.BuildConfig

/**
 * Class with different environments endpoints
 */
class Environment private constructor(
    val gqlHostZetko: String,
    val gqlHostVecko: String,
    val webHost: String,
    val publicWebHost: String,
    val playlistHost: String,
    val statsAnalyticsHost: String,
    val cookiesConsentProcessorHost: String,
) {

    companion object {
        /**
         * Arguments are positional in constructor order, so any new field needs a value added to
         * all three tiers.
         */
        private val testing = Environment(
            "https://graphql-ct24.testct.cz/",
            "https://api-testing.vecko.dev/graphql/",
            "https://web-ct24.testct.cz/",
            "https://web-ct24.testct.cz/",
            "https://api-testing.vecko.dev/",
            "https://stats-ct24.testct.cz",
            "https://europe-west3-ct-dwh-prod.cloudfunctions.net/",
        )

        private val stage = Environment(
            "https://graphql-ct24-mobile.stagect.cz/",
            "https://api-staging.vecko.dev/graphql/",
            "https://ct24-mobile.stagect.cz/",
            "https://web-ct24.stagect.cz/",
            "https://api-staging.vecko.dev/",
            "https://stats-ct24.stagect.cz/",
            "https://europe-west3-ct-dwh-prod.cloudfunctions.net/"
        )

        private val production = Environment(
            "https://graphql-ct24-mobile.valnovia.cz/",
            "https://api.valnovia.cz/graphql/",
            "https://ct24-mobile.valnovia.cz/",
            "https://ct24.valnovia.cz/",
            "https://api.valnovia.cz/",
            "https://stats-ct24.valnovia.cz/",
            "https://europe-west3-ct-dwh-prod.cloudfunctions.net/"
        )

        /**
         * Example: "stageApi" selects stage, and any string other than the three listed selects
         * production; it is a var, so code reading it after reassignment gets the new tier.
         */
        var current : Environment = when (AppModules.API) {
            "devApi" -> testing
            "stageApi" -> stage
            "prodApi" -> production
            else -> production
        }
    }

    /**
     * Adds client and version query parameters to the Vecko GraphQL URL, with the version taken
     * from the app's BuildConfig version name.
     */
    val gqlHostVeckoFormatted: String
        get() = "${gqlHostVecko}?client=CT24AppAndroid&version=${BuildConfig.VERSION_NAME}"
}

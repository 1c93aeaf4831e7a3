/*
 * Holds the after-play rating flag and opens the app's page in the store.
 */
package eu.inmite.prj.ct.ct24.android.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetSettingsStreamsUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the user to rate the app. A play request can ask for the prompt once the video has been
 * played ([shouldHitAfterPlay]); the main screen then shows it through [showInAppReview].
 */
class RatingDialogHelper(
    appSettings: GetSettingsStreamsUseCase,
    scope: CoroutineScope,
) {
    /**
     * Readable from outside but set only through shouldHitAfterPlay(value); it starts false.
     */
    var shouldHitAfterPlay: Boolean = false
        private set

    fun shouldHitAfterPlay(value: Boolean) {
        shouldHitAfterPlay = value
    }

    /**
     * Opens the app's page in the store, where the user can rate it.
     */
    fun showInAppReview(activity: Activity) {
        // Opens a market: URI built from this app's package name, which a store app handles; no
        // in-app review flow is used.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
    }
}

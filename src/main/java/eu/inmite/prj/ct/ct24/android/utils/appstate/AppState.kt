/*
 * Holds app-wide settings and UI state as a data class of read-only vals, so a changed state is a
 * new instance, usually made with copy(), and two states with equal fields compare equal.
 */
package eu.inmite.prj.ct.ct24.android.utils.appstate

import eu.inmite.prj.ct.ct24.android.VideoToBePlayedData
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.TextSize
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SavedArticle
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SnackBarModel
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.ForceUpdate
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.InAppMessage
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.Potemkin
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

/**
 * App-wide state kept by AppStateManager. savedArticles and onboardingCompleted stay null until
 * their first value arrives; cookiesConsentCompleted starts true so no dialog flashes before the
 * stored consent is read.
 */
data class AppState(
    val forceUpdateData: ForceUpdate? = null,
    val potemkinData: Potemkin? = null,
    val textSizeSetting: TextSize = TextSize.DEFAULT,
    val darkModeSetting: DarkMode = DarkMode.DEFAULT,
    val showSnackBar: SnackBarModel? = null,
    val audioPlayerData: AudioPlayerData? = null,
    val savedArticles: List<SavedArticle>? = null,
    val showContinuePlayOnDataDialog: Boolean = false,
    val videoToBePlayedData: VideoToBePlayedData? = null,
    val inAppMessage: InAppMessage? = null,
    val inAppMessageClosed: Boolean = false,
    val onboardingCompleted: Boolean? = null,
    val requestRatingDialog: Boolean = false,
    val cookiesConsentCompleted: Boolean = true,
) {
    /**
     * Pairs the audio track id with a visibility flag and an optional start position in
     * milliseconds. None of the three parameters has a default, so every instance must set each
     * one, though startTimeMs may be null. As a data class it compares by value, so an equal
     * AudioPlayerData leaves the containing AppState equal too.
     */
    data class AudioPlayerData(
        val audioTrackId: VideoId,
        val visible: Boolean,
        val startTimeMs: Long?,
    )
}

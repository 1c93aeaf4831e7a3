/*
 * Immutable snapshot of what the main screen renders: force-update and Potemkin config, text size
 * and dark mode settings, a snackbar request, audio player and pending video, saved articles and
 * dialog flags. The defaults describe a screen with nothing pending, and since every property is a
 * val, an updated state is made with copy().
 */
package eu.inmite.prj.ct.ct24.android

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.TextSize
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SavedArticle
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SnackBarModel
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.ForceUpdate
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.InAppMessage
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.Potemkin
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

/**
 * showWhatsNewDialog and onboardingCompleted default to null rather than false, so an unset value
 * is distinguishable from false; cookiesConsentCompleted alone defaults to true.
 */
data class MainScreenState(
    val forceUpdateData: ForceUpdate? = null,
    val potemkinData: Potemkin? = null,
    val textSizeSetting: TextSize = TextSize.DEFAULT,
    val darkModeSetting: DarkMode = DarkMode.DEFAULT,
    val showSnackBar: State<SnackBarModel> = State.Idle,
    val audioPlayerData: AudioPlayerData? = null,
    val savedArticles: List<SavedArticle>? = null,
    val shouldRefreshMainNews: Boolean = false,
    val showContinuePlayOnDataDialog: Boolean = false,
    val videoToBePlayedData: VideoToBePlayedData? = null,
    val inAppMessage: InAppMessage? = null,
    val inAppMessageClosed: Boolean = false,
    val showWhatsNewDialog: Boolean? = null,
    val onboardingCompleted: Boolean? = null,
    val requestRatingDialog: Boolean = false,
    val cookiesConsentCompleted: Boolean = true,
) {
    /**
     * A null startTimeMs carries no start offset, unlike 0.
     */
    data class AudioPlayerData(
        val audioTrackId: VideoId,
        val visible: Boolean,
        val startTimeMs: Long?,
    )
}

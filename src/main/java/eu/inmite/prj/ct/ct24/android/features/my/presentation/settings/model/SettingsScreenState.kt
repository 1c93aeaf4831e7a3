/*
 * Holds the settings screen's state as one immutable value: option lists that stay null until they
 * are filled in, the selected values with their defaults, and the saved-articles load state (Idle
 * by default). It also carries the four dialog and permission fields of ComponentScreenState. Code
 * that only knows the base type can change those four fields through the four-argument copy, and
 * the settings fields are carried over from this instance.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.settings.model

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.AutoPlaySettings
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsentState
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.TextSize
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.VideoQuality
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.chooserdialog.SelectableItem
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.SurveyFeedback
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState

/**
 * The four overriding properties are also passed up to the ComponentScreenState constructor, so
 * the base class and this class are built from the same values.
 */
data class SettingsScreenState(
    val darkModeItems: List<SelectableItem<DarkMode>>? = null,
    val selectedDarkMode: DarkMode = DarkMode.DEFAULT,
    val videoQualityItems: List<SelectableItem<VideoQuality>>? = null,
    val selectedVideoQuality: VideoQuality = VideoQuality.DEFAULT,
    val selectedTextSize: TextSize = TextSize.DEFAULT,
    val enableNotifications: Boolean = false,
    val hydratedSavedArticlesList: State<List<ArticleItem>> = State.Idle,
    val survey: SurveyFeedback? = null,
    val notificationItems: List<NotificationTopicState>? = null,
    val cookiesConsentsItems: List<CookiesConsentState>? = null,
    val selectedCookieConsent: CookiesConsentState? = null,
    val enableAutoPlay: Boolean = false,
    val autoPlaySettingsItems: List<SelectableItem<AutoPlaySettings>>? = null,
    val autoPlaySetting: AutoPlaySettings = AutoPlaySettings.DEFAULT,
    override val galleryDetailDialog: GalleryComponent? = null,
    override val photoDetailDialog: PhotoComponent? = null,
    override val articleBottomSheetData: ArticleToShare? = null,
    override val requestNotificationPermission: Boolean = false
) : ComponentScreenState(
    galleryDetailDialog,
    photoDetailDialog,
    articleBottomSheetData,
    requestNotificationPermission,
) {

    /**
     * Lets code that knows only ComponentScreenState replace the dialog and permission fields. The
     * result is still a SettingsScreenState, and every settings field keeps its value from this
     * instance.
     */
    override fun copy(
        galleryDetailDialog: GalleryComponent?,
        photoDetailDialog: PhotoComponent?,
        articleBottomSheetData: ArticleToShare?,
        requestNotificationPermission: Boolean
    ): ComponentScreenState {
        // This calls the generated 18-parameter copy by position, so the arguments must follow
        // constructor order; two lists or Booleans (enableNotifications, enableAutoPlay) swapped
        // here would still compile. The last four names resolve to this method's parameters, not
        // the properties, so the new values are the ones used.
        return copy(
            darkModeItems,
            selectedDarkMode,
            videoQualityItems,
            selectedVideoQuality,
            selectedTextSize,
            enableNotifications,
            hydratedSavedArticlesList,
            survey,
            notificationItems,
            cookiesConsentsItems,
            selectedCookieConsent,
            enableAutoPlay,
            autoPlaySettingsItems,
            autoPlaySetting,
            galleryDetailDialog,
            photoDetailDialog,
            articleBottomSheetData,
            requestNotificationPermission
        )
    }
}

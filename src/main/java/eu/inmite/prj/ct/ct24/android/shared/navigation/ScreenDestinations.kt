/*
 * Defines the app's named screens as a closed set of singleton objects, each pairing a route
 * string with a title string-resource id and a hasNavigation flag. Six of the objects set
 * hasNavigation to true: NewsRoot, NewsSection, FlashRoot, MyRoot, TvRoot and PodcastsRoot. The
 * other fifteen set it to false, covering details, settings, cookies, web view, debug and
 * force-update screens. All twenty-one route strings are distinct. Because the class is sealed, a
 * `when` over its subtypes can be exhaustive, so adding an object forces every such `when` to
 * handle it.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation

import androidx.annotation.StringRes
import eu.inmite.prj.ct.ct24.android.R

/**
 * The route is the plain string that identifies a destination. The title is an Int resource id,
 * not text, so it has to be resolved through Android resources before it is shown. hasNavigation
 * is fixed per object and takes no part in the route.
 */
sealed class ScreenDestinations(
    val route: String,
    @param:StringRes val title: Int,
    val hasNavigation: Boolean,
) {

    // News Section (Parent - with navigation)
    object NewsRoot : ScreenDestinations(
        route = "news_root",
        title = R.string.nav_news,
        hasNavigation = true
    )

    /**
     * This route is distinct from NewsRoot, but both use the nav_news title, so titles cannot tell
     * the two apart.
     */
    object NewsSection : ScreenDestinations(
        route = "news_section",
        title = R.string.nav_news,
        hasNavigation = true
    )

    object FlashRoot : ScreenDestinations(
        route = "flash_root",
        title = R.string.nav_flash_news,
        hasNavigation = true
    )

    // Detail destination
    object ArticleDetail : ScreenDestinations(
        route = "article_detail_root",
        title = R.string.article_detail_header,
        hasNavigation = false
    )

    /**
     * Reuses the nav_flash_news title of FlashRoot but sets hasNavigation to false, so the two
     * differ only by route and flag.
     */
    object FlashDetail : ScreenDestinations(
        route = "flash_detail",
        title = R.string.nav_flash_news,
        hasNavigation = false
    )

    // My Section (Parent)
    object MyRoot : ScreenDestinations(
        route = "my_root",
        title = R.string.nav_my,
        hasNavigation = true
    )

    object MySettings : ScreenDestinations(
        route = "my_settings",
        title = R.string.settings_header,
        hasNavigation = false
    )

    object MySettingsTextSize : ScreenDestinations(
        route = "my_settings_text_size",
        title = R.string.settings_text_size_title,
        hasNavigation = false
    )

    object MySettingsNotification : ScreenDestinations(
        route = "my_settings_notification",
        title = R.string.settings_notifications_title,
        hasNavigation = false
    )

    object MySettingsVideoQuality : ScreenDestinations(
        route = "my_settings_video_quality",
        title = R.string.settings_menu_order_header,
        hasNavigation = false
    )

    object MySettingsAboutApp : ScreenDestinations(
        route = "my_settings_about_app",
        title = R.string.about_app_title,
        hasNavigation = false
    )

    object MySettingsMenuOrder : ScreenDestinations(
        route = "my_settings_menu_order",
        title = R.string.settings_menu_order_header,
        hasNavigation = false
    )

    /**
     * The route starts with my_settings_ even though the object name does not, so anything
     * matching destinations has to use this exact string.
     */
    object MySavedArticles : ScreenDestinations(
        route = "my_settings_saved_articles",
        title = R.string.settings_saved_articles_title,
        hasNavigation = false
    )

    object WebViewFull : ScreenDestinations(
        route = "webview_full",
        title = R.string.general_webpage,
        hasNavigation = false
    )

    object MyDebugScreen : ScreenDestinations(
        route = "my_debug_screen",
        title = R.string.debug_screen_title,
        hasNavigation = false
    )

    object MyCookiesMain : ScreenDestinations(
        route = "my_cookies_main",
        title = R.string.cookies_title,
        hasNavigation = false
    )

    object MyCookiesSdkList : ScreenDestinations(
        route = "my_cookies_sdk_list",
        title = R.string.cookies_sdk_list,
        hasNavigation = false
    )

    /**
     * Shares the cookies_title resource with MyCookiesMain, so the consent detail and the cookies
     * main screen show the same title.
     */
    object MyCookiesConsentDetail : ScreenDestinations(
        route = "my_cookies_consent_detail",
        title = R.string.cookies_title,
        hasNavigation = false
    )

    // TV Section (Parent - with navigation)
    object TvRoot : ScreenDestinations(
        route = "tv_root",
        title = R.string.nav_tv,
        hasNavigation = true
    )

    // Podcasts Section (Parent - with navigation)
    object PodcastsRoot : ScreenDestinations(
        route = "podcasts_root",
        title = R.string.nav_podcasts,
        hasNavigation = true
    )

    // Special destinations (without navigation)
    object ForceUpdate : ScreenDestinations(
        route = "force_update_screen",
        title = R.string.force_update_header,
        hasNavigation = false
    )
}

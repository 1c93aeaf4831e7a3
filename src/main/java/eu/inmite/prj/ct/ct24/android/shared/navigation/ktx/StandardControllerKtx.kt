package eu.inmite.prj.ct.ct24.android.shared.navigation.ktx

import android.content.Context

import androidx.navigation.NavDestination.Companion.hasRoute

import com.squareup.moshi.Moshi

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.VideoStripComponent
import eu.inmite.prj.ct.ct24.android.features.videogrid.domain.VideoGridRequest
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.navigation.encodeVideoGridRequest
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.navigation.videoGridPayloadVm
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoStripMode
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.ArticleDetail
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.FlashDetail
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MenuDestination
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyAboutApp
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyCookiesMainScreen
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyCookiesSdkDetailScreen
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyCookiesSdkListScreen
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyDebug
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyNotificationsSettings
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyReminders
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MySavedArticles
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MySectionsSettings
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyTextSizeSettings
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyVideoQualitySettings
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.PlannedProgramDetail
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.QueueDetail
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.TvProgram
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.VideoGrid
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.WebViewFull
import eu.inmite.prj.ct.ct24.android.shared.navigation.model.QueueKind
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigatorImpl
import eu.inmite.prj.ct.ct4.android.shared.navigation.model.DeepLinkEvent

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * A helper function for handling "top-level" navigation destinations,
 * like clicking on an item in a bottom navigation bar or a drawer.
 *
 * It pops the back stack up to the navigation graph, saving the state of the popped
 * destinations, so that the same top-level screen is not stacked repeatedly.
 */
fun StandardNavController.navigateToMenuDestination(destination: MenuDestination) {
    navController.navigate(destination.route) {
        // Pop up to the navigation graph, saving the state of popped destinations
        popUpTo(navController.graph.id) {
            saveState = true
        }
        // Avoid multiple copies of the same destination when re-selecting the same item
        launchSingleTop = true
        // Restore state when re-selecting a previously selected item
        restoreState = true
    }
}

/**
 * Creates an instance of [StandardNavigator] from this [StandardNavController] and the given [Context].
 *
 * @param context The Android context passed to the navigator.
 * @return A new [StandardNavigator] instance.
 */
fun StandardNavController.asNavigator(
    context: Context
): StandardNavigator {
    // Each call builds a new navigator; nothing is cached between calls.
    return StandardNavigatorImpl(
        standardNavController = this,
        context = context
    )
}

fun StandardNavController.navigateToSettingsSections() {
    navController.navigate(MySectionsSettings())
}

fun StandardNavController.navigateToReminders() {
    navController.navigate(MyReminders())
}

fun StandardNavController.navigateToNotificationSettings() {
    navController.navigate(MyNotificationsSettings())
}

fun StandardNavController.navigateToSettingsTextSize() {
    navController.navigate(MyTextSizeSettings())
}

fun StandardNavController.navigateToSettingsVideoQuality() {
    navController.navigate(MyVideoQualitySettings())
}

fun StandardNavController.navigateToDebug() {
    navController.navigate(MyDebug())
}

fun StandardNavController.navigateToCookiesMain() {
    navController.navigate(MyCookiesMainScreen())
}

fun StandardNavController.navigateToCookiesSdkList() {
    navController.navigate(MyCookiesSdkListScreen())
}

fun StandardNavController.navigateToCookiesDetailScreen() {
    navController.navigate(MyCookiesSdkDetailScreen())
}


/**
 * Navigates to the Saved Articles screen (Bookmarks).
 */
fun StandardNavController.navigateToSavedArticlesScreen() {
    navController.navigate(MySavedArticles())
}

/**
 * Navigates to the About App screen.
 */
fun StandardNavController.navigateToAboutApp() {
    navController.navigate(MyAboutApp())
}

/**
 * Navigates to the article detail screen.
 *
 * @param articleId The ID of the article to show.
 * @param popCurrent Whether a currently shown article detail is popped first.
 */
fun StandardNavController.navigateToArticleDetail(articleId: Int, popCurrent: Boolean = true) {
    // Optionally close the current article if the current destination is an article detail
    val shouldPopCurrent = popCurrent && navController.currentBackStackEntry?.destination?.hasRoute<ArticleDetail>() == true
    // Pops only when the top entry is an article detail, so opening an article from inside an
    // article replaces it instead of stacking another detail.
    if (shouldPopCurrent) navController.popBackStack()
    navController.navigate(ArticleDetail(articleId))
}

fun StandardNavController.navigateToPlannedProgramDetail(plannedProgramId: Int) {
    navController.navigate(PlannedProgramDetail(plannedProgramId))
}

/**
 * Specialized navigation for a tag detail queue.
 *
 * Reuses generic queue detail route while passing tag-specific id/title and queue kind.
 */
fun StandardNavController.navigateToTagDetail(tagId: Int, title: String?) {
    // The title may be null, as deep links pass it; tags and sections share the QueueDetail route
    // and differ only by QueueKind.
    navController.navigate(QueueDetail(tagId, title, QueueKind.TAG))
}

/**
 * Navigates to the section detail queue.
 */
fun StandardNavController.navigateToSectionDetail(sectionId: Int, title: String?) {
    navController.navigate(QueueDetail(sectionId, title, QueueKind.SECTION))
}

/**
 * Navigates to the main TV program screen.
 */
fun StandardNavController.navigateToTvProgram() {
    navController.navigate(TvProgram())
}

/**
 * Navigates to the TV program screen with a specific broadcast to focus on.
 * @param broadcastId The ID of the broadcast; nothing happens when it is null.
 * @param programDateIso8601 The date of the program in ISO 8601 format.
 * @param startDateIso8601 The start date of the broadcast in ISO 8601 format.
 */
fun StandardNavController.navigateToTvProgram(
    broadcastId: String?,
    programDateIso8601: String?,
    startDateIso8601: String?
) {
    // A null broadcast id leaves the back stack unchanged; the two dates may be null and are
    // passed through as they are.
    if (broadcastId == null) return
    navController.navigate(TvProgram(broadcastId, programDateIso8601, startDateIso8601))
}

/** Navigates to the Flash News detail screen for the given id */
fun StandardNavController.navigateToFlashNewsDetail(flashNewsId: String) {
    navController.navigate(FlashDetail(flashNewsId))
}

/**
 * Navigates to the previous screen on the back stack.
 */
fun StandardNavController.navigateUp() {
    navController.navigateUp()
}

/**
 * Handles a deeplink event by dispatching to the appropriate navigation function.
 *
 * This acts as a bridge between the application's domain model ([DeepLinkEvent])
 * and the imperative navigation actions of the `NavController`. It uses the
 * existing `navigateTo...` extension functions to perform the navigation.
 *
 * @param event The [DeepLinkEvent] to be handled.
 */
fun StandardNavController.handleDeeplinkEvent(event: DeepLinkEvent) {
    // Article deep links pass popCurrent = false, so an article shown at that moment stays under
    // the linked one. Section and tag links carry no title, so null is passed.
    when (event) {
        is DeepLinkEvent.Article -> {
            // Use the existing navigation function for articles.
            navigateToArticleDetail(event.id, popCurrent = false)
        }
        is DeepLinkEvent.Section -> {
            // Reuse the existing function for sections.
            navigateToSectionDetail(event.id, title = null)
        }
        is DeepLinkEvent.Tag -> {
            // Also reuse the function for tags.
            navigateToTagDetail(event.id, title = null)
        }
        is DeepLinkEvent.PlannedProgram -> {
            navigateToPlannedProgramDetail(event.id)
        }
        is DeepLinkEvent.HomeTab -> navigateToMenuDestination(MenuDestination.Homepage)
        is DeepLinkEvent.LiveTab -> navigateToMenuDestination(MenuDestination.Live)
        is DeepLinkEvent.TvBroadcast -> {
            // A TvBroadcast event with a null id ends without navigating (see the guard in
            // navigateToTvProgram).
            navigateToTvProgram(
                broadcastId = event.id, programDateIso8601 = event.programDateIso8601,
                startDateIso8601 = event.startDateIso8601
            )
        }
    }
}

/**
 * Navigates to the in-app browser screen with the given URI.
 *
 * @param uri The URI to load in the browser.
 */
fun StandardNavController.navigateToInAppBrowser(uri: String) {
    navController.navigate(WebViewFull(url = uri))
}

fun StandardNavController.navigateToVideoGrid(
    component: VideoStripComponent,
    showAsPodcast: Boolean = false
) {
    // The Moshi instance is looked up in the global Koin container under the "VideoGridMoshi"
    // qualifier. If nothing is registered under that name, Koin throws at this call.
    val moshi = KoinJavaComponent
        .getKoin()
        .get<Moshi>(qualifier = named("VideoGridMoshi"))

    // Each mode produces a different request shape. Only AUTOMATIC, SIDP and MANUAL lead anywhere;
    // any other mode returns without navigating.
    val request: VideoGridRequest = when (component.mode) {
        VideoStripMode.AUTOMATIC -> VideoGridRequest.Automatic(
            title = component.title,
            sectionId = component.sectionId,
            tagId = component.tagId,
            channel = component.channel,
            showAsPodcast = showAsPodcast
        )
        // A null programmeIds list becomes an empty list, so the request always carries a non-null
        // list.
        VideoStripMode.SIDP -> VideoGridRequest.Sidp(
            title = component.title,
            programmeIds = component.programmeIds.orEmpty(),
            channel = component.channel,
            showAsPodcast = showAsPodcast
        )
        VideoStripMode.MANUAL -> {
            // The videos are stored in the payload holder, and only the returned id goes into the
            // request, so the route carries an id instead of the whole video list.
            val id = navController.videoGridPayloadVm().put(component.videos)
            VideoGridRequest.Manual(
                title = component.title,
                payloadVmId = id,
                showAsPodcast = showAsPodcast
            )
        }
        else -> return
    }

    // The request is serialized with the qualified Moshi into the route's encoded string. The
    // receiving side must decode it with matching adapters, or the request cannot be rebuilt.
    val encoded = encodeVideoGridRequest(moshi, request)
    navController.navigate(VideoGrid(title = component.title, requestJson = encoded))
}

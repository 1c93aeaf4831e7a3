/*
 * Builds four nested navigation graphs (home, flash, live and "My") as NavGraphBuilder extensions.
 * Each graph maps type-safe route classes to their composable screens and hands the same
 * StandardNavController down to them. The home graph's VideoGrid destination decodes a JSON
 * request from its route, takes a Moshi instance from Koin's root scope by name, and runs
 * videoGridEffect in a LaunchedEffect keyed by that request while the screen composes. Most "My"
 * destinations get SettingsViewModel through sharedViewModel, which stores it on the enclosing
 * graph's back stack entry, so those screens share one instance while that graph stays on the back
 * stack.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.squareup.moshi.Moshi
import eu.inmite.prj.ct.ct24.android.features.articledetail.presentation.ArticleDetailScreen
import eu.inmite.prj.ct.ct24.android.features.flash.presentation.FlashScreen
import eu.inmite.prj.ct.ct24.android.features.flash.presentation.flashnewsdetail.FlashDetailScreen
import eu.inmite.prj.ct.ct24.android.features.my.presentation.SavedArticlesScreen
import eu.inmite.prj.ct.ct24.android.features.my.presentation.aboutapp.AboutAppScreen
import eu.inmite.prj.ct.ct24.android.features.my.presentation.cookies.CookieConsentDetailScreen
import eu.inmite.prj.ct.ct24.android.features.my.presentation.cookies.CookieSdkListScreen
import eu.inmite.prj.ct.ct24.android.features.my.presentation.cookies.CookiesMainScreen
import eu.inmite.prj.ct.ct24.android.features.my.presentation.debugscreen.DebugScreen
import eu.inmite.prj.ct.ct24.android.features.my.presentation.menuordering.MenuOrderingScreen
import eu.inmite.prj.ct.ct24.android.features.my.presentation.notification.NotificationScreen
import eu.inmite.prj.ct.ct24.android.features.my.presentation.settings.MySettingsScreen
import eu.inmite.prj.ct.ct24.android.features.my.presentation.settings.SettingsViewModel
import eu.inmite.prj.ct.ct24.android.features.my.presentation.textsize.TextSizeScreen
import eu.inmite.prj.ct.ct24.android.features.my.presentation.videoquality.VideoQualityScreen
import eu.inmite.prj.ct.ct24.android.features.news.presentation.NewsScreen
import eu.inmite.prj.ct.ct24.android.features.news.presentation.queue.QueueDetailScreen
import eu.inmite.prj.ct.ct24.android.features.tv.presentation.TvScreen
import eu.inmite.prj.ct.ct24.android.features.videogrid.domain.VideoGridRequest
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.navigation.decodeVideoGridRequest
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.navigation.videoGridPayloadVm
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.view.VideoGridScreen
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.viewmodel.VideoGridViewModel
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.ArticleDetail
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.FlashDetail
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.FlashRoot
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.FlashScreens
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.HomeRoot
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.HomeScreens
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.LiveRoot
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.LiveScreens
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyAboutApp
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyCookiesMainScreen
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyCookiesSdkDetailScreen
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyCookiesSdkListScreen
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyDebug
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyNotificationsSettings
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyRoot
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MySavedArticles
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyScreens
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MySectionsSettings
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyTextSizeSettings
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.MyVideoQualitySettings
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.QueueDetail
import eu.inmite.prj.ct.ct24.android.shared.navigation.destinations.VideoGrid
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.MainNavController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * The opt-in is needed because the VideoGrid destination reaches into Koin's
 * scopeRegistry.rootScope directly instead of going through a composable injection helper.
 */
@OptIn(KoinInternalApi::class)
fun NavGraphBuilder.homeNavGraph(
    standardNavController: StandardNavController,
    mainNavController: MainNavController,
) {
    // The nested graph is identified by HomeScreens, and entering it without a specific
    // destination shows HomeRoot, which renders NewsScreen.
    navigation<HomeScreens>(startDestination = HomeRoot()) {
        composable<HomeRoot> {
            NewsScreen(
                standardNavController = standardNavController,
                mainNavController = mainNavController,
            )
        }
        composable<QueueDetail> {
            QueueDetailScreen(standardNavController = standardNavController)
        }
        composable<ArticleDetail> {
            ArticleDetailScreen(standardNavController)
        }
        // The VideoGrid route carries its request as a JSON string, so the arguments are read back
        // with toRoute before decoding.
        composable<VideoGrid> { backStackEntry ->
            val args = backStackEntry.toRoute<VideoGrid>()
            // The qualifier "VideoGridMoshi" selects a specific Moshi binding in the root scope.
            // This lookup runs again on every recomposition, because it is not wrapped in
            // remember.
            val moshi: Moshi = KoinJavaComponent.getKoin().scopeRegistry.rootScope
                .get<Moshi>(named("VideoGridMoshi"))
            // Keyed on the raw JSON string, so decoding runs once per distinct string.
            // Recompositions get back the same request instance, which keeps the LaunchedEffect
            // below from restarting.
            val request: VideoGridRequest = remember(args.requestJson) {
                decodeVideoGridRequest(moshi, args.requestJson)
            }
            // Remembered per back stack entry, so the payload view model is resolved once for this
            // destination instance and not on each recomposition.
            val payloadVm = remember(backStackEntry) {
                standardNavController.navController.videoGridPayloadVm()
            }
            // Without an explicit owner, this view model is scoped to the current back stack
            // entry, so each VideoGrid entry gets its own instance.
            val videoGridViewModel = koinViewModel<VideoGridViewModel>()
            // The effect starts after composition and is cancelled when the destination leaves
            // composition or the request changes. VideoGridScreen below renders right away and
            // does not wait for the effect to finish.
            LaunchedEffect(request) {
                videoGridEffect(
                    request = request,
                    payloadVm = payloadVm,
                    navController = standardNavController,
                    viewModel = videoGridViewModel,
                )
            }
            VideoGridScreen(
                standardNavController = standardNavController,
                viewModel = videoGridViewModel,
            )
        }
    }
}

/**
 * Wires the flash section: FlashRoot is the graph's start destination and FlashDetail is reachable
 * inside the same graph.
 */
fun NavGraphBuilder.flashNavGraph(
    standardNavController: StandardNavController,
) {
    navigation<FlashScreens>(startDestination = FlashRoot()) {
        composable<FlashRoot> {
            FlashScreen(standardNavController)
        }
        composable<FlashDetail> {
            FlashDetailScreen(standardNavController)
        }
    }
}

fun NavGraphBuilder.tvNavGraph(
    standardNavController: StandardNavController,
) {
    // The live graph holds a single destination, so entering LiveScreens always lands on TvScreen.
    navigation<LiveScreens>(startDestination = LiveRoot()) {
        composable<LiveRoot> {
            TvScreen(standardNavController)
        }
    }
}

/**
 * All destinations here are children of the MyScreens graph. That parent graph is the entry
 * sharedViewModel resolves when it scopes SettingsViewModel.
 */
fun NavGraphBuilder.myNavGraph(standardNavController: StandardNavController) {
    navigation<MyScreens>(startDestination = MyRoot()) {
        // Because the view model is stored on the parent graph's entry, settings state loaded here
        // is the same instance the other "My" screens receive.
        composable<MyRoot> { backEntry ->
            val viewModel = backEntry.sharedViewModel<SettingsViewModel>(standardNavController)
            MySettingsScreen(controller = standardNavController, viewModel)
        }
        composable<MySavedArticles> { backEntry ->
            val viewModel = backEntry.sharedViewModel<SettingsViewModel>(standardNavController)
            SavedArticlesScreen(viewModel, standardNavController)
        }
        // MenuOrderingScreen and DebugScreen, further down, receive only the nav controller and
        // not the shared SettingsViewModel.
        composable<MySectionsSettings> {
            MenuOrderingScreen(standardNavController = standardNavController)
        }
        composable<MyVideoQualitySettings> { backEntry ->
            val viewModel = backEntry.sharedViewModel<SettingsViewModel>(standardNavController)
            VideoQualityScreen(viewModel, standardNavController)
        }
        composable<MyNotificationsSettings> { backEntry ->
            val viewModel = backEntry.sharedViewModel<SettingsViewModel>(standardNavController)
            NotificationScreen(viewModel, standardNavController)
        }
        composable<MyTextSizeSettings> { backEntry ->
            val viewModel = backEntry.sharedViewModel<SettingsViewModel>(standardNavController)
            TextSizeScreen(viewModel, standardNavController)
        }
        composable<MyAboutApp> { backEntry ->
            val viewModel = backEntry.sharedViewModel<SettingsViewModel>(standardNavController)
            AboutAppScreen(standardNavController)
        }
        composable<MyDebug> {
            DebugScreen(standardNavController = standardNavController)
        }
        // Cookie destinations share the parent graph's SettingsViewModel.
        composable<MyCookiesMainScreen> { backEntry ->
            val viewModel = backEntry.sharedViewModel<SettingsViewModel>(standardNavController)
            CookiesMainScreen(viewModel, standardNavController)
        }
        composable<MyCookiesSdkListScreen> { backEntry ->
            val viewModel = backEntry.sharedViewModel<SettingsViewModel>(standardNavController)
            CookieSdkListScreen(viewModel, standardNavController)
        }
        composable<MyCookiesSdkDetailScreen> { backEntry ->
            val viewModel = backEntry.sharedViewModel<SettingsViewModel>(standardNavController)
            CookieConsentDetailScreen(viewModel, standardNavController)
        }
    }
}

/**
 * Returns a [ViewModel] scoped to the parent navigation graph's back stack entry if this entry
 * sits inside a parent graph, otherwise falls back to standard Koin scoping.
 */
@Composable
inline fun <reified T : ViewModel> NavBackStackEntry.sharedViewModel(
    navController: StandardNavController,
): T {
    // destination.parent is the NavGraph that directly contains this destination, and its route is
    // nullable.
    val parentRoute = destination.parent?.route
    if (parentRoute == null) {
        // With no parent route, the view model falls back to the default owner, which here is this
        // back stack entry itself.
        return koinViewModel()
    }
    // Keyed on the entry, the controller and the route, so the back stack lookup is not repeated
    // on recomposition. getBackStackEntry throws if no entry with that route is on the back stack.
    // A parent graph's entry is on the back stack whenever one of its children is shown.
    val viewModelOwner = remember(this, navController, parentRoute) {
        navController.navController.getBackStackEntry(parentRoute)
    }
    // The view model lives in the parent entry's ViewModelStore until that graph is popped. For
    // example, going from MyRoot to MyTextSizeSettings and back returns the same SettingsViewModel
    // each time.
    return koinViewModel(viewModelStoreOwner = viewModelOwner)
}

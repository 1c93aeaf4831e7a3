/*
 * Renders one article-body component by handing it to the shared feed resolver with the
 * ARTICLE_DETAIL type. The caller's position is passed on as mainListIndex, the same name the
 * link-event mapping uses for its position. One view model instance fills both listener roles.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation

import androidx.compose.runtime.Composable
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ArticleDetailComponent
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentResolver
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentsResolverType

/**
 * One component of the article body, drawn by the shared resolver in its article-detail form. The
 * view model answers both the state actions (video, photo, gallery, web views) and the analytics.
 */
@Composable
fun ArticleDetailComponentItem(
    component: ArticleDetailComponent,
    position: Int,
    navigator: StandardNavigator,
    listener: BaseComponentViewModel<*>,
) {
    // BaseComponentViewModel is passed to both listener parameters, so it must satisfy both
    // listener types. Any change to either listener contract has to be met by that one class.
    FeedComponentResolver(
        component = component,
        type = FeedComponentsResolverType.ARTICLE_DETAIL,
        mainListIndex = position,
        standardNavigator = navigator,
        componentAnalyticsInteractionListener = listener,
        stateComponentInteractionListener = listener,
    )
}

package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticlesFeedComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SuperOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.UniversalOpenerComponent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag

/**
 * Interface for handling interactions with queue components
 */
interface QueueComponentInteractionListener {
    /**
     * Called when an articles feed needs to load more items
     */
    fun onArticleFeedLoadMore(articlesFeedComponent: ArticlesFeedComponent)

    /**
     * Called when an article is long pressed
     */
    fun onArticleLongPress(articleToShare: ArticleToShare)

    /**
     * Called to navigate to section detail
     */
    fun navigateToSectionDetail(section: Section)

    /**
     * Called to navigate to tag detail
     */
    fun navigateToTagDetail(tag: Tag)

    /**
     * Called when user clicks on a UniversalOpener
     */
    fun onUniversalOpenerClick(universalOpenerComponent: UniversalOpenerComponent)

    /**
     * Called when user clicks on a SuperOpener
     */
    fun onSuperOpenerClick(superOpenerComponent: SuperOpenerComponent)
}

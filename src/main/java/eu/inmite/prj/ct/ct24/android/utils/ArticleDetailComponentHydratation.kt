/*
 * Passes article detail components through unchanged.
 */
package eu.inmite.prj.ct.ct24.android.utils

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ArticleDetailComponent

/**
 * Hydrates the article components nested in a queue. They arrive complete from the mapping; a text
 * stream's messages are loaded later by the screen's view model, so each component is kept as it is
 * and in its order.
 */
class ArticleDetailComponentHydratation {
    /**
     * Returns a new list with the same elements in the same order; an empty input gives an empty
     * list.
     */
    suspend fun hydrateComponents(components: List<ArticleDetailComponent>): List<ArticleDetailComponent> =
        components.map { it }
}

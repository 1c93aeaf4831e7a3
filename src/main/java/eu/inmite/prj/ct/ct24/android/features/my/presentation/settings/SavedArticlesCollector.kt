/*
 * Turns each emitted list of saved articles into hydrated articles for the settings screen. It
 * collects their ids, loads the hydrated articles through the view model's use case, and reorders
 * them to match the saved list. It then publishes them as Loaded state.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.settings

import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SavedArticle
import kotlinx.coroutines.flow.FlowCollector

internal class SavedArticlesCollector(private val viewModel: SettingsViewModel) : FlowCollector<List<SavedArticle>> {
    override suspend fun emit(articles: List<SavedArticle>) {
        val articleIds = articles.map { it.id }
        val hydrated = viewModel.getAllHydratedArticlesByIdUseCase.invoke(articleIds)
        val hydratedSorted = viewModel.sortHydratedArticlesBySavedArticles(articles, hydrated)
        viewModel.updateState { it.copy(hydratedSavedArticlesList = State.Loaded(hydratedSorted.toMutableList())) }
    }
}

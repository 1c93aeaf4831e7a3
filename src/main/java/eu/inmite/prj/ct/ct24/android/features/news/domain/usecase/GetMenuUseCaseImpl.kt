/*
 * Starts a menu download on the repository and returns its menu stream, so callers observe the
 * menu as the repository emits it.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.data.MenuRepository
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow

class GetMenuUseCaseImpl(
    private val menuRepository: MenuRepository
) : GetMenuUseCase {

    /**
     * Each invoke calls downloadMenu again, at call time rather than when the flow is collected.
     */
    override fun invoke(): Flow<List<MenuItem>> {
        menuRepository.downloadMenu() // initiate download of the menu

        return menuRepository.menuStream // return the menu stream
    }
}

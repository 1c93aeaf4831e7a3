/*
 * Implements the toggle use case by passing the given MenuItem unchanged to
 * MenuRepository.submitVisibilityChange, so the repository decides what the change does.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.data.MenuRepository
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem

class ToggleMenuItemVisibilityUseCaseImpl(
    private val menuRepository: MenuRepository
): ToggleMenuItemVisibilityUseCase {
    override suspend operator fun invoke(item: MenuItem) {
        menuRepository.submitVisibilityChange(item)
    }
}

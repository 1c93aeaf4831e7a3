/*
 * Contract for a suspending action, called like a function, that takes one MenuItem and returns
 * nothing.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem

interface ToggleMenuItemVisibilityUseCase {
    suspend operator fun invoke(item: MenuItem)
}

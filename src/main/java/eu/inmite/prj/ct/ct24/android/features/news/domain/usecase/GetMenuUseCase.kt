/*
 * Contract for observing the menu as a flow of menu item lists.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow

interface GetMenuUseCase {
    operator fun invoke(): Flow<List<MenuItem>>
}

/*
 * Declares a suspending menu-order reset that reports a list of menu items through a callback
 * rather than a return value.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem

interface ResetMenuItemsOrderUseCase {

   suspend operator fun invoke(callback: (List<MenuItem>) -> Unit)

}

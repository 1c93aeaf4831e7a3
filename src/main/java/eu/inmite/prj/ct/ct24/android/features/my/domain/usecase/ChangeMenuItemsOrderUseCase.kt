/*
 * Declares a suspending, callable contract that receives menu items in a new order.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem

interface ChangeMenuItemsOrderUseCase {

   suspend operator fun invoke(items: List<MenuItem>)

}

/*
 * Passes the callback straight to the menu repository's reset of the menu item order, so when and
 * how often it runs is decided there.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.data.MenuRepository
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem

class ResetMenuItemsOrderUseCaseImpl(
   private val menuRepository: MenuRepository
) : ResetMenuItemsOrderUseCase {

   override suspend operator fun invoke(callback: (List<MenuItem>) -> Unit) {
      return menuRepository.resetMenuItemsOrder(callback)
   }

}

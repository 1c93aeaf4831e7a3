/*
 * Forwards the reordered menu item list unchanged to the menu repository's user-preference update
 * and adds no logic of its own.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.data.MenuRepository
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem

class ChangeMenuItemsOrderUseCaseImpl(
   private val menuRepository: MenuRepository
) : ChangeMenuItemsOrderUseCase {

   override suspend operator fun invoke(items: List<MenuItem>) {
      // The list is not validated here, so an empty list reaches the repository as is.
      return menuRepository.updateByUserPreference(items)
   }

}

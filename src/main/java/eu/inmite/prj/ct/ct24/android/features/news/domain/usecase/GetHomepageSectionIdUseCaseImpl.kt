/*
 * Passes the menu repository's homePageSectionId flow through unchanged; unlike
 * GetMenuUseCaseImpl, it starts no menu download.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.data.MenuRepository
import kotlinx.coroutines.flow.Flow

class GetHomepageSectionIdUseCaseImpl(
    private val menuRepository: MenuRepository
) : GetHomepageSectionIdUseCase {
    override fun invoke(): Flow<Int?> = menuRepository.homePageSectionId
}

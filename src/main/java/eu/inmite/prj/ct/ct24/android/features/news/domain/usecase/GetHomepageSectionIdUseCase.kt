/*
 * Contract for observing the homepage section id, which may be null.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.usecase

import kotlinx.coroutines.flow.Flow

interface GetHomepageSectionIdUseCase {
    operator fun invoke(): Flow<Int?>
}

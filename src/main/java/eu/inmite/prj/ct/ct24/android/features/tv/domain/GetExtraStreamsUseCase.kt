/*
 * Suspending, invokable contract returning a strip of extra streams, or null.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.domain

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.VideoStripComponent

interface GetExtraStreamsUseCase {
    suspend operator fun invoke(): VideoStripComponent?
}

/*
 * Assembles GetVideosForSidpVideoStripUseCaseImpl from a video content repository and a
 * live-videos use case, both resolved from the Koin scope by their constructor parameter types.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video.GetVideosForSidpVideoStripUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetVideosForSidpVideoStripUseCaseFactory: Function2<Scope, ParametersHolder, Any> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	) = GetVideosForSidpVideoStripUseCaseImpl(
		videoContentRepository = scope.get(),
		getLiveSidpVideos = scope.get(),
	)
}

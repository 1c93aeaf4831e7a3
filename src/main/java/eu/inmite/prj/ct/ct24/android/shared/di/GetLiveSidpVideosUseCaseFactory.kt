/*
 * Constructs GetLiveSidpVideosUseCaseImpl around a video content repository resolved from the Koin
 * scope; each invoke call builds a new instance rather than reusing one.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video.GetLiveSidpVideosUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetLiveSidpVideosUseCaseFactory: Function2<Scope, ParametersHolder, Any> {

	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	): Any = GetLiveSidpVideosUseCaseImpl(
		videoContentRepository = scope.get(),
	)
}

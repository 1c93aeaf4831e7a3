/*
 * Produces a CrashlyticsTree wrapping the crashlytics instance resolved from the Koin scope; the
 * class is public rather than internal, and the parameters go unused.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import eu.inmite.prj.ct.ct24.android.utils.CrashlyticsTree
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CrashlyticsTreeFactory: Function2<Scope, ParametersHolder, Any> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	) = CrashlyticsTree(crashlytics = scope.get())
}

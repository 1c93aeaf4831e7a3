/*
 * Creates NotificationsProviderImpl on top of the settings local data source from the Koin scope;
 * every invoke call constructs a fresh provider, and the parameters are unused.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import eu.inmite.prj.ct.ct24.android.shared.notifications.NotificationsProviderImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NotificationsProviderFactory: Function2<Scope, ParametersHolder, Any> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder,
	) = NotificationsProviderImpl(
		settingsLocalDataSource = scope.get(),
	)
}

/*
 * Registers the news and live widget update use cases in a Koin module, binding each
 * implementation to its interface so consumers resolve them by interface type.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget.di

import eu.inmite.prj.ct.ct24.android.shared.widget.domain.LiveWidgetUpdateUseCase
import eu.inmite.prj.ct.ct24.android.shared.widget.domain.LiveWidgetUpdateUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.widget.domain.NewsWidgetUpdateUseCase
import eu.inmite.prj.ct.ct24.android.shared.widget.domain.NewsWidgetUpdateUseCaseImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val widgetModule: Module = module {
    // factoryOf builds a new instance on every lookup, with constructor arguments resolved by
    // Koin.
    factoryOf(::NewsWidgetUpdateUseCaseImpl) bind NewsWidgetUpdateUseCase::class
    factoryOf(::LiveWidgetUpdateUseCaseImpl) bind LiveWidgetUpdateUseCase::class
}

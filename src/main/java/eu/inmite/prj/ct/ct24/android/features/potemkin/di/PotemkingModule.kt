/*
 * Koin module that registers PotemkinViewModel, so Koin builds it with its constructor
 * dependencies resolved from the graph.
 */
package eu.inmite.prj.ct.ct24.android.features.potemkin.di

import eu.inmite.prj.ct.ct24.android.features.potemkin.presentation.PotemkinViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val potemkinModule = module {

    //screen
    viewModelOf(::PotemkinViewModel)
}

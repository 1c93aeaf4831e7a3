package eu.inmite.prj.ct.ct24.android.features.podcasts.di

import org.koin.dsl.module

// Registers no definitions.
val podcastsModule = module {
}

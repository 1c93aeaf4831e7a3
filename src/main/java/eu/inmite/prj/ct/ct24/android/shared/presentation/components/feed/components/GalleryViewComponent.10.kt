package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

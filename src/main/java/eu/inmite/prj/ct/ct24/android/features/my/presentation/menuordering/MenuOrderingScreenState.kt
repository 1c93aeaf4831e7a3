package eu.inmite.prj.ct.ct24.android.features.my.presentation.menuordering

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem

/**
 * MenuOrderingScreen state
 *
 * */
data class MenuOrderingScreenState(
    val menuItems: List<MenuItem>? = null,
)

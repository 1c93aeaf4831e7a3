/*
 * Pairs a value of type T with a display title and a selection flag.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.presentation.chooserdialog

import eu.inmite.prj.ct.ct24.android.utils.TextResource

/**
 * Because T is declared out, an item of a subtype can be passed where an item of its supertype is
 * expected.
 */
data class SelectableItem<out T>(
    val data: T,
    val title: TextResource,
    val isSelected: Boolean
)

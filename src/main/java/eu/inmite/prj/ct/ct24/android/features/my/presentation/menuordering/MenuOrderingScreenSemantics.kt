/*
 * These are compile-time constants, so composables and UI tests can share the same tag strings.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.menuordering

/**
 * Test tags for MenuOrderingScreen
 * */
object MenuOrderingScreenSemantics {
    const val TitleTag = "title"
    const val SwitchButtonTag = "switch_button"
    /**
     * This must match the literal tag set on the description `Text`.
     */
    const val DescriptionTextTag = "description_text"
    const val ColumnNameTag = "column_name"
    const val DragIconTag = "drag_icon"
}

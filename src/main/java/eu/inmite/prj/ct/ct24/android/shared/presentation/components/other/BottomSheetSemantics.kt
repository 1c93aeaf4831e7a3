/*
 * Holds fixed string identifiers for a bottom sheet and its share, save, title and text-resize
 * elements, as compile-time constants.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

object BottomSheetSemantics {
    const val BottomSheetTag = "bottom_sheet"
    const val ShareButtonTag = "share_button"
    const val SaveButtonTag = "save_button"
    const val ArticleTitleBottomSheetTag = "article_title_bottom_sheet"
    const val TextResizeButtonTag = "text_resize_button"
}

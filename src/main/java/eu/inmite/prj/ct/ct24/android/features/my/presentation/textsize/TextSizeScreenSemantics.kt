/*
 * Constant test tags that identify the text size slider, its thumb and the sample text.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.textsize

/**
 * Semantics tags for [TextSizeScreen].
 */
object TextSizeScreenSemantics {
    const val SliderTag: String = "text_size_slider"
    const val ThumbSliderTag: String = "text_size_slider_thumb"
    const val TextExampleTag: String = "text_example"
}

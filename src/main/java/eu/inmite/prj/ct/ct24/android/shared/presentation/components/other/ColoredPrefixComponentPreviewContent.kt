/*
 * Supplies fixed sample data for coloured prefix previews: a red prefix with a short text, shown
 * at the 24 dp size.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import eu.inmite.prj.ct.ct24.android.shared.domain.model.ColoredPrefix
import eu.inmite.prj.ct.ct24.android.shared.domain.model.PrefixType

/**
 * What the coloured prefix preview shows.
 */
internal object ColoredPrefixComponentPreviewContent {
    val previewColoredPrefix: ColoredPrefix = ColoredPrefix.from(type = PrefixType.RED, text = "Živě")
    val previewColoredPrefixSize: ColoredPrefixSize = ColoredPrefixSize.SIZE_24
}

/*
 * Maps a WindowSize (Compact, Medium or Expanded) to screen-specific Dp paddings by picking
 * UiDimens constants, and converts between Dp and pixels with the composition's current density.
 * Each padding is computed in one extension function with an exhaustive when. The property getters
 * and the argument-taking functions only delegate to those extensions, so a value is changed in
 * one place. The two conversion helpers read LocalDensity and work only inside composition, while
 * the padding helpers are plain functions.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.ktx

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.ui.UiDimens

/**
 * Multiplies by the current density, e.g. 16.dp at density 2.0 gives 32f. Inside with(density) the
 * call resolves to Density's own Dp.toPx member, so it does not recurse into this extension.
 */
@Suppress("ComposableNaming", "ComposableFunTypeWrong")
@Composable
fun Dp.toPx() = with(LocalDensity.current) { this@toPx.toPx() }


/**
 * Divides a pixel count by the current density, e.g. 48 at density 3.0 gives 16.dp. Like Dp.toPx
 * above, it reads LocalDensity.
 */
@Suppress("ComposableNaming", "ComposableFunTypeWrong")
@Composable
fun Int.toDp(): Dp = with(LocalDensity.current) { this@toDp.toDp() }

fun WindowSize.getHorizontalPadding(): Dp{
    // There is no else branch, so the when must stay exhaustive: adding a WindowSize value stops
    // this mapping and every similar one below from compiling until each gets a constant.
    return when (this) {
        WindowSize.Compact -> UiDimens.HORIZONTAL_PADDING_COMPACT
        WindowSize.Medium -> UiDimens.HORIZONTAL_PADDING_MEDIUM
        WindowSize.Expanded -> UiDimens.HORIZONTAL_PADDING_EXPANDED
    }
}

fun WindowSize.getHorizontalPaddingArticleDetail(): Dp{
    return when (this) {
        WindowSize.Compact -> UiDimens.ARTICLE_DETAIL_HORIZONTAL_PADDING_COMPACT
        WindowSize.Medium -> UiDimens.ARTICLE_DETAIL_HORIZONTAL_PADDING_MEDIUM
        WindowSize.Expanded -> UiDimens.ARTICLE_DETAIL_HORIZONTAL_PADDING_EXPANDED
    }
}

/**
 * Unlike getHorizontalPadding, Medium reuses the compact padding and Expanded switches to a tablet
 * end padding.
 */
fun WindowSize.getHorizontalListContentPadding(): Dp{
    return when (this) {
        WindowSize.Compact -> UiDimens.HORIZONTAL_PADDING_COMPACT
        WindowSize.Medium -> UiDimens.HORIZONTAL_PADDING_COMPACT
        WindowSize.Expanded -> UiDimens.END_PADDING_TABLET_COMPONENT_PORTRAIT
    }
}

/**
 * Sometimes it's needed to retract the padding with the clickable area.
 */
fun WindowSize.getHorizontalPaddingMinusClickable(): Dp{
    // Dp subtraction is plain float arithmetic with no clamping, so a clickable padding larger
    // than the screen padding yields a negative Dp. For instance, a 16.dp padding with a 4.dp
    // clickable padding gives 12.dp.
    return when (this) {
        WindowSize.Compact -> UiDimens.HORIZONTAL_PADDING_COMPACT - UiDimens.CLICKABLE_PADDING_COMPACT
        WindowSize.Medium -> UiDimens.HORIZONTAL_PADDING_MEDIUM - UiDimens.CLICKABLE_PADDING_MEDIUM_PLUS
        WindowSize.Expanded -> UiDimens.HORIZONTAL_PADDING_EXPANDED - UiDimens.CLICKABLE_PADDING_MEDIUM_PLUS
    }
}

/**
 * This uses the same clickable constant per size as getHorizontalPaddingMinusClickable, so for
 * every size the two results add back up to getHorizontalPadding; change them together or that sum
 * stops matching.
 */
fun WindowSize.getClickablePadding(): Dp {
    return when (this) {
        WindowSize.Compact -> UiDimens.CLICKABLE_PADDING_COMPACT
        WindowSize.Medium -> UiDimens.CLICKABLE_PADDING_MEDIUM_PLUS
        WindowSize.Expanded -> UiDimens.CLICKABLE_PADDING_MEDIUM_PLUS
    }
}

fun WindowSize.getVerticalComponentPaddingArticleDetail(): Dp {
    return when (this) {
        WindowSize.Compact -> UiDimens.ARTICLE_DETAIL_VERTICAL_COMPONENT_PADDING_COMPACT
        WindowSize.Medium -> UiDimens.ARTICLE_DETAIL_VERTICAL_COMPONENT_PADDING_MEDIUM
        WindowSize.Expanded -> UiDimens.ARTICLE_DETAIL_VERTICAL_COMPONENT_PADDING_EXPANDED
    }
}

/**
 * Horizontal padding of flash news tabs.
 */
fun WindowSize.getHorizontalTabRowPaddingFlashNews(): Dp {
    return when (this) {
        WindowSize.Compact -> UiDimens.TEXT_STREAM_TAB_ROW_VERTICAL_PADDING_COMPACT
        WindowSize.Medium -> UiDimens.TEXT_STREAM_TAB_ROW_VERTICAL_PADDING_MEDIUM
        WindowSize.Expanded -> UiDimens.TEXT_STREAM_TAB_ROW_VERTICAL_PADDING_EXPANDED
    }
}

/**
 * Horizontal padding of flash news messages.
 */
fun WindowSize.getHorizontalMessagePaddingFlashNews(): Dp {
    return when (this) {
        WindowSize.Compact -> UiDimens.TEXT_STREAM_MESSAGE_VERTICAL_PADDING_COMPACT
        WindowSize.Medium -> UiDimens.TEXT_STREAM_MESSAGE_VERTICAL_PADDING_MEDIUM
        WindowSize.Expanded -> UiDimens.TEXT_STREAM_MESSAGE_VERTICAL_PADDING_EXPANDED
    }
}

/**
 * Horizontal padding of the TV section items.
 */
fun WindowSize.getHorizontalContentPaddingTvSection(): Dp {
    return when (this) {
        WindowSize.Compact -> UiDimens.SECTION_TV_HORIZONTAL_PADDING_COMPACT
        WindowSize.Medium -> UiDimens.SECTION_TV_HORIZONTAL_PADDING_MEDIUM
        WindowSize.Expanded -> UiDimens.SECTION_TV_HORIZONTAL_PADDING_EXPANDED
    }
}

fun WindowSize.getHorizontalPaddingOnboarding(): Dp {
    return when (this) {
        WindowSize.Compact -> UiDimens.ONBOARDING_HORIZONTAL_PADDING_COMPACT
        WindowSize.Medium -> UiDimens.ONBOARDING_HORIZONTAL_PADDING_MEDIUM
        WindowSize.Expanded -> UiDimens.ONBOARDING_HORIZONTAL_PADDING_EXPANDED
    }
}

fun WindowSize.getTopPaddingOnboarding(): Dp {
    return when (this) {
        WindowSize.Compact -> UiDimens.ONBOARDING_TOP_PADDING_COMPACT
        WindowSize.Medium -> UiDimens.ONBOARDING_TOP_PADDING_MEDIUM
        WindowSize.Expanded -> UiDimens.ONBOARDING_TOP_PADDING_EXPANDED
    }
}

/**
 * Returns the same constants as getTopPaddingOnboarding for every size.
 */
fun WindowSize.getTopWelcomePaddingOnboarding(): Dp {
    return when (this) {
        WindowSize.Compact -> UiDimens.ONBOARDING_TOP_PADDING_COMPACT
        WindowSize.Medium -> UiDimens.ONBOARDING_TOP_PADDING_MEDIUM
        WindowSize.Expanded -> UiDimens.ONBOARDING_TOP_PADDING_EXPANDED
    }
}

fun WindowSize.getBottomPaddingOnboarding(): Dp {
    return when (this) {
        WindowSize.Compact -> UiDimens.ONBOARDING_BOTTOM_PADDING_COMPACT
        WindowSize.Medium -> UiDimens.ONBOARDING_BOTTOM_PADDING_MEDIUM
        WindowSize.Expanded -> UiDimens.ONBOARDING_BOTTOM_PADDING_EXPANDED
    }
}

/**
 * Horizontal padding of VideoGrid.
 */
fun WindowSize.getHorizontalPaddingVideoGrid(): Dp{
    return when (this) {
        WindowSize.Compact -> UiDimens.VIDEOGRID_HORIZONTAL_PADDING_COMPACT
        WindowSize.Medium -> UiDimens.VIDEOGRID_HORIZONTAL_PADDING_MEDIUM
        WindowSize.Expanded -> UiDimens.VIDEOGRID_HORIZONTAL_PADDING_EXPANDED
    }
}

/**
 * The explicit getter name is needed because the default JVM name, getHorizontalPadding taking a
 * WindowSize, would clash with the extension function's identical JVM signature; the same holds
 * for each property below.
 */
@get:JvmName("horizontalPadding")
val WindowSize.horizontalPadding: Dp
    get() = getHorizontalPadding()

@get:JvmName("horizontalPaddingArticleDetail")
val WindowSize.horizontalPaddingArticleDetail: Dp
    get() = getHorizontalPaddingArticleDetail()

@get:JvmName("horizontalTabRowPaddingFlashNews")
val WindowSize.horizontalTabRowPaddingFlashNews: Dp
    get() = getHorizontalTabRowPaddingFlashNews()

@get:JvmName("horizontalMessagePaddingFlashNews")
val WindowSize.horizontalMessagePaddingFlashNews: Dp
    get() = getHorizontalMessagePaddingFlashNews()

@get:JvmName("horizontalContentPaddingTvSection")
val WindowSize.horizontalContentPaddingTvSection: Dp
    get() = getHorizontalContentPaddingTvSection()

@get:JvmName("horizontalPaddingOnboarding")
val WindowSize.horizontalPaddingOnboarding: Dp
    get() = getHorizontalPaddingOnboarding()

@get:JvmName("topPaddingOnboarding")
val WindowSize.topPaddingOnboarding: Dp
    get() = getTopPaddingOnboarding()

@get:JvmName("bottomPaddingOnboarding")
val WindowSize.bottomPaddingOnboarding: Dp
    get() = getBottomPaddingOnboarding()

// The same paddings for callers that pass the window size as an argument.

@JvmName("getHorizontalPaddingOf")
fun getHorizontalPadding(windowSize: WindowSize): Dp = windowSize.getHorizontalPadding()

/**
 * Each function here has the same JVM signature as its extension counterpart, so JvmName adds an
 * Of suffix. Kotlin callers can still use both forms, with the window size either as receiver or
 * as argument.
 */
@JvmName("getHorizontalPaddingArticleDetailOf")
fun getHorizontalPaddingArticleDetail(windowSize: WindowSize): Dp = windowSize.getHorizontalPaddingArticleDetail()

@JvmName("getHorizontalMessagePaddingFlashNewsOf")
fun getHorizontalMessagePaddingFlashNews(windowSize: WindowSize): Dp = windowSize.getHorizontalMessagePaddingFlashNews()

@JvmName("getHorizontalContentPaddingTvSectionOf")
fun getHorizontalContentPaddingTvSection(windowSize: WindowSize): Dp = windowSize.getHorizontalContentPaddingTvSection()

@JvmName("getHorizontalPaddingOnboardingOf")
fun getHorizontalPaddingOnboarding(windowSize: WindowSize): Dp = windowSize.getHorizontalPaddingOnboarding()

@JvmName("getTopPaddingOnboardingOf")
fun getTopPaddingOnboarding(windowSize: WindowSize): Dp = windowSize.getTopPaddingOnboarding()

@JvmName("getBottomPaddingOnboardingOf")
fun getBottomPaddingOnboarding(windowSize: WindowSize): Dp = windowSize.getBottomPaddingOnboarding()

@JvmName("getHorizontalPaddingVideoGridOf")
fun getHorizontalPaddingVideoGrid(windowSize: WindowSize): Dp = windowSize.getHorizontalPaddingVideoGrid()

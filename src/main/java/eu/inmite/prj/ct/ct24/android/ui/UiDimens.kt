package eu.inmite.prj.ct.ct24.android.ui

import androidx.compose.ui.unit.dp

/**
 * All values are dp. The COMPACT, MEDIUM and EXPANDED variants are separate constants, and callers
 * choose one; nothing here selects between them.
 */
object UiDimens {
    // Top bar height
    val TOP_BAR_HEIGHT = 56.dp

    // Bottom menu height
    val BOTTOM_MENU_HEIGHT = 80.dp

    /**
     * These equal the PHONE_*_OPENER_HEIGHT values below but are declared separately, so editing
     * one set leaves the other unchanged.
     */
    val OPENER_UNIVERSAL_HEIGHT = 548.dp
    val OPENER_SIMPLE_HEIGHT = 468.dp
    val OPENER_WIDE_HEIGHT = 468.dp
    val HERO_LOGO_BOTTOM_PADDING = 72.dp
    val HERO_SCROLL_OFFSET_HEIGHT_MEDIUM_PLUS_SIZE = 100.dp
    val MENU_TOP_PADDING_START = 16.dp
    // Compact: 16dp, Medium: 16dp, Expanded: 56dp
    val HORIZONTAL_PADDING_COMPACT = 16.dp
    val HORIZONTAL_PADDING_MEDIUM = 16.dp
    val HORIZONTAL_PADDING_EXPANDED = 56.dp
    val ARTICLE_DETAIL_HORIZONTAL_PADDING_COMPACT = 16.dp
    val ARTICLE_DETAIL_HORIZONTAL_PADDING_MEDIUM = 32.dp
    /**
     * Applied on both sides, this removes 544dp from the available width.
     */
    val ARTICLE_DETAIL_HORIZONTAL_PADDING_EXPANDED = 272.dp
    // Compact: 16dp, Medium: 32dp, Expanded: 32dp
    val ARTICLE_DETAIL_VERTICAL_COMPONENT_PADDING_COMPACT = 16.dp
    val ARTICLE_DETAIL_VERTICAL_COMPONENT_PADDING_MEDIUM = 32.dp
    val ARTICLE_DETAIL_VERTICAL_COMPONENT_PADDING_EXPANDED = 32.dp
    // TabRow vertical padding: Compact: 0dp, Medium: 38dp, Expanded: 238dp
    val TEXT_STREAM_TAB_ROW_VERTICAL_PADDING_COMPACT = 0.dp
    val TEXT_STREAM_TAB_ROW_VERTICAL_PADDING_MEDIUM = 38.dp
    val TEXT_STREAM_TAB_ROW_VERTICAL_PADDING_EXPANDED = 238.dp
    // Message vertical padding: Compact: 16dp, Medium: 32dp, Expanded: 232dp
    val TEXT_STREAM_MESSAGE_VERTICAL_PADDING_COMPACT = 16.dp
    val TEXT_STREAM_MESSAGE_VERTICAL_PADDING_MEDIUM = 32.dp
    val TEXT_STREAM_MESSAGE_VERTICAL_PADDING_EXPANDED = 232.dp
    // Section TV horizontal padding: Compact: 0dp, Medium: 32dp, Expanded: 232dp
    val SECTION_TV_HORIZONTAL_PADDING_COMPACT = 0.dp
    val SECTION_TV_HORIZONTAL_PADDING_MEDIUM = 32.dp
    val SECTION_TV_HORIZONTAL_PADDING_EXPANDED = 232.dp
    val END_PADDING_TABLET_COMPONENT_LANDSCAPE = 204.dp
    val END_PADDING_TABLET_COMPONENT_PORTRAIT = 72.dp
    // Clickable padding
    val CLICKABLE_PADDING_COMPACT = 4.dp
    val CLICKABLE_PADDING_MEDIUM_PLUS = 8.dp
    // Opener heights (phone)
    val PHONE_SIMPLE_OPENER_HEIGHT = 468.dp
    val PHONE_UNIVERSAL_OPENER_HEIGHT = 548.dp
    val PHONE_WIDE_OPENER_HEIGHT = 468.dp
    /**
     * For both super opener styles, height minus bottom padding is 450dp: 506 − 56 and 530 − 80.
     */
    val PHONE_SUPER_OPENER_TRANSPARENT_HEIGHT = 506.dp
    val PHONE_SUPER_OPENER_COLORED_HEIGHT = 530.dp
    val PHONE_SUPER_OPENER_TRANSPARENT_BOTTOM_PADDING = 56.dp
    val PHONE_SUPER_OPENER_COLORED_BOTTOM_PADDING = 80.dp

    // Super opener gradient heights
    val PHONE_SUPER_OPENER_TRANSPARENT_GRADIENT_HEIGHT = 400.dp
    val PHONE_SUPER_OPENER_COLORED_GRADIENT_HEIGHT = 320.dp

    // Onboarding paddings: Compact: 32dp, Medium: 120dp/136dp, Expanded: 240dp/32dp
    val ONBOARDING_HORIZONTAL_PADDING_COMPACT = 32.dp
    val ONBOARDING_HORIZONTAL_PADDING_MEDIUM = 120.dp
    val ONBOARDING_HORIZONTAL_PADDING_EXPANDED = 240.dp
    val ONBOARDING_TOP_PADDING_COMPACT = 32.dp
    val ONBOARDING_TOP_PADDING_MEDIUM = 136.dp
    val ONBOARDING_TOP_PADDING_EXPANDED = 32.dp
    val ONBOARDING_WELCOME_TOP_PADDING_COMPACT = 96.dp
    val ONBOARDING_WELCOME_TOP_PADDING_MEDIUM = 200.dp
    val ONBOARDING_WELCOME_TOP_PADDING_EXPANDED = 96.dp
    val ONBOARDING_BOTTOM_PADDING_COMPACT = 16.dp
    val ONBOARDING_BOTTOM_PADDING_MEDIUM = 200.dp
    val ONBOARDING_BOTTOM_PADDING_EXPANDED = 96.dp

    // Video grid paddings: Compact: 16dp, Medium: 24dp, Expanded: 72dp
    val VIDEOGRID_HORIZONTAL_PADDING_COMPACT = 16.dp
    val VIDEOGRID_HORIZONTAL_PADDING_MEDIUM = 24.dp
    val VIDEOGRID_HORIZONTAL_PADDING_EXPANDED = 72.dp
}

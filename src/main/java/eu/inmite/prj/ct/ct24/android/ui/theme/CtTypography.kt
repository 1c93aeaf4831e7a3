package eu.inmite.prj.ct.ct24.android.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * CT24 typography tokens.
 */
data class CtTypography(
    // ── Header styles ────────────────────────────────────────────────
    val header36: TextStyle,
    val header28: TextStyle,
    val header24: TextStyle,
    val header24bold: TextStyle,
    val header21: TextStyle,
    val header18: TextStyle,
    val header16: TextStyle,
    val header14: TextStyle,
    val header12: TextStyle,

    // ── Body text styles ─────────────────────────────────────────────
    val body24semibold: TextStyle,
    val body20: TextStyle,
    val body18regular: TextStyle,
    val body18semibold: TextStyle,
    val body16regular: TextStyle,
    val body16semibold: TextStyle,
    val body14regular: TextStyle,
    val body14semibold: TextStyle,

    // ── Caption styles ───────────────────────────────────────────────
    val caption12: TextStyle,
    val caption12semibold: TextStyle,
    val caption11: TextStyle,

    // ── Label styles ─────────────────────────────────────────────────
    val label16large: TextStyle,
    val label14medium: TextStyle,
    val label12small: TextStyle,
    val label11: TextStyle,

    // ── Section-header styles ────────────────────────────────────────
    val sectionHeader32: TextStyle,
    val sectionHeader28: TextStyle,
    val sectionHeader21: TextStyle,
    val sectionHeader16: TextStyle,
)

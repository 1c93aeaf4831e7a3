/*
 * Pairs a scrolled-over-hero flag with the animated top bar color.
 */
package eu.inmite.prj.ct.ct24.android.ui.state

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

class AnimatedToolbarState(
    val scrolledOverHero: Boolean,
    val topBarColor: State<Color>,
)

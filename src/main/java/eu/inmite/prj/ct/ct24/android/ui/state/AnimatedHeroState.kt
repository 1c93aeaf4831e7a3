/*
 * Holds the scroll-derived flags, menu offset, color and alphas that rememberAnimatedHeroState
 * builds for a hero layout.
 */
package eu.inmite.prj.ct.ct24.android.ui.state

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

class AnimatedHeroState(
    val scrollingStarted: State<Boolean>,
    val scrolledToEnd: State<Boolean>,
    val scrolledOverHero: State<Boolean>,
    val menuOffset: State<Int>,
    val scrollColor: State<Color>,
    val safetyAlpha: State<Float>,
    val menuAlpha: State<Float>,
)

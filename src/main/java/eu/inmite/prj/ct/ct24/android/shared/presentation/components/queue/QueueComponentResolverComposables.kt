/*
 * Defines six top-level LazyItemScope composable lambdas with identical bodies, each emitting a 16
 * dp vertical Spacer for use as a gap item in a lazy list.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver lets this value serve as the content of one lazy list item.
 */
val spacerLambda297417170: @Composable LazyItemScope.() -> Unit =
    { Spacer(Modifier.height(16.dp)) }

val spacerLambda539632977: @Composable LazyItemScope.() -> Unit =
    { Spacer(Modifier.height(16.dp)) }

val spacerLambda700649543: @Composable LazyItemScope.() -> Unit =
    { Spacer(Modifier.height(16.dp)) }

val spacerLambda1010022938: @Composable LazyItemScope.() -> Unit =
    { Spacer(Modifier.height(16.dp)) }

val spacerLambda1574271877: @Composable LazyItemScope.() -> Unit =
    { Spacer(Modifier.height(16.dp)) }

/**
 * Changing this height changes only the gaps that use this value, not the other five.
 */
val spacerLambda1610844064: @Composable LazyItemScope.() -> Unit =
    { Spacer(Modifier.height(16.dp)) }

/*
 * Builds skeleton loading placeholders in Jetpack Compose: a message row, a "prime" screen with
 * phone and tablet layouts, a queue screen, list items and opener blocks, each painted with a
 * sweeping gradient. PrimeShimmerView picks its layout from CtTheme.windowSize. QueueShimmerView
 * and ItemShimmerView pick theirs from context.isTablet(), so the two tests are made separately.
 * Every painted block ends in shimmerEffect, which keeps its own measured size in remembered state
 * and animates a gradient across it. Random sizes come from kotlin.random.Random in the
 * composition body and are not remembered, so a recomposition of that scope draws new values.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.theme.ctShapes

@Composable
fun TextStreamMessageShimmerPlaceholder(modifier: Modifier = Modifier) {
    // The caller's modifier is chained first, so it wraps the 16dp padding on every side and does
    // not sit inside it.
    Row(
        modifier = Modifier
            .then(modifier)
            .padding(vertical = 16.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The left column has a fixed 30dp width and holds two short pills, 8dp apart.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The clip comes before shimmerEffect, so the gradient is drawn inside the rounded
            // 100dp shape, which is a full capsule at 8dp height.
            Box(
                modifier = Modifier
                    .width(30.dp)
                    .height(8.dp)
                    .clip(shape = RoundedCornerShape(100.dp))
                    .shimmerEffect()
            )
            Box(
                modifier = Modifier
                    .width(30.dp)
                    .height(8.dp)
                    .clip(shape = RoundedCornerShape(100.dp))
                    .shimmerEffect()
            )
        }

        Spacer(modifier = Modifier.width(16.dp))
        
        // With weight(1f), this column takes all the width left after the 30dp column and the 16dp
        // spacer.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(shape = RoundedCornerShape(100.dp))
                    .shimmerEffect()
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(shape = RoundedCornerShape(100.dp))
                    .shimmerEffect()
            )
            // The 0.8 and 0.2 weights split the column width. For a 300dp column, the bar is 240dp
            // and 60dp stays empty.
            Row {
                Box(
                    modifier = Modifier
                        .weight(0.8f)
                        .height(8.dp)
                        .clip(shape = RoundedCornerShape(100.dp))
                        .shimmerEffect()
                )
                Spacer(modifier = Modifier.weight(0.2f))
            }

            // A 0.65 weight shortens this last bar further. A 300dp column gives a 195dp bar, so
            // the line ends are staggered.
            Row {
                Box(
                    modifier = Modifier
                        .weight(0.65f)
                        .height(8.dp)
                        .clip(shape = RoundedCornerShape(100.dp))
                        .shimmerEffect()
                )

                Spacer(modifier = Modifier.weight(0.35f))
            }
        }
    }
}

@Composable
fun PrimeShimmerView(modifier: Modifier = Modifier) {
    // Only Compact gets the phone layout, and every other size goes to the tablet one. For the
    // tablet, fill, background and padding are added here. Expanded adds another 80dp at the start
    // on top of the window-size padding.
    if(CtTheme.windowSize == WindowSize.Compact) {
        PrimeShimmerViewPhone(modifier)
    } else {
        PrimeShimmerViewTablet(
            modifier = modifier
                .fillMaxSize()
                .background(
                    CtTheme.colors.bg
                )
                .padding(horizontal = CtTheme.windowSize.getHorizontalPadding())
                .padding(start = if (CtTheme.windowSize == WindowSize.Expanded) 80.dp else 0.dp)
        )
    }
}


@Composable
private fun PrimeShimmerViewPhone(modifier: Modifier) {
    // The phone layout adds its own fillMaxSize and background here, because PrimeShimmerView
    // passes the caller's modifier through unchanged.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                CtTheme.colors.bg
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(40.dp))

        Box(modifier = Modifier.fillMaxSize()) {
            // The top image height is drawn from nextInt(280, 341). The upper bound is exclusive,
            // so it ranges from 280 to 340dp.
            Column {
                //prime
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .height(kotlin.random.Random.nextInt(280, 341).dp)
                        .shimmerEffect()
                )

                Spacer(modifier = Modifier.height(12.dp))

                // The first bar ends 16dp short of the edge and the second 40dp short. Padding
                // sits before shimmerEffect, so the padded margins stay unpainted.
                repeat(2) { index ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(20.dp)
                            .padding(
                                end = if (index == 0) 16.dp else 40.dp,
                                start = 16.dp
                            )
                            .shimmerEffect()
                    )

                    Spacer(modifier = Modifier.height(6.dp))
                }

                //categories
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(54.dp)
                ) {
                    //category item
                    Row(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .padding(start = 16.dp)
                    ) {
                        // nextInt(4, 6) yields 4 or 5, times 30dp gives 120 or 150dp. The 10dp end
                        // padding lies inside that width, so the visible pill is 110 or 140dp with
                        // a 10dp gap. Each of the five pills draws its own width.
                        repeat(5) {
                            Box(
                                modifier = Modifier
                                    .width(kotlin.random.Random.nextInt(4, 6) * 30.dp)
                                    .height(
                                        40.dp
                                    )
                                    .padding(end = 10.dp)
                                    .shimmerEffect()
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))

                //items
                repeat(5) {
                    // ItemShimmerView adds its own bottom padding after this modifier. On a
                    // non-tablet context, the gap between items is 8 + 8 = 16dp.
                    ItemShimmerView(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .padding(horizontal = 16.dp)
                    )
                }
            }
        }
    }
}

@Composable
private fun PrimeShimmerViewTablet(modifier: Modifier = Modifier) {
    // The modifier is used as given, because PrimeShimmerView supplies fill, background and
    // padding. The tablet preview passes none, so it has no background.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //toolbar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(85.dp)
        ) {
            // Inside the 85dp toolbar box, the 30dp top padding pushes the centered 77x30dp pill
            // downward. The clip to MaterialTheme.shapes.large rounds the shimmer.
            Box(
                modifier = Modifier
                    .padding(top = 30.dp)
                    .align(Alignment.Center)
                    .width(77.dp)
                    .height(30.dp)
                    .clip(MaterialTheme.shapes.large)
                    .shimmerEffect()
            )
        }

        //categories
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
        ) {
            //category item
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
            ) {
                // Ten pills are drawn, each 120 or 150dp wide as in the phone row. Clipping after
                // the 10dp end padding rounds only the visible part.
                repeat(10) {
                    Box(
                        modifier = Modifier
                            .width(kotlin.random.Random.nextInt(4, 6) * 30.dp)
                            .height(
                                40.dp
                            )
                            .padding(end = 10.dp)
                            .clip(ctShapes.medium)
                            .shimmerEffect()
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(5.dp))

        Box(modifier = Modifier.fillMaxSize()) {
            Column {
                //prime
                TabletOpenerShimmerView()

                Spacer(modifier = Modifier.height(20.dp))

                //items
                repeat(5) {
                    // No modifier is passed here, so the spacing between items comes only from
                    // ItemShimmerView's own bottom padding.
                    ItemShimmerView()
                }
            }
        }
    }
}

@Composable
fun QueueShimmerView(modifier: Modifier = Modifier) {
    // The tablet decision comes from the context, not from CtTheme.windowSize. It chooses the
    // opener type and the spacer height below.
    val context = LocalContext.current
    val isTablet = context.isTablet()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                CtTheme.colors.bg
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title bar width comes from nextInt(100, 200), which gives 100 to 199dp.
        Box(
            modifier = Modifier
                .padding(start = 16.dp)
                .height(33.dp)
                .width(kotlin.random.Random.nextInt(100, 200).dp)
                .shimmerEffect()
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Only the opener and the items get the window-size horizontal padding. The title bar
        // above keeps its fixed 16dp start.
        Column(
            modifier = Modifier.padding(horizontal = CtTheme.windowSize.getHorizontalPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (isTablet) {
                TabletOpenerShimmerView()
            } else {
                PhoneOpenerShimmerView()
            }

            // The gap is 25dp on a tablet and 12dp otherwise. It matches the bottom padding
            // ItemShimmerView uses for the same context.
            Spacer(modifier = Modifier.height(if (isTablet) 25.dp else 12.dp))

            repeat(5) {
                ItemShimmerView()
            }
        }
    }
}

/**
 * Draws one list row: a thumbnail with five text bars beside it. Both sizes keep a 3:2 thumbnail,
 * 228x152dp on a tablet and 120x80dp otherwise.
 */
@Composable
fun ItemShimmerView(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val isTablet = context.isTablet()

    Row(
        modifier = modifier
            .padding(bottom = if (isTablet) 25.dp else 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Box(
            modifier = Modifier
                .width(if (isTablet) 228.dp else 120.dp)
                .height(if (isTablet) 152.dp else 80.dp)
                .shimmerEffect()
        )

        // The five 16dp bars with 8dp spacing stack to 5*16 + 4*8 = 112dp. That is taller than the
        // 80dp phone thumbnail, and the Row's top alignment keeps the thumbnail at the top.
        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Only the third bar (index 2) gets 40dp of end padding, so it looks shorter than the
            // rest.
            repeat(5) { index ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .padding(end = if (index == 2) 40.dp else 16.dp)
                        .shimmerEffect()
                )
            }
        }
    }
}

@Composable
private fun PhoneOpenerShimmerView() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(kotlin.random.Random.nextInt(280, 341).dp)
                .shimmerEffect()
        )

        Spacer(modifier = Modifier.height(12.dp))

        repeat(2) { index ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .padding(
                        end = if (index == 0) 16.dp else 40.dp,
                    )
                    .shimmerEffect()
            )

            Spacer(modifier = Modifier.height(6.dp))
        }

        // The trailing 12dp spacer adds to the gap QueueShimmerView places before the items.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
private fun TabletOpenerShimmerView() {
    // The random height is drawn once, from 380 to 440dp. It serves both branches; the stacked
    // branch adds 40dp, giving 420 to 480dp.
    val columnHeight = kotlin.random.Random.nextInt(380, 441)

    // In the Expanded window size, the image and text column sit side by side with equal weights
    // and a 25dp gap. Every other size stacks them.
    if (CtTheme.windowSize == WindowSize.Expanded) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(columnHeight.dp)
                    .shimmerEffect()
            )

            Spacer(modifier = Modifier.width(25.dp))

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first 30dp bar is full width. Each later bar gets its own random end padding
                // of 150 to 199dp, so the line lengths vary.
                repeat(3) { index ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(30.dp)
                            .padding(
                                end = if (index == 0) 0.dp else kotlin.random.Random.nextInt(
                                    150,
                                    200
                                ).dp,
                            )
                            .shimmerEffect()
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                }

                Spacer(modifier = Modifier.height(6.dp))

                // The 20dp bars follow the same pattern, with end padding of 80 to 119dp after the
                // first bar.
                repeat(3) { index ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(20.dp)
                            .padding(
                                end = if (index == 0) 0.dp else kotlin.random.Random.nextInt(
                                    80,
                                    120
                                ).dp,
                            )
                            .shimmerEffect()
                    )

                    Spacer(modifier = Modifier.height(6.dp))
                }
            }
        }
    } else {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((columnHeight + 40).dp)
                .shimmerEffect()
        )

        Spacer(modifier = Modifier.height(12.dp))

        // In the stacked layout, the second bar loses a fixed 200dp and the smaller second bar
        // below loses 100dp, instead of random amounts.
        repeat(2) { index ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp)
                    .padding(
                        end = if (index == 0) 0.dp else 200.dp,
                    )
                    .shimmerEffect()
            )
            Spacer(modifier = Modifier.height(10.dp))
        }

        Spacer(modifier = Modifier.height(6.dp))

        repeat(2) { index ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .padding(
                        end = if (index == 0) 0.dp else 100.dp,
                    )
                    .shimmerEffect()
            )

            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}

/**
 * composed gives each use its own remembered size and transition. Size starts at IntSize.Zero, so
 * the sweep spans 0 to 0 until the first layout writes the real size. That write recomposes this
 * scope with the real width.
 */
fun Modifier.shimmerEffect(): Modifier = composed {
    var size by remember {
        mutableStateOf(IntSize.Zero)
    }
    val transition = rememberInfiniteTransition(label = "")
    // The offset runs from -width to +width over 2000 ms and repeats. The gradient covers one
    // width from the offset. For a 300px element, offset -300 puts the whole gradient left of it.
    // Offset 0 centres the highlight at 150px, and offset 300 moves it off the right side.
    val startOffsetX by transition.animateFloat(
        initialValue = -size.width.toFloat(),
        targetValue = size.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(2000)
        ),
        label = ""
    )

    // Size is in pixels (IntSize), which matches the pixel coordinates the brush uses.
    // onGloballyPositioned comes after background, so it reports the size of the painted area.
    background(
        brush = Brush.horizontalGradient(
            colors = listOf(
                CtTheme.colors.onBgLight,
                Color.White.copy(alpha = 0.2f),
                CtTheme.colors.onBgLight
            ),
            startX = startOffsetX,
            endX = startOffsetX + size.width,
        )
    ).onGloballyPositioned {
        // Writing the same size again does not change the state, so a steady layout does not keep
        // triggering recompositions.
        size = it.size
    }
}

/**
 * Runs the same sweep as shimmerEffect, but with caller-given base and highlight colors. The
 * default highlight matches shimmerEffect's 20%-alpha white.
 */
fun Modifier.shimmerEffectWithCustomColor(backgroundColor: Color, foregroundColor: Color = Color.White.copy(alpha = 0.2f)): Modifier = composed {
    var size by remember {
        mutableStateOf(IntSize.Zero)
    }
    val transition = rememberInfiniteTransition(label = "")
    val startOffsetX by transition.animateFloat(
        initialValue = -size.width.toFloat(),
        targetValue = size.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(2000)
        ),
        label = ""
    )

    background(
        brush = Brush.horizontalGradient(
            colors = listOf(
                backgroundColor,
                foregroundColor,
                backgroundColor
            ),
            startX = startOffsetX,
            endX = startOffsetX + size.width,
        )
    ).onGloballyPositioned {
        size = it.size
    }
}

/**
 * Calls the phone layout directly on a 1080x2160px, 440dpi device spec, so the window-size check
 * in PrimeShimmerView is skipped.
 */
@Composable
@Preview(device = "spec:shape=Normal,width=1080,height=2160,unit=px,dpi=440")
fun ShimmerMobilePreview() {
    PrimeShimmerViewPhone(Modifier)
}

/**
 * Calls the tablet layout with the default Modifier, so the background and padding that
 * PrimeShimmerView would add are absent.
 */
@Composable
@Preview(device = Devices.TABLET)
fun ShimmerTabletPreview() {
    PrimeShimmerViewTablet()
}

/*
 * Material 3 shape scale: small and medium corners nearly square, large corners strongly rounded.
 */
package eu.inmite.prj.ct.ct24.android.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

val ctShapes = androidx.compose.material3.Shapes(
    small = RoundedCornerShape(2.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(28.dp),
)

/*
 * Renders one list section header row from a ListHeaderVo. The variant picks a theme text style
 * and color, and the title comes from its StringModel, uppercased when the model asks for it. An
 * end icon appears only when the header is clickable. A preview composable renders one header for
 * each variant.
 */
package eu.inmite.prj.ct.ct4.android.shared.presentation.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.StringModel
import eu.inmite.prj.ct.ct24.android.shared.presentation.preview.ComponentPreview
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct4.android.shared.presentation.preview.PreviewSurface

@Composable
fun ListHeader(
    model: ListHeaderVo,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // S and M share the secondary color and differ only in label size; L alone uses the primary
    // onBg color with the larger header style.
    val (textStyle, colorText) = when (model.variant) {
        ListHeaderVo.Variant.L -> CtTheme.typography.header21 to CtTheme.colors.onBg
        ListHeaderVo.Variant.M -> CtTheme.typography.label16large to CtTheme.colors.onBgSecondary
        ListHeaderVo.Variant.S -> CtTheme.typography.label14medium to CtTheme.colors.onBgSecondary
    }
    // Click handling is enabled only when onClick is non-null, so a header without a callback gets
    // no ripple or click semantics. Padding comes after clickable, so the touch area includes the
    // padding, and the 48dp minimum height keeps a usable target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickable(onClick != null) { onClick?.invoke() }
            .padding(horizontal = CtTheme.windowSize.getHorizontalPadding(), vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title the remaining width, keeping the icon at the end. With
        // softWrap off, the title breaks only at explicit line breaks, and overflow ends in an
        // ellipsis.
        Text(
            text = if (!model.isUppercase) model.title.getString() else model.title.getString().uppercase(),
            modifier = Modifier.weight(1f),
            style = textStyle,
            color = colorText,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
        )
        // The end icon is only shown for clickable headers
        if (onClick != null && model.endIcon != null) {
            // A null contentDescription marks the icon as decorative for accessibility.
            Icon(
                modifier = Modifier.size(model.endIcon.size),
                painter = painterResource(model.endIcon.resId),
                contentDescription = null,
                tint = model.endIcon.tint,
            )
        }
    }
}

@Composable
@ComponentPreview
fun ListHeaderPreview() {
    PreviewSurface {
        Column {
            // entries follows declaration order, so the preview shows S, M, then L.
            ListHeaderVo.Variant.entries.forEach { variant ->
                ListHeader(
                    model = ListHeaderVo(
                        title = StringModel.String("Header ${variant.name}"),
                        variant = variant,
                    ),
                )
            }
        }
    }
}

/*
 * Shows a description, optionally followed by a smaller description, as text that collapses to a
 * set number of lines with a trailing "more" label and expands on tap with a "less" label. The
 * composable keeps expansion, clickability, the last layout result and the shown text in
 * remembered state. Each new layout result runs an effect that rebuilds the shown text through the
 * two private builders. Screen readers get only the main description.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.modifiers.noRippleClickable

@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    description: String?,
    smallerDescription: String?,
    collapsedMaxLines: Int,
    textStyle: TextStyle,
    moreTextColor: Color = Color.Unspecified
) {
    description?.let {
        val context = LocalContext.current
        val baseText = if (smallerDescription != null) {
            AnnotatedString("$description\n$smallerDescription")
        } else {
            AnnotatedString(description)
        }
        // Expansion, clickability and the shown text reset when either description changes; the
        // layout result is not keyed and survives.
        val isExpanded = remember(description, smallerDescription) { mutableStateOf(false) }
        val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
        val isClickable = remember(description, smallerDescription) { mutableStateOf(false) }
        val finalText = remember(description, smallerDescription) { mutableStateOf(baseText) }

        // Toggling expansion changes maxLines, which causes a new layout and so re-runs this
        // effect; that is how the text switches between the collapsed and expanded forms.
        LaunchedEffect(textLayoutResult.value) {
            textLayoutResult.value?.let { layoutResult ->
                if (isExpanded.value) {
                    finalText.value =
                        buildExpandedDescription(description, smallerDescription, moreTextColor, context)
                } else if (layoutResult.hasVisualOverflow) {
                    // Index collapsedMaxLines - 1 is the last line allowed while collapsed, so
                    // this is where visible text ends.
                    val lineEndIndex = layoutResult.getLineEnd(collapsedMaxLines - 1)
                    val absoluteMoreText = R.string.general_more
                    val absoluteMoreTextFull = context.getString(absoluteMoreText)
                    val moreTextLength = "... $absoluteMoreTextFull".length // accounting for ellipsis and space
                    // Room is made for the label: with a line end of 80 and a 4-character label,
                    // "... " plus the label is 8, so the text is cut at 72. The result is clamped
                    // at 0 for very short lines.
                    val adjustedEndIndex = maxOf(0, minOf(lineEndIndex, baseText.length) - moreTextLength)
                    val adjustedText = if (adjustedEndIndex > 0) {
                        // Trailing spaces and dots are removed so the builder's own ellipsis does
                        // not double up.
                        baseText.subSequence(0, adjustedEndIndex).toString().trimEnd { it == ' ' || it == '.' }
                    } else {
                        ""
                    }
                    finalText.value = buildCollapsedDescription(adjustedText, moreTextColor, context)
                    // Clickability is switched on only after overflow is seen, so text that fits
                    // is never toggleable.
                    isClickable.value = true
                }
            }
        }

        Text(
            text = finalText.value,
            modifier = modifier
                .noRippleClickable(enabled = isClickable.value) { isExpanded.value = !isExpanded.value }
                .animateContentSize()
                .clearAndSetSemantics {
                    // Semantics are replaced so the labels and the smaller description are not
                    // read aloud.
                    contentDescription = description
                },
            maxLines = if (isExpanded.value) Int.MAX_VALUE else collapsedMaxLines,
            onTextLayout = { textLayoutResult.value = it },
            style = textStyle
        )
    }
}

private fun buildExpandedDescription(
    description: String,
    smallerDescription: String?,
    moreTextColor: Color = Color.Unspecified,
    context: Context
): AnnotatedString {
    return buildAnnotatedString {
        append(description)
        smallerDescription?.let {
            // Newlines in a tiny font make a narrow gap between the two description parts.
            withStyle(SpanStyle(fontSize = 4.sp)) {
                repeat(2) {
                    append("\n")
                }
            }
            withStyle(SpanStyle(fontSize = 16.sp)) {
                append(it)
            }
        }
        append(" …")
        withStyle(
            SpanStyle(
                color = moreTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        ) {
            append(context.getString(R.string.general_less))
        }
    }
}

private fun buildCollapsedDescription(
    adjustedText: String,
    moreTextColor: Color = Color.Unspecified,
    context: Context
) = buildAnnotatedString {
    // When no text fits before the label, only the label is shown.
    if (adjustedText.isNotEmpty()) {
        append("$adjustedText… ")
    }
    withStyle(
        SpanStyle(
            color = moreTextColor,
            fontWeight = FontWeight.SemiBold
        )
    ) {
        append(context.getString(R.string.general_more))
    }
}

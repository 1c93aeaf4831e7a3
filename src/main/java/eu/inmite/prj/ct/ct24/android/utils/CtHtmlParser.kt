/*
 * Turns a limited subset of HTML into styled text in an AnnotatedString builder, and must run in
 * composition because it reads CtTheme. One regex splits the input into elements, line breaks,
 * space tokens and plain-text runs. Each element's inner content is parsed by a recursive call
 * into the same builder, inside a pushed span style, so nested tags produce nested spans. A
 * list-item counter is passed down and handed back as the return value: ul and ol start it at 0,
 * li increments it, and the caller gets the count.
 */
package eu.inmite.prj.ct.ct24.android.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import org.jsoup.Jsoup

@Composable
fun AnnotatedString.Builder.parseHtml(
    html: String,
    listIndex: Int = 0,
    isOrderedList: Boolean = false,
    insideComponent: Boolean
): Int {
    // Starts from the caller's count so sibling list items keep numbering, and is returned at the
    // end.
    var index = listIndex
    // Keep single spaces between adjacent tags as explicit space tokens
    val adjustedHtml = html.replace("> <", ">&#32;<")
    // Inside a component, all three heading levels collapse to the same header16 style.
    val header28 = if (!insideComponent) CtTheme.typography.header28 else CtTheme.typography.header16
    val header24 = if (!insideComponent) CtTheme.typography.header24 else CtTheme.typography.header16
    val header21 = if (!insideComponent) CtTheme.typography.header21 else CtTheme.typography.header16
    val tagStyles = mapOf(
        "h1" to header28.toSpanStyle(),
        "h2" to header24.toSpanStyle(),
        "h3" to header21.toSpanStyle(),
        "b" to SpanStyle(fontWeight = FontWeight.Bold),
        "strong" to SpanStyle(fontWeight = FontWeight.Bold),
        "i" to SpanStyle(fontStyle = FontStyle.Italic),
        "em" to SpanStyle(fontStyle = FontStyle.Italic),
        "u" to SpanStyle(textDecoration = TextDecoration.Underline),
        "s" to SpanStyle(textDecoration = TextDecoration.LineThrough),
        "p" to SpanStyle(),
        "span" to SpanStyle(),
        "a" to SpanStyle(color = CtTheme.colors.accent, textDecoration = TextDecoration.Underline),
        "sub" to CtTheme.typography.caption12.toSpanStyle().copy(baselineShift = BaselineShift(-0.25f)),
        "sup" to CtTheme.typography.caption12.toSpanStyle().copy(baselineShift = BaselineShift(0.25f))
    )
    // Group 1 is an optional slash, group 2 the tag name, group 3 the raw attributes, and group 4
    // the content up to the matching closing tag via the \2 backreference. The other alternatives
    // are a line break, the space token, or group 5 for a text run. The lazy match stops at the
    // first matching closing tag.
    val regex = Regex("<(/?)([a-z0-9]+)(.*?)>(.*?)</\\2>|<br/>|&#32;|([^<]+)", RegexOption.DOT_MATCHES_ALL)
    regex.findAll(adjustedHtml).forEach { matchResult ->
        when {
            matchResult.value == "<br/>" -> append("\n")
            matchResult.value == "&#32;" -> append(" ")
            // Group 5 is set only when the plain-text alternative matched.
            matchResult.groups[5] != null -> {
                val text = matchResult.groups[5]!!.value
                // Jsoup decodes HTML entities in the text run, e.g. "&amp;" becomes "&".
                append(Jsoup.parse(text).wholeText())
            }
            else -> {
                // A match whose group 1 holds "/" appends nothing.
                val isClosingTag = matchResult.groups[1]!!.value.isNotEmpty()
                if (!isClosingTag) {
                    val tag = matchResult.groups[2]!!.value
                    val attributes = matchResult.groups[3]!!.value
                    val content = matchResult.groups[4]?.value ?: ""
                    // Tags that are not in the map and are not li, ul or ol are dropped along with
                    // their content. For example, "<div>x</div>" appends nothing.
                    if (tagStyles.containsKey(tag)) {
                        when (tag) {
                            "h1", "h2", "h3" -> append("\n")
                        }
                        val style = tagStyles[tag]!!
                        // pushStyle returns the style's stack index, and pop(spanStyle) later pops
                        // back to that index.
                        val spanStyle = pushStyle(style)
                        when (tag) {
                            "a" -> {
                                val urlRegex = Regex("href=\"(.*?)\"")
                                val matchResult = urlRegex.find(attributes)
                                // With no href attribute, the URL annotation is an empty string.
                                // For `href="x"` it is "x".
                                val url = matchResult?.groups?.get(1)?.value ?: ""
                                pushStringAnnotation(tag = "URL", annotation = url)
                                // The count returned from inside a link is not kept.
                                parseHtml(content, index, isOrderedList, insideComponent)
                                // Closes the URL annotation before the style is popped below,
                                // keeping the push/pop order nested.
                                pop()
                            }
                            else -> {
                                parseHtml(content, index, isOrderedList, insideComponent)
                            }
                        }
                        // Composable calls can't sit in try/finally, so the style is popped
                        // after the nested parse returns.
                        pop(spanStyle)
                    }
                    else if (tag == "li") {
                        // In an ordered list, the first item with index 0 gets "\t1. " and index
                        // becomes 1.
                        append(if (isOrderedList) "\t${index + 1}. " else "\t• ")
                        // Wrapping the content in span sends it through the style branch, so its
                        // text and tags are parsed in a nested call.
                        val processedContent = "<span>$content</span>"
                        index += 1
                        // The nested call returns the same index it received, because the span
                        // branch discards inner counts.
                        index = parseHtml(processedContent, index, isOrderedList, insideComponent)
                        append("\n")
                    } else if (tag == "ul" || tag == "ol") {
                        // A list restarts numbering at 0. Afterwards, index holds that list's item
                        // count, which becomes this call's return value.
                        index = parseHtml(content, 0, tag == "ol", insideComponent)
                        append("\n")
                    }
                }
            }
        }
    }
    return index
}

/*
 * Builds the Compose pieces of an article detail screen: a horizontal row of main-news articles
 * under a clickable header, a text-size slider, the sections and tags an article is filed under,
 * and a line with authors, dates and sources. Each composable reads from ArticleDetailScreenState
 * or an ArticleDetail. User actions go out through StandardNavigator callbacks, or to
 * ArticleDetailViewModel for text size. Several pieces replace their children's accessibility
 * semantics with one composed description, so a screen reader speaks a single phrase instead of
 * the separate visible fragments.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.ArticleDetail
import eu.inmite.prj.ct.ct24.android.features.articledetail.presentation.model.ArticleDetailScreenState
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getFormattedPublishedString
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getFormattedUpdatedString
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.ComponentAnalyticsInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.TagComponent
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.theme.tvSansScreen
import eu.inmite.prj.ct.ct24.android.utils.article.ArticleUtil
import java.util.Locale

/**
 * Only State.Loaded produces content; Loading, Error and any other state leave the column empty.
 * The 15dp bottom padding is applied in every case, so the column still reserves that space when
 * nothing is shown.
 */
@Composable
fun MainNews(
    state: ArticleDetailScreenState,
    modifier: Modifier = Modifier,
    standardNavigator: StandardNavigator,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    mainListIndex: Int? = null
) {
    Column(
        modifier = modifier.padding(bottom = 15.dp)
    ) {
        when (val mainNewsArticles = state.mainNewsArticles) {
            is State.Loading -> Unit
            is State.Loaded -> {
                val context = LocalContext.current
                // The resolved title serves both as the header text and as the name of the Tag
                // handed to onTagNavigate, so the header label and the navigation target carry the
                // same string.
                val mainNewsTitle = stringResource(id = R.string.article_detail_main_news_ct24)
                // Horizontal padding is 64dp when the window size is Expanded and 16dp otherwise.
                // These are the same values the LazyRow below uses for its content padding, so the
                // header lines up with the first card.
                ArticlesVerticalListHeader(
                    modifier = Modifier
                        .padding(
                            top = 8.dp
                        )
                        .padding(
                            horizontal = if (CtTheme.windowSize == WindowSize.Expanded) 64.dp else 16.dp
                        )
                        .fillMaxWidth(),
                    title = mainNewsTitle,
                    textStyle = CtTheme.typography.header24,
                    onClick = {
                        standardNavigator.onTagNavigate(
                            Tag(
                                "84313".toInt(),
                                mainNewsTitle,
                            )
                        )
                    }
                )
                // Padding is given as contentPadding rather than as a modifier, so cards can
                // scroll to the screen edge while the first one still starts aligned with the
                // header. Items are spaced 16dp apart on tablets and 12dp otherwise.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 22.dp),
                    contentPadding = PaddingValues(
                        horizontal = if (CtTheme.windowSize == WindowSize.Expanded) 64.dp else 16.dp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(if (LocalContext.current.isTablet()) 16.dp else 12.dp),
                ) {
                    val data = mainNewsArticles.data
                    // For each position, a MainNewsItem is built from the whole list,
                    // mainListIndex, the analytics listener, the context and the navigator, and is
                    // then invoked with the index. The element argument is discarded, so only the
                    // index identifies the item.
                    itemsIndexed(data) { index, _ ->
                        with(
                            MainNewsItem(
                                items = data,
                                mainListIndex = mainListIndex,
                                componentAnalyticsInteractionListener = componentAnalyticsInteractionListener,
                                context = context,
                                standardNavigator = standardNavigator,
                            )
                        ) { invoke(index) }
                    }
                }
            }

            is State.Error -> Unit // Do not show anything else than already loaded components
            else -> Unit
        }
    }
}

/**
 * The whole row is clickable, not just the chevron. Text colour and chevron colour both default to
 * onBg when the caller does not pass them.
 */
@Composable
private fun ArticlesVerticalListHeader(
    modifier: Modifier = Modifier,
    title: String,
    textStyle: TextStyle,
    textColor: Color = CtTheme.colors.onBg,
    chevronColor: Color = CtTheme.colors.onBg,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .clickable(
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Giving the text a weight of 1f makes it take the remaining width. This keeps the chevron
        // pinned at the right end, and a long title wraps instead of pushing the chevron off the
        // row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = textColor,
            style = textStyle
        )
        Spacer(Modifier.width(4.dp))
        // The chevron has a null content description, so it is treated as decorative and only the
        // title is announced.
        Image(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(chevronColor)
        )
    }
}

/**
 * The slider is controlled: its position always equals state.selectedTextSize, and each drag value
 * is sent straight to viewModel.onTextSizeChanged. The thumb therefore moves only as far as the
 * view model updates that state. onClick belongs to the icon button at the start of the row, not
 * to the slider.
 */
@Composable
fun TextResizeSlider(state: ArticleDetailScreenState, viewModel: ArticleDetailViewModel, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(CtTheme.colors.bg)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(18.dp)
        ) {
            ArticleDetailIcon()
        }
        // This small 12sp "A" marks the small-text end of the slider. It is hidden from
        // accessibility because it is only a visual hint.
        Text(
            modifier = Modifier
                .padding(start = 8.dp, end = 4.dp)
                .semantics { hideFromAccessibility() },
            text = "A",
            color = CtTheme.colors.onBgSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = tvSansScreen,
            lineHeight = 15.sp
        )
        // The interaction source is remembered so the same instance survives recomposition. It is
        // shared by the thumb and its ripple indication, so the ripple reacts to the interactions
        // the thumb reports.
        val interactionSource = remember { MutableInteractionSource() }
        // With valueRange 1f..5f and steps = 3, there are three stops between the ends, giving
        // five positions: 1, 2, 3, 4 and 5. A drag therefore snaps to whole numbers, for example
        // 3.4 becomes 3. The test tag lets UI tests locate the slider.
        Slider(
            modifier = Modifier
                .testTag("text_resize_slider")
                .weight(1f),
            value = state.selectedTextSize.floatValue,
            onValueChange = {
                viewModel.onTextSizeChanged(it)
            },
            steps = 3,
            valueRange = 1f..5f,
            colors = SliderDefaults.colors(
                thumbColor = CtTheme.colors.onOverlay,
                activeTrackColor = CtTheme.colors.accent,
                activeTickColor = CtTheme.colors.accent,
                inactiveTickColor = CtTheme.colors.onBgDisabled,
                inactiveTrackColor = CtTheme.colors.onBgDisabled,
            ),
            thumb = {
                SliderDefaults.Thumb(
                    enabled = true,
                    thumbSize = DpSize(28.dp, 28.dp),
                    interactionSource = interactionSource,
                    modifier = Modifier
                        .shadow(6.dp, CircleShape)
                        .indication(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = false, radius = 20.dp)
                        ),
                    colors = SliderDefaults.colors(thumbColor = CtTheme.colors.onOverlay),
                )
            },
            track = {
                ArticleDetailSliderTrack(it)
            }
        )
        // This larger 21sp "A" marks the large-text end. Like the small one, its semantics are
        // cleared with invisibleToUser.
        Text(
            modifier = Modifier
                .padding(start = 4.dp, end = 8.dp)
                .semantics { invisibleToUser() },
            text = "A",
            color = CtTheme.colors.onBgSecondary,
            fontSize = 21.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = tvSansScreen,
            lineHeight = 15.sp
        )
    }
}

/**
 * Shows a caption followed by one chip per section and then one chip per named tag. All chips flow
 * into rows that wrap, with 12dp gaps both horizontally and vertically. A null sections or tags
 * list is simply skipped.
 */
@Composable
fun PublishedUnder(
    modifier: Modifier = Modifier,
    articleDetail: ArticleDetail,
    standardNavigator: StandardNavigator
) {
    Column(
        modifier = modifier,
    ) {
        val publishedUnderText = stringResource(id = R.string.article_detail_published_under)
        // Despite its name, this uppercased value (using the default locale) is the visible
        // caption text. The spoken description set below keeps the resource string in its original
        // case.
        val voiceOverPublishedUnderText = publishedUnderText.uppercase(Locale.getDefault())
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .clearAndSetSemantics {
                    contentDescription = publishedUnderText
                },
            text = voiceOverPublishedUnderText,
            color = CtTheme.colors.accent,
            style = CtTheme.typography.caption12semibold,
        )
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 9.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each section's spoken description comes from the accessibility_article_detail_tag
            // format with the section name. It replaces the chip's own semantics, and a tap
            // navigates to that section. Section names are not null-checked here, unlike tag
            // names.
            articleDetail.sections?.forEach { section ->
                val accessibilityTag = stringResource(id = R.string.accessibility_article_detail_tag, section.name)
                TagComponent(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clearAndSetSemantics {
                            contentDescription = accessibilityTag
                        },
                    name = section.name,
                    onClick = {
                        standardNavigator.onSectionNavigate(section)
                    }
                )
            }
            articleDetail.tags?.forEach { tag ->
                if (tag.name != null) {
                    val accessibilityTag = stringResource(id = R.string.accessibility_article_detail_tag, tag.name)
                    TagComponent(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .clearAndSetSemantics {
                                contentDescription = accessibilityTag
                            },
                        name = tag.name,
                        onClick = {
                            standardNavigator.onTagNavigate(tag)
                        }
                    )
                }
            }
        }
    }
}

/**
 * The authors line appears only when authors is non-null, and curators are folded into the same
 * string. Below it, one flowing line shows, in order: the published date; then, if there is an
 * update, a comma, a refresh icon and the updated time; then, if sources is non-null, a divider
 * and the source text.
 */
@Composable
fun PublishedUpdatedAuthorsSource(
    articleDetail: ArticleDetail,
    modifier: Modifier = Modifier
) {
    val authors = articleDetail.authors
    Column(modifier = modifier.fillMaxWidth()) {
        if (authors != null) {
            // The spoken description joins the "authors" label and the authors-and-curators string
            // with an empty separator. Any space between the two parts must therefore come from
            // the resource text itself. The same string is computed again for the visible text.
            val contentDescriptionParts = mutableListOf(
                stringResource(id = R.string.accessibility_authors),
                ArticleUtil.getAuthorsAndCuratorsString(articleDetail.authors, articleDetail.curators)
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clearAndSetSemantics {
                        contentDescription = contentDescriptionParts.joinToString("")
                    },
                text = ArticleUtil.getAuthorsAndCuratorsString(articleDetail.authors, articleDetail.curators),
                color = CtTheme.colors.accent,
                style = CtTheme.typography.body14semibold
            )
        }
        FlowRow(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The visible published text receives dateUpdated as isUpdated, so its formatting can
            // depend on whether an update exists. The spoken version is formatted with
            // ifForAccessibility = true instead.
            articleDetail.datePublished?.let { datePublished ->
                val accessibilityPublished = stringResource(R.string.accessibility_published) +
                    datePublished.getFormattedPublishedString(ifForAccessibility = true)
                Text(
                    modifier = Modifier
                        .clearAndSetSemantics {
                            contentDescription = accessibilityPublished
                        },
                    text = datePublished.getFormattedPublishedString(isUpdated = articleDetail.dateUpdated),
                    color = CtTheme.colors.onBgSecondary,
                    style = CtTheme.typography.body14regular
                )
            }
            // The comma and the refresh icon are both marked invisibleToUser. As a result, a
            // screen reader hears only the published phrase followed by the updated phrase.
            articleDetail.dateUpdated?.let { dateUpdated ->
                Text(
                    modifier = Modifier
                        .clearAndSetSemantics {
                                invisibleToUser()
                        },
                    text = ",",
                    color = CtTheme.colors.onBgSecondary,
                    style = CtTheme.typography.body14regular
                )
                Spacer(Modifier.width(6.dp))
                Image(
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.CenterVertically)
                        .clearAndSetSemantics {
                                invisibleToUser()
                        },
                    painter = painterResource(id = R.drawable.ic_refresh),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(CtTheme.colors.onBgSecondary)
                )
                // The spoken updated time reuses getFormattedPublishedString in accessibility
                // mode, while the visible text uses getFormattedUpdatedString, so the two can read
                // differently.
                val accessibilityUpdated = stringResource(R.string.accessibility_updated) +
                    dateUpdated.getFormattedPublishedString(ifForAccessibility = true)
                Text(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clearAndSetSemantics {
                            contentDescription = accessibilityUpdated
                        },
                    text = dateUpdated.getFormattedUpdatedString(),
                    color = CtTheme.colors.onBgSecondary,
                    style = CtTheme.typography.body14regular
                )
            }
            // The divider and source text appear whenever the list is non-null, including when it
            // is empty; an empty list yields an empty joined name string. For two sources named A
            // and B, "A, B" is inserted into article_detail_source.
            articleDetail.sources?.let { sources ->
                VerticalDivider(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 6.dp)
                        .height(13.dp)
                        .width(1.dp),
                    color = CtTheme.colors.onBgSecondary
                )
                Text(
                    text = stringResource(R.string.article_detail_source, sources.joinToString(", ") { it.name }),
                    color = CtTheme.colors.onBgSecondary,
                    style = CtTheme.typography.body14regular
                )
            }
        }
    }
}

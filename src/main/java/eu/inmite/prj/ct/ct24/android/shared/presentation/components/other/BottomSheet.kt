/*
 * Shows a modal bottom sheet of actions on one article: save it to or remove it from favorites,
 * share it, and, when asked, change the text size. Three ArticleBottomSheet overloads take
 * different article sources: a nullable ArticleToShare from a list, or an ArticleDetail with
 * ready-made share text. Each turns its source into plain values and callbacks and hands them to
 * CommonArticleBottomSheet, which only lays out the rows and calls back. Each overload reads the
 * favorite state from MainViewModel during composition. Every action that closes the sheet hides
 * it on the caller's scope and clears the caller's sheet data only once the sheet is really
 * hidden.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.MainViewModel
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.ArticleDetail
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Variant for an article picked from a list. Favorite changes and shares are logged with the
 * item's content and list positions, and the shared text is the URL from getShareUrl.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleBottomSheet(
    sheetState: SheetState,
    showTextResizeOption: Boolean = false,
    onTextResizeClick: () -> Unit = {},
    mainViewModel: MainViewModel,
    scope: CoroutineScope,
    share: ArticleToShare?,
    clearBottomSheetData: () -> Unit,
    showSnackbar: (Boolean) -> Unit
) {
    // id is null when share or its articleItem is null, and that null is passed as is to
    // isArticleInFavorites, saveArticleToMy and removeArticleFromMy.
    val id = share?.articleItem?.id
    // Read once per composition. The click lambda below branches on this captured value, so a tap
    // does what the icon and label drawn in the same composition show.
    val articleInFavorites = mainViewModel.isArticleInFavorites(id)
    val context = LocalContext.current
    // Used for swipe-down and outside-tap dismissal. invokeOnCompletion runs whether the hide
    // finishes or is cancelled, so the visibility check decides: data is cleared only if the sheet
    // really ended up hidden, and kept if it is still showing.
    val onDismiss : () -> Unit = {
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            if (!sheetState.isVisible) clearBottomSheetData()
        }
    }

    // A missing link in either chain falls back to an empty string because
    // CommonArticleBottomSheet takes a non-null imgSrc and title.
    val prefferedSrc_16_9 = share?.articleItem?.previewImage?.prefferedSrc_16_9 ?: ""
    val mainTitle = share?.articleItem?.mainTitle ?: ""

    CommonArticleBottomSheet(
        onDismissRequest = onDismiss,
        state = sheetState,
        isFavorite = articleInFavorites,
        imgSrc = prefferedSrc_16_9,
        title = mainTitle,
        onRemoveOrSaveArticleClick = {
            if (articleInFavorites) {
                // The hide is launched, not awaited: removeArticleFromMy, the analytics event and
                // the snackbar below run at once, while the sheet is still animating out.
                scope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    if (!sheetState.isVisible) clearBottomSheetData()
                }
                mainViewModel.removeArticleFromMy(id)
                // share is dereferenced with !! here and in onShareClick, so these paths need a
                // non-null share. contentPosition and listPosition place the item in the list for
                // the analytics event.
                mainViewModel.logEvent(
                    share!!.articleItem.toItemInteractionEvent(
                        share.contentPosition,
                        ItemInteractionType.ARTICLE_REMOVE_FROM_FAVORITES,
                        ListMetadata(mainListIndex = share.listPosition)
                    )
                )
                // false tells the caller the article was removed; the save branch passes true.
                showSnackbar(false)
            } else {
                scope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    if (!sheetState.isVisible) clearBottomSheetData()
                }
                mainViewModel.saveArticleToMy(id)
                mainViewModel.logEvent(
                    share!!.articleItem.toItemInteractionEvent(
                        share.contentPosition,
                        ItemInteractionType.ARTICLE_ADD_TO_FAVORITES,
                        ListMetadata(mainListIndex = share.listPosition)
                    )
                )
                showSnackbar(true)
            }
        },
        onShareClick = {
            mainViewModel.logEvent(
                share!!.articleItem.toItemInteractionEvent(
                    share.contentPosition,
                    ItemInteractionType.ARTICLE_SHARE,
                    ListMetadata(mainListIndex = share.listPosition)
                )
            )
            val shareIntent: Intent = Intent().apply {
                // ACTION_SEND with type text/plain offers the text to any app that accepts plain
                // text. The intent is wrapped in a chooser with a null title before startActivity.
                action = Intent.ACTION_SEND
                // The shared text is the article URL that getShareUrl builds with the
                // composition's context.
                putExtra(Intent.EXTRA_TEXT, share.articleItem.getShareUrl(context))
                type = "text/plain"
            }

            context.startActivity(Intent.createChooser(shareIntent, null))
        },
        onTextResizeClick = onTextResizeClick,
        showTextResizeOption = showTextResizeOption
    )
}

/**
 * Variant for an opened article detail. The share text comes from the caller instead of being
 * built from the article. Only the share action is logged; saving and removing call the view model
 * with no analytics event.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleBottomSheet(
    sheetState: SheetState,
    showTextResizeOption: Boolean = false,
    onTextResizeClick: () -> Unit = {},
    mainViewModel: MainViewModel,
    scope: CoroutineScope,
    article: ArticleDetail,
    clearBottomSheetData: () -> Unit,
    showSnackbar: (Boolean) -> Unit,
    shareText: String
) {
    // article is non-null here, so a real id is always passed to the favorite checks and updates.
    val articleInFavorites = mainViewModel.isArticleInFavorites(article.id)
    val context = LocalContext.current
    val onDismiss : () -> Unit = {
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            if (!sheetState.isVisible) clearBottomSheetData()
        }
    }

    // On this path only prefferedSrc_16_9 and title can be null; previewImage itself is read
    // without a null check.
    val prefferedSrc_16_9 = article.previewImage.prefferedSrc_16_9 ?: ""
    val title = article.title ?: ""

    CommonArticleBottomSheet(
        onDismissRequest = onDismiss,
        state = sheetState,
        isFavorite = articleInFavorites,
        imgSrc = prefferedSrc_16_9,
        title = title,
        onRemoveOrSaveArticleClick = {
            if (articleInFavorites) {
                scope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    if (!sheetState.isVisible) clearBottomSheetData()
                }
                // As in the list variant, the launched hide runs at the same time as this call and
                // the snackbar.
                mainViewModel.removeArticleFromMy(article.id)
                showSnackbar(false)
            } else {
                scope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    if (!sheetState.isVisible) clearBottomSheetData()
                }
                mainViewModel.saveArticleToMy(article.id)
                showSnackbar(true)
            }
        },
        onShareClick = {
            mainViewModel.logEvent(
                article.toItemInteractionEvent(
                    ItemInteractionType.ARTICLE_SHARE
                )
            )
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                // shareText is sent unchanged as the shared text.
                putExtra(Intent.EXTRA_TEXT, shareText)
                type = "text/plain"
            }

            context.startActivity(Intent.createChooser(shareIntent, null))
        },
        onTextResizeClick = onTextResizeClick,
        showTextResizeOption = showTextResizeOption
    )
}

/**
 * Same as the first list variant, plus onRemoveClick. It fires only when a favorite is removed,
 * never when one is saved.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleBottomSheet(
    sheetState: SheetState,
    showTextResizeOption: Boolean = false,
    onTextResizeClick: () -> Unit = {},
    mainViewModel: MainViewModel,
    scope: CoroutineScope,
    share: ArticleToShare?,
    clearBottomSheetData: () -> Unit,
    showSnackbar: (Boolean) -> Unit,
    onRemoveClick: () -> Unit
) {
    val id = share?.articleItem?.id
    val articleInFavorites = mainViewModel.isArticleInFavorites(id)
    val context = LocalContext.current
    val onDismiss : () -> Unit = {
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            if (!sheetState.isVisible) clearBottomSheetData()
        }
    }

    val prefferedSrc_16_9 = share?.articleItem?.previewImage?.prefferedSrc_16_9 ?: ""
    val mainTitle = share?.articleItem?.mainTitle ?: ""

    CommonArticleBottomSheet(
        onDismissRequest = onDismiss,
        state = sheetState,
        isFavorite = articleInFavorites,
        imgSrc = prefferedSrc_16_9,
        title = mainTitle,
        onRemoveOrSaveArticleClick = {
            if (articleInFavorites) {
                scope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    if (!sheetState.isVisible) clearBottomSheetData()
                }
                // Called before removeArticleFromMy and the analytics event, so the caller reacts
                // ahead of the view model update and the logging.
                onRemoveClick()
                mainViewModel.removeArticleFromMy(id)
                mainViewModel.logEvent(
                    share!!.articleItem.toItemInteractionEvent(
                        share.contentPosition,
                        ItemInteractionType.ARTICLE_REMOVE_FROM_FAVORITES,
                        ListMetadata(mainListIndex = share.listPosition)
                    )
                )
                showSnackbar(false)
            } else {
                scope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    if (!sheetState.isVisible) clearBottomSheetData()
                }
                mainViewModel.saveArticleToMy(id)
                mainViewModel.logEvent(
                    share!!.articleItem.toItemInteractionEvent(
                        share.contentPosition,
                        ItemInteractionType.ARTICLE_ADD_TO_FAVORITES,
                        ListMetadata(mainListIndex = share.listPosition)
                    )
                )
                showSnackbar(true)
            }
        },
        onShareClick = {
            mainViewModel.logEvent(
                share!!.articleItem.toItemInteractionEvent(
                    share.contentPosition,
                    ItemInteractionType.ARTICLE_SHARE,
                    ListMetadata(mainListIndex = share.listPosition)
                )
            )
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, share.articleItem.getShareUrl(context))
                type = "text/plain"
            }

            context.startActivity(Intent.createChooser(shareIntent, null))
        },
        onTextResizeClick = onTextResizeClick,
        showTextResizeOption = showTextResizeOption
    )
}

/**
 * Stateless layout shared by all three overloads. It draws the article header and the action rows
 * from the values it is given and reports taps only through the callbacks. Because isFavorite is a
 * plain Boolean, the bookmark icon and labels change only when the caller recomposes with a new
 * value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CommonArticleBottomSheet(
    onDismissRequest: () -> Unit,
    state: SheetState,
    isFavorite: Boolean,
    imgSrc: String,
    title: String,
    onRemoveOrSaveArticleClick: () -> Unit,
    onShareClick: () -> Unit,
    onTextResizeClick: () -> Unit,
    showTextResizeOption: Boolean = false
) {
    // onDismissRequest fires when the user dismisses the sheet by swiping, tapping outside or
    // pressing back. The testTag lets UI tests find the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.testTag("bottom_sheet"),
        sheetState = state,
        containerColor = CtTheme.colors.surface
    ) {
        val context = LocalContext.current

        Column(Modifier.padding(top = 5.dp, bottom = 12.dp)) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // The 108 by 81 dp box has a 4:3 shape while the source is the 16:9 variant. Crop
                // scales the image to the 81 dp height, about 144 dp wide, and trims the sides to
                // 108. widthInDp matches the box width.
                ImageWithPlaceholder(
                    modifier = Modifier
                        .width(108.dp)
                        .height(81.dp),
                    imageData = imgSrc,
                    contentDescription = "",
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                    widthInDp = 108.dp
                )
                // The title fills the rest of the row after a 12 dp gap and wraps onto more lines
                // as needed, since no line limit is set.
                Text(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .testTag("article_title_bottom_sheet"),
                    text = title,
                    color = CtTheme.colors.onBg,
                    style = CtTheme.typography.header16
                )

            }
            // Padding comes before height in the chain, so the line is 1 dp tall and sits below 21
            // dp of top padding, 22 dp in total.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 21.dp)
                    .height(1.dp),
                color = CtTheme.colors.onSurfaceDisabled
            )

            // Fixed 8 dp gaps separate the divider and the action rows.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(8.dp))

            // clickable is outermost, so the whole 56 dp full-width row, side padding included, is
            // the touch target.
            Row(
                modifier = Modifier
                    .clickable(onClick = onRemoveOrSaveArticleClick)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(56.dp).testTag("save_button"),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon, its description and the label all switch on isFavorite, so the row
                // reads as remove for a saved article and as save otherwise. Unlike the rows
                // below, this row keeps its children's own semantics.
                Image(
                    painter = painterResource(
                        if (isFavorite) R.drawable.ic_bookmark else R.drawable.ic_bookmark_outline
                    ),
                    contentDescription = stringResource(
                        if (isFavorite) R.string.accessibility_remove_from_favorites else R.string.accessibility_save_to_favorites
                    ),
                    colorFilter = ColorFilter.tint(CtTheme.colors.accent)
                )
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = stringResource(
                        if (isFavorite) R.string.my_section_remove_article_from_my else R.string.my_section_add_article_to_my
                    ),
                    color = CtTheme.colors.onBg,
                    style = CtTheme.typography.body18regular
                )
            }

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(8.dp))

            // Resolved here because stringResource is composable and cannot be called inside the
            // clearAndSetSemantics lambda. That modifier replaces the children's semantics, so
            // accessibility services read this one description for the whole row.
            val accessibilityShareArticle = stringResource(R.string.bottom_sheet_share_article)
            Row(
                modifier = Modifier
                    .clickable(onClick = onShareClick)
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 16.dp).testTag("share_button").clearAndSetSemantics {
                        contentDescription = accessibilityShareArticle
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The empty description is never read, because the row's semantics above replace
                // those of its children.
                Image(
                    painter = painterResource(R.drawable.ic_share),
                    colorFilter = ColorFilter.tint(CtTheme.colors.accent),
                    contentDescription = ""
                )
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = stringResource(R.string.bottom_sheet_share_article),
                    color = CtTheme.colors.onBg,
                    style = CtTheme.typography.body18regular
                )
            }
            // Drawn only when the caller opts in. Every ArticleBottomSheet overload defaults
            // showTextResizeOption to false and onTextResizeClick to a no-op.
            if (showTextResizeOption) {
                val accessibilityChangeFontSize = stringResource(R.string.bottom_sheet_change_font_size)
                // Built like the share row, with one accessible description set for the whole row.
                Row(
                    modifier = Modifier
                        .clickable(onClick = onTextResizeClick)
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(horizontal = 16.dp).testTag("text_resize_button").clearAndSetSemantics {
                            contentDescription = accessibilityChangeFontSize
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_font_size),
                        colorFilter = ColorFilter.tint(CtTheme.colors.accent),
                        contentDescription = ""
                    )
                    Text(
                        modifier = Modifier.padding(start = 16.dp),
                        text = stringResource(R.string.bottom_sheet_change_font_size),
                        color = CtTheme.colors.onBg,
                        style = CtTheme.typography.body18regular
                    )
                }
            }
        }
    }
}

/*
 * Draws the overlays that component screens share and the cookie consent dialog.
 * ComponentSupportViews reads a ComponentScreenState and shows the photo zoom dialog, the gallery
 * dialog and the article long-press sheet only while the matching state field is non-null. It also
 * asks for the notification permission when a flag is set. Each user action inside these overlays
 * goes back to the BaseComponentViewModel, so an overlay closes only when the view model changes
 * the state field that drives it. CookiesDialog stands apart: it takes no state and only forwards
 * its three buttons and back press to the caller's lambdas.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.other

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Browser
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getPainterWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.GalleryDialogShowcase
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.PrimaryButton
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.HasAnalytics
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SnackBarModel
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.CommonArticleBottomSheet
import kotlinx.coroutines.launch

/**
 * Call this once per screen beside the main content. The view model is passed to the bottom sheet
 * as its HasAnalytics, so the same object handles both the actions and the logging. bottomPadding
 * reaches only the gallery dialog.
 */
@Composable
fun ComponentSupportViews(
    viewModel: BaseComponentViewModel<ComponentScreenState>,
    state: ComponentScreenState,
    bottomPadding: Dp,
) {
    // The launcher has to be registered on every composition, whatever the state, because the
    // LaunchedEffect below may fire it later. The grant result goes back to the view model as
    // granted or denied.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                viewModel.onNotificationPermissionGranted()
            } else {
                viewModel.onNotificationPermissionDenied()
            }
        }
    )

    // `!!` re-reads the property after the null check because the compiler does not smart-cast it.
    // Keying remember on viewModel keeps the same lambda instance across recompositions, so the
    // dialog is not handed a new callback each frame.
    if (state.photoDetailDialog != null) {
        val onClose = remember(viewModel) { { viewModel.onPhotoDialogClose() } }
        FullScreenImageDialog(onClose, state.photoDetailDialog!!)
    }

    if (state.galleryDetailDialog != null) {
        val onPlayAudioOnlyClick = remember(viewModel) { { video: VideoDefinition -> viewModel.onPlayAudioOnlyClick(video) } }
        val onClose = remember(viewModel) { { viewModel.onGalleryDialogClose() } }
        val onPhotoClick = remember(viewModel) { { photoComponent: PhotoComponent -> viewModel.onPhotoClick(photoComponent) } }
        val onVideoClick = remember(viewModel) { { videoDefinition: VideoDefinition -> viewModel.onVideoClick(videoDefinition) } }
        // A video without timeshiftStartTime cannot be replayed from its start, so a tap on it
        // does nothing here and the view model is not called.
        val onPlayFromStartClick = remember(viewModel) {
            { video: VideoDefinition ->
                val startTime = video.timeshiftStartTime
                if (startTime != null) {
                    viewModel.onPlayFromStartClick(video, startTime)
                }
            }
        }

        GalleryDialogShowcase(
            onClose = onClose,
            galleryComponent = state.galleryDetailDialog!!,
            onPhotoClick = onPhotoClick,
            onVideoClick = onVideoClick,
            bottomPadding = bottomPadding,
            onPlayFromStartClick = onPlayFromStartClick,
            onPlayAudioClick = onPlayAudioOnlyClick,
        )
    }

    // The effect restarts only when the flag changes value. If the flag stays true after the
    // result comes back, the launcher does not fire a second time. A new request needs the flag to
    // go false and then true again.
    LaunchedEffect(state.requestNotificationPermission) {
        if (state.requestNotificationPermission) {
            // Before Android 13 (TIRAMISU), POST_NOTIFICATIONS is not a runtime permission, so no
            // prompt is shown and the request is reported as granted at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                viewModel.onNotificationPermissionGranted()
            }
        }
    }

    // This call is made on every composition. ArticleBottomSheet itself returns early when
    // articleBottomSheetData is null. isFavorited is looked up again on each recomposition from
    // the article id, which is null when no sheet data exists.
    ArticleBottomSheet(
        item = state.articleBottomSheetData,
        isFavorited = viewModel.isArticleInFavorites(state.articleBottomSheetData?.articleItem?.id),
        onDismiss = remember(viewModel) { viewModel::onArticleBottomSheetDismiss },
        onSaveClick = remember(viewModel) { viewModel::saveArticleToMy },
        onRemoveClick = remember(viewModel) { viewModel::removeArticleFromMy },
        viewModel,
        onShowSnackbar = remember(viewModel) { viewModel::showSnackbar }
    )
}

/**
 * Shows one photo fitted to the screen width over a dimmed background. A pinch zooms it between 1x
 * and 5x, a drag pans it within limits, and a single tap on the background closes it.
 */
@Composable
private fun FullScreenImageDialog(onClose: () -> Unit, component: PhotoComponent) {
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Scale & offset states
        var scale by remember { mutableStateOf(1f) }
        // These states live inside the dialog content, so every opening starts unzoomed and
        // centred.
        var offsetX by remember { mutableStateOf(0f) }
        var offsetY by remember { mutableStateOf(0f) }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(CtTheme.colors.overlay)
                .pointerInput(Unit) {
                    detectTapGestures(
                        onTap = { onClose() }
                    )
                }
        ) {
            // The spinner is drawn first and the image after it on the same centre. The spinner
            // shows until the painter draws the loaded picture over it.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = CtTheme.colors.onBg)

            Image(
                painter = component.image.src.getPainterWithPlaceholder(),
                contentDescription = component.image.title,
                modifier = Modifier
                    .align(alignment = Alignment.Center)
                    .fillMaxWidth()
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        translationX = offsetX,
                        translationY = offsetY,
                    )
                    .pointerInput(Unit) {
                        // Zoom and pan work together here; centroid and rotation are ignored.
                        // Scale is updated first, so the pan limit uses the new zoom. With a 1000
                        // px wide image at scale 2, maxOffsetX = 1000 × (2 − 1) / 2 = 500, so
                        // offsetX stays in ±500 and the image edge is never pulled inside the
                        // view. At scale 1 both limits are 0, so no panning is possible. Zooming
                        // back out re-clamps the offset toward the centre. A drag moves the image
                        // three times as far as the finger.
                        detectTransformGestures(
                            panZoomLock = false,
                            onGesture = { _, pan, zoom, _ ->
                                scale = (scale * zoom).coerceIn(1.0f, 5.0f)
                                val maxOffsetX = (size.width * (scale - 1) / 2)
                                val maxOffsetY = (size.height * (scale - 1) / 2)
                                offsetX = (offsetX + 3f * pan.x).coerceIn(-maxOffsetX, maxOffsetX)
                                offsetY = (offsetY + 3f * pan.y).coerceIn(-maxOffsetY, maxOffsetY)

                            }
                        )
                    }
            )
        }
    }
}

/**
 * A modal cookie consent dialog. A tap outside does not close it. The back press goes to
 * onBackPressed. Agree, decline all and settings each call their own lambda directly, and the
 * dialog keeps no state of its own. On tablets the dialog is 400 dp wide; elsewhere it fills the
 * width.
 */
@Composable
fun CookiesDialog(
    onAcceptAll: () -> Unit,
    onRejectAll: () -> Unit,
    onSettings: () -> Unit,
    onBackPressed: () -> Unit
) {
    val context = LocalContext.current
    val isTablet = context.isTablet()
    // With dismissOnClickOutside off, this request only comes from the back press.
    Dialog(
        onDismissRequest = remember(onBackPressed) { { onBackPressed() } },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(
            modifier = Modifier.then(
                if (isTablet) {
                    Modifier.width(400.dp)
                } else {
                    Modifier.fillMaxWidth()
                }
            )
        ) {
            Surface(
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(16.dp),
                color = CtTheme.colors.surface,
                tonalElevation = 0.dp,
                shadowElevation = 8.dp
            ) {
                Column(modifier = Modifier
                    .padding(
                        top = 24.dp,
                        bottom = 16.dp
                    )
                    .padding(horizontal = 16.dp)) {
                    Text(
                        text = stringResource(id = R.string.cookies_title),
                        color = CtTheme.colors.onSurface,
                        style = CtTheme.typography.header21,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    // Weight without fill lets the text block shrink and scroll when the window is
                    // short. The title and the three buttons stay on screen instead of being
                    // pushed off by long text.
                    Column(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .verticalScroll(rememberScrollState())
                    ) {
                        Text(
                            text = stringResource(id = R.string.cookies_description_part1),
                            color = CtTheme.colors.onSurface,
                            style = CtTheme.typography.body16regular,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth()
                        )

                        Spacer(modifier = Modifier.height(20.dp))

                        Text(
                            text = stringResource(id = R.string.cookies_description_part2),
                            color = CtTheme.colors.onSurface,
                            style = CtTheme.typography.body16regular,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth()
                        )
                        // The link text opens the PDF through ACTION_VIEW in whatever app handles
                        // it. EXTRA_APPLICATION_ID tells a browser which app asked, so it can
                        // reuse that app's tab. The lambda is remembered per context, so the
                        // clickable keeps the same handler across recompositions.
                        val openPdf = remember(context) {
                            {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.newsroom.example/document/1236.pdf"))
                                intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
                                context.startActivity(intent)
                            }
                        }
                        Text(
                            text = stringResource(id = R.string.cookies_description_part3_link),
                            color = CtTheme.colors.onSurface,
                            style = CtTheme.typography.body16semibold,
                            textDecoration = TextDecoration.Underline,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = openPdf)
                        )
                    }

                    Spacer(modifier = Modifier.height(32.dp))

                    // All three buttons share a 40 dp minimum height and 16 dp spacing. Agree
                    // keeps the default button colours, while decline and settings use
                    // onSurfaceDisabled as a quieter fill.
                    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        PrimaryButton(
                            text = stringResource(id = R.string.cookies_button_agree),
                            onClick = onAcceptAll,
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 40.dp)
                        )
                        PrimaryButton(
                            text = stringResource(id = R.string.cookies_button_decline_all),
                            onClick = onRejectAll,
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 40.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = CtTheme.colors.onSurfaceDisabled
                            ),
                            textColor = CtTheme.colors.onSurface
                        )
                        PrimaryButton(
                            text = stringResource(id = R.string.cookies_button_settings),
                            onClick = onSettings,
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 40.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = CtTheme.colors.onSurfaceDisabled
                            ),
                            textColor = CtTheme.colors.onSurface
                        )
                    }
                }
            }
        }
    }
}

/**
 * The long-press sheet of the component screens; nothing is shown while [item] is null. Save or
 * remove (by [isFavorited]) and share are logged through [analytics]; save and remove also hide the
 * sheet and confirm with a snackbar. A swipe or outside tap only dismisses it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ArticleBottomSheet(
    item: ArticleToShare?,
    isFavorited: Boolean,
    onDismiss: () -> Unit,
    onSaveClick: (Int?) -> Unit,
    onRemoveClick: (Int?) -> Unit,
    analytics: HasAnalytics,
    onShowSnackbar: (SnackBarModel) -> Unit,
) {
    // Returning before any remember call means the sheet state and scope leave composition while
    // there is no item. The next item gets a fresh, unhidden sheet state.
    val share = item ?: return
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Each event carries the article, its position in the content, and the list index as
    // mainListIndex. Save, remove and share all report with the same position data.
    val logEvent = { type: ItemInteractionType ->
        analytics.logEvent(
            share.articleItem.toItemInteractionEvent(
                share.contentPosition,
                type,
                ListMetadata(mainListIndex = share.listPosition)
            )
        )
    }

    CommonArticleBottomSheet(
        onDismissRequest = onDismiss,
        state = sheetState,
        isFavorite = isFavorited,
        imgSrc = share.articleItem.previewImage.prefferedSrc_16_9.orEmpty(),
        title = share.articleItem.mainTitle.orEmpty(),
        onRemoveOrSaveArticleClick = {
            scope.launch {
                // The hide animation runs in the scope, while the save or remove below runs at
                // once without waiting for it. invokeOnCompletion also runs if the coroutine is
                // cancelled. The isVisible check makes sure the view model is told to dismiss only
                // when the sheet really ended up hidden.
                sheetState.hide()
            }.invokeOnCompletion {
                if (!sheetState.isVisible) onDismiss()
            }
            if (isFavorited) {
                onRemoveClick(share.articleItem.id)
                logEvent(ItemInteractionType.ARTICLE_REMOVE_FROM_FAVORITES)
            } else {
                onSaveClick(share.articleItem.id)
                logEvent(ItemInteractionType.ARTICLE_ADD_TO_FAVORITES)
            }
            val message = context.getString(
                if (isFavorited) R.string.article_detail_article_removed_from_my else R.string.article_detail_article_saved_to_my
            )
            onShowSnackbar(SnackBarModel(message, SnackBarModel.SnackBarType.SUCCESS))
        },
        onShareClick = {
            logEvent(ItemInteractionType.ARTICLE_SHARE)
            val shareIntent = Intent().apply {
                // Sends the article's share URL as plain text. The chooser has no title, and the
                // user always picks the target app.
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, share.articleItem.getShareUrl(context))
                type = "text/plain"
            }
            context.startActivity(Intent.createChooser(shareIntent, null))
        },
        onTextResizeClick = {}
    )
}

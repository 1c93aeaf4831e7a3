/*
 * Adapts a Perex for the flash-news message list by passing it to PerexOpeningComponent with the
 * tablet flag and the flash-news horizontal padding. The listener's media callbacks are passed
 * too, so video, photo and closed-gallery clicks reach the FeedComponentInteractionListener.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream

import androidx.compose.runtime.Composable

import eu.inmite.prj.ct.ct24.android.shared.presentation.other.PerexOpeningComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Perex
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.horizontalMessagePaddingFlashNews
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.FeedComponentInteractionListener
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Perex opening item
 * Media clicks are passed to the feed component interaction listener
 */
@Composable
internal fun PerexOpeningItem(
    perexData: Perex,
    isTablet: Boolean,
    feedComponentInteractionListener: FeedComponentInteractionListener,
) {
    // Arguments are positional, and the second is passed as null. The three method references are
    // bound to this listener instance, so each click goes straight to it.
    PerexOpeningComponent(
        perexData,
        null,
        isTablet,
        feedComponentInteractionListener::onVideoClick,
        feedComponentInteractionListener::onPhotoClick,
        feedComponentInteractionListener::onClosedGalleryClick,
        CtTheme.windowSize.horizontalMessagePaddingFlashNews
    )
}

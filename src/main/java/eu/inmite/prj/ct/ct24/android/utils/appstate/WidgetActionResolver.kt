/*
 * Turns a widget click intent into an analytics event and a playback or navigation request on
 * AppStateManager. The "ACTION" string extra selects the branch. Each branch that logs does so
 * before it calls AppStateManager. Branches that need an "ID" extra return early, without logging
 * or navigating, when it is missing or not an integer. An action that matches no branch does
 * nothing.
 */
package eu.inmite.prj.ct.ct24.android.utils.appstate

import android.content.Intent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.DeeplinkOpenEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.HasAnalytics
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct4.android.shared.navigation.model.DeepLinkEvent

/**
 * Channel id shared by the three playback branches. It appears in their analytics URLs, page
 * metadata and video ids.
 */
private const val CT_24_ID = "CH_24"

/**
 * Keeps no state of its own, so each handleAction call stands alone and only forwards to the two
 * injected services.
 */
class WidgetActionResolver(
    private val appStateManager: AppStateManager,
    override val analytics: AnalyticsService,
) : HasAnalytics {
    /**
     * getStringExtra returns null when "ACTION" is absent, and that case goes to the null branch
     * below. The branches match distinct string constants, so their order does not change the
     * result.
     */
    fun handleAction(intent: Intent) {
        when (intent.getStringExtra("ACTION")) {
            "LivePlayback" -> {
                // widgetTitle is null when the intent has no "WIDGET_TITLE" extra. The same holds
                // for every branch below.
                analytics.logEvent(
                    DeeplinkOpenEvent(
                        url = "video/$CT_24_ID",
                        pageMetadata = PageMetadata("Živé vysílání", content = PageMetadata.Content(CT_24_ID)),
                        action = "icon_play",
                        widgetTitle = intent.getStringExtra(
                            "WIDGET_TITLE"
                        ),
                    )
                )

                // Live video starts with no position argument. The audio branch below passes the
                // same live id but calls playAudioOnly instead.
                appStateManager.tryToPlayVideo(
                    videoId = VideoId.LiveVideoId(CT_24_ID),
                )
            }

            "AudioPlayback" -> {
                analytics.logEvent(
                    DeeplinkOpenEvent(
                        url = "audio/$CT_24_ID",
                        pageMetadata = PageMetadata("Živé vysílání", content = PageMetadata.Content(CT_24_ID)),
                        action = "icon_headphones",
                        widgetTitle = intent.getStringExtra(
                            "WIDGET_TITLE"
                        ),
                    )
                )

                appStateManager.playAudioOnly(
                    videoId = VideoId.LiveVideoId(CT_24_ID),
                )
            }

            "TimeshiftPlayback" -> {
                // getLongExtra returns the default 0 when the extra is absent, so a missing start
                // behaves like a zero start.
                val position = intent.getLongExtra("TimeshiftPlaybackStart", 0)

                analytics.logEvent(
                    DeeplinkOpenEvent(
                        url = "timeshift/$CT_24_ID",
                        pageMetadata = PageMetadata("Živé vysílání", content = PageMetadata.Content(CT_24_ID)),
                        action = "icon_start_from_beginning",
                        widgetTitle = intent.getStringExtra(
                            "WIDGET_TITLE"
                        ),
                    )
                )

                // Only a positive start is passed on as videoPositionMs. For example, 90000 is
                // passed as is, while 0 or -5 becomes null.
                appStateManager.tryToPlayVideo(
                    videoId = VideoId.TimeshiftStreamId(
                        id = CT_24_ID,
                    ),
                    videoPositionMs = if (position > 0) position else null,
                )
            }

            // Without an action the widget item is a planned program
            null -> {
                // "ID" must parse as an Int. For example, "123" opens PlannedProgram(123), while
                // "abc" or a missing extra returns.
                val programId = intent.getStringExtra("ID")
                    ?.toIntOrNull() ?: return
                // This branch is the only one that logs no analytics event, so a planned program
                // opens without a DeeplinkOpenEvent.
                appStateManager.submitDeepLink(
                    eu.inmite.prj.ct.ct4.android.shared.navigation.model.DeepLinkEvent.PlannedProgram(
                        programId
                    )
                )
            }

            "OpenLive" -> {
                analytics.logEvent(
                    DeeplinkOpenEvent(
                        url = "live",
                        pageMetadata = PageMetadata("Živě", content = PageMetadata.Content()),
                        action = "icon_logo",
                        widgetTitle = intent.getStringExtra(
                            "WIDGET_TITLE"
                        ),
                    )
                )

                // Each click builds a new LiveTab event instance. The "OpenArticles" branch does
                // the same with HomeTab.
                appStateManager.submitDeepLink(
                    DeepLinkEvent.LiveTab()
                )
            }

            "OpenArticle" -> {
                // Both checks run before logging, so a bad id produces neither an event nor
                // navigation.
                val articleIdString = intent.getStringExtra("ID") ?: return
                val articleId = articleIdString.toIntOrNull()
                    ?: return

                // The URL and content id use the raw string, while navigation uses the parsed Int.
                // For example, "007" logs "article/007" but opens Article(7).
                analytics.logEvent(
                    DeeplinkOpenEvent(
                        url = "article/$articleIdString",
                        pageMetadata = PageMetadata(
                            "Detail článku",
                            content = PageMetadata.Content(
                                id = articleIdString,
                                type = "article"
                            ),
                        ),
                        action = "article_detail",
                        widgetTitle = intent.getStringExtra(
                            "WIDGET_TITLE"
                        ),
                    )
                )

                appStateManager.submitDeepLink(
                    DeepLinkEvent.Article(articleId)
                )
            }

            "OpenArticles" -> {
                // This shares action "icon_logo" with "OpenLive", so only target and page
                // metadata tell the two apart.
                analytics.logEvent(
                    DeeplinkOpenEvent(
                        url = "home",
                        pageMetadata = PageMetadata("Domů", content = PageMetadata.Content()),
                        action = "icon_logo",
                        widgetTitle = intent.getStringExtra(
                            "WIDGET_TITLE"
                        ),
                    )
                )

                appStateManager.submitDeepLink(
                    DeepLinkEvent.HomeTab()
                )
            }
        }
    }
}

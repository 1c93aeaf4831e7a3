package eu.inmite.prj.ct.ct24.android.shared.domain.model.utils

import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveSettingsUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetQueuedArticlesUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.RemoveArticleUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.SaveArticleUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetMessagesForTextStreamUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetTotalMessageCountForStreamUseCase
import eu.inmite.prj.ct.ct24.android.shared.notifications.NotificationsProvider
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetNewPlayerMediaPlaylistUseCase

/**
 * Data class bundling the use cases and providers that components depend on.
 */
data class ComponentDependencies(
    val getTextStreamMessagesUseCase: GetMessagesForTextStreamUseCase,
    val getTotalMessageCountForStreamUseCase: GetTotalMessageCountForStreamUseCase,
    val getQueuedArticlesUseCase: GetQueuedArticlesUseCase,
    val saveArticleUseCase: SaveArticleUseCase,
    val removeArticleUseCase: RemoveArticleUseCase,
    val notificationsProvider: NotificationsProvider,
    val saveSettingsUseCase: SaveSettingsUseCase,
    val getNewPlayerMediaPlaylistUseCase: GetNewPlayerMediaPlaylistUseCase
)

/*
 * Keeps the news home-screen widgets fresh through WorkManager. schedule() first refreshes every
 * NewsWidget instance on an IO coroutine, then enqueues one unique periodic job. Each run of that
 * job deletes old cached images and then calls the update use case that Koin injects. The file
 * also holds a preview that renders the widget layout with no items.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import eu.inmite.prj.ct.ct24.android.shared.widget.domain.NewsWidgetUpdateUseCase
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.NewsWidget
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.NewsWidgetLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class NewsWidgetWorker(
    val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    /**
     * Koin resolves this lazily on first access inside doWork, so Koin must already be started
     * when the worker runs.
     */
    private val newsWidgetUpdateUseCase: NewsWidgetUpdateUseCase by inject()

    override suspend fun doWork(): Result {
        Timber.d("NewsWidgetWorker: Worker started")
        // Cached article images older than IMAGE_MAX_AGE_DAYS go before the new ones are fetched.
        NewsWidgetImageDownloader.cleanOldImages(context, IMAGE_MAX_AGE_DAYS)
        newsWidgetUpdateUseCase(context)
        // Success is reported whenever both calls return normally; an exception from either one
        // escapes doWork.
        return Result.success()
    }

    companion object {
        private const val IMAGE_MAX_AGE_DAYS = 7

        fun schedule(context: Context) {
            // Refresh the widgets right away, then keep them updated periodically
            CoroutineScope(Dispatchers.IO).launch {
                NewsWidget().updateAll(context)
            }
            // Fifteen minutes is the shortest interval WorkManager allows for periodic work.
            val workRequest = PeriodicWorkRequestBuilder<NewsWidgetWorker>(
                15, TimeUnit.MINUTES,
            ).build()
            // CANCEL_AND_REENQUEUE keeps one job under this name, so each call to schedule
            // replaces the existing job and restarts its period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "newsWidgetUpdate",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                workRequest
            )
        }
    }
}

/**
 * Preview with no news items, showing the empty state.
 */
@Composable
private fun NewsWidgetViewPreview() {
	NewsWidgetLayout(
		news = listOf(),
		dataTimestamp = null,
		errorData = false
	)
}

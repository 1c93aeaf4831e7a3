/*
 * Keeps the live widgets refreshed. `schedule` updates all of them at once on a background
 * coroutine and registers a unique periodic WorkManager job. On each run, the job's worker calls
 * the injected update use case. Calling `schedule` again cancels the existing job and enqueues a
 * new one.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import eu.inmite.prj.ct.ct24.android.shared.widget.domain.LiveWidgetUpdateUseCase
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.LiveWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class LiveWidgetWorker(
    val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, which happens inside `doWork`.
     */
    private val liveWidgetUpdateUseCase: LiveWidgetUpdateUseCase by inject()

    override suspend fun doWork(): Result {
        Timber.d("LiveWidgetWorker: Worker started")
        // Success is reported whenever the use case returns; an exception from it propagates out
        // of `doWork`.
        liveWidgetUpdateUseCase(context)
        return Result.success()
    }

    companion object {
        fun schedule(context: Context) {
            // Refresh the widgets right away, then keep them updated periodically
            CoroutineScope(Dispatchers.IO).launch {
                // Runs concurrently with the enqueue below, and `schedule` returns without waiting
                // for it.
                LiveWidget().updateAll(context)
            }
            // Fifteen minutes is the smallest interval WorkManager allows for periodic work.
            val workRequest = PeriodicWorkRequestBuilder<LiveWidgetWorker>(
                15, TimeUnit.MINUTES,
            ).build()
            // A fixed unique name with `CANCEL_AND_REENQUEUE` replaces any job already queued
            // under it, so repeated calls do not stack jobs.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "liveWidgetUpdate",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                workRequest
            )
        }
    }
}

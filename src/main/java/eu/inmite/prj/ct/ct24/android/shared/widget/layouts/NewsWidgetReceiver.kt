/*
 * Hosts NewsWidget as the app widget receiver and starts an initial data load when the widget is
 * enabled.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget.layouts

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import eu.inmite.prj.ct.ct24.android.shared.widget.domain.NewsWidgetUpdateUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewsWidgetReceiver : GlanceAppWidgetReceiver(), KoinComponent {

    private val newsWidgetUpdateUsecase: NewsWidgetUpdateUseCase by inject()

    override val glanceAppWidget: GlanceAppWidget = NewsWidget()

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        context?.let {
            // onEnabled is a synchronous callback, so the injected NewsWidgetUpdateUseCase runs in
            // a new IO-dispatched scope created for this call, which nothing here awaits or
            // cancels. A null context skips the update.
            val coroutineScope = CoroutineScope(Dispatchers.IO)
            coroutineScope.launch {
                newsWidgetUpdateUsecase(context)
            }
        }
    }
}

/*
 * Connects LiveWidget to the app-widget broadcasts. When the first instance is enabled, it runs
 * the injected update use case in the background.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget.layouts

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import eu.inmite.prj.ct.ct24.android.shared.widget.domain.LiveWidgetUpdateUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LiveWidgetReceiver : GlanceAppWidgetReceiver(), KoinComponent {

    private val liveWidgetUpdateUsecase: LiveWidgetUpdateUseCase by inject()

    override val glanceAppWidget: GlanceAppWidget = LiveWidget()

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        context?.apply {
            // onEnabled returns at once, because the use case runs on the IO dispatcher in a new
            // scope tied to no lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                liveWidgetUpdateUsecase(this@apply)
            }
        }
    }
}

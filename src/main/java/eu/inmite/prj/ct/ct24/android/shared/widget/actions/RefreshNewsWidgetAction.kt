/*
 * Glance action callback that hands the widget refresh over to NewsWidgetUpdateUseCase.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget.actions

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import eu.inmite.prj.ct.ct24.android.shared.widget.domain.NewsWidgetUpdateUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Run by the refresh button in the news widget's footer: fetches the news again and redraws every
 * news widget.
 */
class RefreshNewsWidgetAction : ActionCallback, KoinComponent {

    /**
     * Glance creates the callback itself from its class, so the use case comes from Koin and is
     * resolved lazily on first use.
     */
    private val newsWidgetUpdateUseCase: NewsWidgetUpdateUseCase by inject()

    /**
     * The use case receives only the context, so which widgets it refreshes does not depend on the
     * tapped glanceId.
     */
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        newsWidgetUpdateUseCase(context)
    }
}

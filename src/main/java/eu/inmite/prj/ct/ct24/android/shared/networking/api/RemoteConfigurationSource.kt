package eu.inmite.prj.ct.ct24.android.shared.networking.api

import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.ForceUpdate
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.InAppMessage
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.Potemkin
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.Questionary
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.RefreshPeriods
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.SurveyFeedback

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Interface stream grabbing flows for each remote config endpoint.
 *
 * Can be extended for all types of configuraitons.
 */
internal interface RemoteConfigurationSource {

    /**
     * Flow that receives events from the remote config endpoint for force update.
     */
    val forceUpdateFlow: MutableStateFlow<ForceUpdate>

    /**
     * Flow that receives events from the remote config endpoint for app messages.
     */
    val inAppMessageFlow: MutableStateFlow<InAppMessage>

    /**
     * Flow that receives events for questionary in app.
     */
    val questionaryFlow: MutableSharedFlow<Questionary>

    /**
     * Flow that receives events from surveys.
     */
    val surveyFlow: MutableStateFlow<SurveyFeedback>

    /**
     * Flow that receives events from the remote config endpoint for Potemkin
     */
    val potemkinFlow: MutableStateFlow<Potemkin>

    /**
     * Flow that receives events from the remote config endpoint for refresh periods
     */
    val refershPeriodsFlow: MutableSharedFlow<RefreshPeriods>

    /**
     * Flow that receives events from the remote config endpoint for stats sampling
     */
    val statsArticleReadSampling: MutableStateFlow<Int>

    /**
     * Flow that receives events from the remote config endpoint to use old video player
     */
    val useOldPlayerFlow: MutableSharedFlow<Boolean>

    /**
     * Flow that receives events from the remote config endpoint to get live extra stream ID from
     */
    val liveSectionExtraStreamId: MutableStateFlow<String>

    /**
     * Fetch remote configuration from server.
     */
    fun makeFetch()
}

/*
 * Wraps the preferences flow as a Boolean onboarding-completed flow; each collect call runs
 * upstream.collect through a new collector, forwarding one value per snapshot and defaulting to
 * false.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnboardingCompletedFlow(
    private val upstream: Flow<Preferences>,
    private val source: SettingsPrefsDataSource,
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) = upstream.collect(
        OnboardingCompletedCollector(
            downstream = collector,
            source = source,
        )
    )
}

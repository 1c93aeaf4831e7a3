/*
 * Immutable UI state of the TV screen; the defaults describe an idle screen with no broadcast
 * loaded, no forced refresh running and no optional data.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.presentation

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.VideoStripComponent
import eu.inmite.prj.ct.ct24.android.features.tv.domain.model.CurrentBroadcast
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.Potemkin

data class TvScreenState(
    val currentBroadcast: State<CurrentBroadcast> = State.Idle,
    val isForceRefreshing: Boolean = false,
    val potemkinData: Potemkin? = null,
    val extraStreamsComponent: VideoStripComponent? = null,
)

/*
 * Weather queue item holding a Compose state flag, false at first, for load status, and a URL
 * built from the current environment's web host.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import eu.inmite.prj.ct.ct24.android.shared.networking.Environment

data class WeatherComponent(
    override val type: QueueComponentType = QueueComponentType.WEATHER_COMPONENT,
    var isLoaded: MutableState<Boolean> = mutableStateOf(false),
    val url: String = "${Environment.current.webHost}weather?mobile=true",
) : QueueComponent() {
    /**
     * Constant, so every WeatherComponent hashes alike.
     */
    override val hash: Int
        get() = 0
}

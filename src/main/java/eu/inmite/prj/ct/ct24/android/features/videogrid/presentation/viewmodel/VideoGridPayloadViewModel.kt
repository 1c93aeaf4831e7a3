/*
 * Hands a video list from one screen to another through a random UUID key, and each list can be
 * taken out only once.
 */
package eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.viewmodel

import androidx.lifecycle.ViewModel
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import java.util.UUID

class VideoGridPayloadViewModel : ViewModel() {
    private val payloads = mutableMapOf<String, List<VideoDefinition>>()

    fun put(list: List<VideoDefinition>): String {
        val key = UUID.randomUUID().toString()
        payloads[key] = list
        return key
    }

    /**
     * Taking a list removes it, so a second consume or an unknown key returns null.
     */
    fun consume(key: String): List<VideoDefinition>? = payloads.remove(key)

    override fun onCleared() {
        payloads.clear()
        super.onCleared()
    }
}

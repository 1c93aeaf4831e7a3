/*
 * Keeps a debug screen's four ID text fields in sync with stored debug settings and writes them
 * back one field at a time. On creation the view model subscribes to four flows from the get use
 * case, each feeding one field of the screen state. User edits change only that state. A later
 * save call copies the chosen field's current text into the save use case.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.debugscreen

import android.content.Context
import android.os.Build
import androidx.lifecycle.viewModelScope
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DebugSettings
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetDebugSettingsUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveDebugSettingsUseCase
import eu.inmite.prj.ct.ct24.android.features.my.presentation.debugscreen.model.DebugInputFieldType
import eu.inmite.prj.ct.ct24.android.features.my.presentation.debugscreen.model.DebugSettingsScreenState
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseStateViewModel
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class DebugScreenViewModel(
    private val getDebugSettingsStreamsUseCase: GetDebugSettingsUseCase,
    val saveDebugSettingsUseCase: SaveDebugSettingsUseCase
) : BaseStateViewModel<DebugSettingsScreenState>(DebugSettingsScreenState()) {

    /**
     * Each flow gets its own coroutine. A null stored value is shown as an empty field. A later
     * emission replaces whatever the user has typed into that field.
     */
    init {
        val streams = getDebugSettingsStreamsUseCase.invoke()

        collectAndUpdate(streams.lastArticleIdFlow) { state, value ->
            state.copy(lastArticleId = value ?: "")
        }
        collectAndUpdate(streams.lastSectionIdFlow) { state, value ->
            state.copy(lastSectionId = value ?: "")
        }
        collectAndUpdate(streams.lastTagIdFlow) { state, value ->
            state.copy(lastTagId = value ?: "")
        }
        collectAndUpdate(streams.lastFlashNewsIdFlow) { state, value ->
            state.copy(lastFlashNewsId = value ?: "")
        }
    }

    // Applies every value emitted by the flow to the screen state.
    private fun <T> collectAndUpdate(flow: Flow<T>, update: (DebugSettingsScreenState, T) -> DebugSettingsScreenState) {
        // The job is tied to viewModelScope, so collection stops when the view model is cleared.
        viewModelScope.launch {
            flow.collect { value ->
                updateState { state -> update(state, value) }
            }
        }
    }

    /**
     * Updates only the in-memory state. Nothing is persisted until saveInput is called for the
     * same field type.
     */
    fun onInputChange(type: DebugInputFieldType, value: String) {
        updateState { state ->
            when (type) {
                DebugInputFieldType.ArticleId -> state.copy(lastArticleId = value ?: "")
                DebugInputFieldType.SectionId -> state.copy(lastSectionId = value ?: "")
                DebugInputFieldType.TagId -> state.copy(lastTagId = value ?: "")
                DebugInputFieldType.FlashNewsId -> state.copy(lastFlashNewsId = value ?: "")
            }
        }
    }

    /**
     * The text is read from screenState when the coroutine runs, so it reflects the latest
     * onInputChange.
     */
    fun saveInput(type: DebugInputFieldType) {
        viewModelScope.launch {
            when (type) {
                // Each branch fills only its own field of DebugSettings. The others take the
                // class's default values. The article ID is passed positionally as the first
                // constructor argument.
                DebugInputFieldType.ArticleId -> saveDebugSettingsUseCase(
                    DebugSettings(screenState.lastArticleId)
                )
                DebugInputFieldType.SectionId -> saveDebugSettingsUseCase(
                    DebugSettings(lastSectionId = screenState.lastSectionId)
                )
                DebugInputFieldType.TagId -> saveDebugSettingsUseCase(
                    DebugSettings(lastTagId = screenState.lastTagId)
                )
                DebugInputFieldType.FlashNewsId -> saveDebugSettingsUseCase(
                    DebugSettings(lastFlashNewsId = screenState.lastFlashNewsId)
                )
            }
        }
    }

    /**
     * Returns one "Label: value" line per item, joined by newlines. The ABI list is joined with ",
     * ", so two ABIs appear on a single line.
     */
    fun getDeviceInfo(context: Context): String {
        return listOf(
            "Model: ${Build.MODEL}",
            "Manufacturer: ${Build.MANUFACTURER}",
            "Brand: ${Build.BRAND}",
            "Device: ${Build.DEVICE}",
            "Product: ${Build.PRODUCT}",
            "Hardware: ${Build.HARDWARE}",
            "Android version: ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})",
            "Supported ABIs: ${Build.SUPPORTED_ABIS.joinToString()}",
            "Locale: ${Locale.getDefault()}"
        ).joinToString(separator = "\n")
    }
}

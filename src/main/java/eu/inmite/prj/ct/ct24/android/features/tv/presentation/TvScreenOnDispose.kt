/*
 * Ends the view model's extra-stream checking when the owning composition effect is disposed.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.presentation

import androidx.compose.runtime.DisposableEffectResult

class TvScreenOnDispose(private val viewModel: TvViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.stopCheckingExtraStreams()
    }
}

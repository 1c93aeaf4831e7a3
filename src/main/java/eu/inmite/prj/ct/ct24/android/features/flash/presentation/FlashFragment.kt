/*
 * Provides a BaseFragment whose FragmentContent composable emits nothing, so the fragment draws no
 * content of its own at any window size.
 */
package eu.inmite.prj.ct.ct24.android.features.flash.presentation

import androidx.compose.runtime.Composable
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseFragment
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize

class FlashFragment : BaseFragment() {

    @Composable
    override fun FragmentContent(windowSizeClass: WindowSize) {
    }
}

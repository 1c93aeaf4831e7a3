/*
 * Provides a BaseFragment with an empty FragmentContent composable, so nothing is rendered
 * whatever WindowSize is passed in.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation

import androidx.compose.runtime.Composable
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseFragment
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize

class MyFragment : BaseFragment() {

    @Composable
    override fun FragmentContent(windowSizeClass: WindowSize) {
    }
}

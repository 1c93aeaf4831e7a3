/*
 * Base for fragments whose view is a ComposeView built with the fragment's context. Subclasses
 * must supply a composable FragmentContent that takes a WindowSize.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize

abstract class BaseFragment: Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
            }
        }
    }

    @Composable
    protected abstract fun FragmentContent(windowSize: WindowSize)
}

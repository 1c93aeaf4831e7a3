/*
 * Provides a BaseFragment that obtains a NewsViewModel through Koin, while its FragmentContent
 * composable emits nothing for any window size.
 */
package eu.inmite.prj.ct.ct24.android.features.news.presentation

import androidx.compose.runtime.Composable
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseFragment
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewsFragment : BaseFragment() {

    /**
     * Koin's viewModel delegate resolves the instance lazily on first access and scopes it to this
     * fragment.
     */
    private val viewModel: NewsViewModel by viewModel()


    @Composable
    override fun FragmentContent(windowSizeClass: WindowSize) {
    }
}

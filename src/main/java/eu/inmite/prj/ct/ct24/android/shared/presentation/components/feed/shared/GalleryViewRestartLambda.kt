/*
 * Captures every argument of one gallery view call so the call can be run again; invoking it
 * forwards them unchanged and in order to restartGalleryView, along with the composer and flags it
 * receives.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import androidx.compose.runtime.Composer
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent

/**
 * Recomposition callback that passes its captured arguments to [restartGalleryView].
 */
class GalleryViewRestartLambda(
    val action: () -> Unit,
    val component: GalleryComponent,
    val primaryValue: Long,
    val secondaryValue: Long,
    val callback: (Int) -> Unit,
    val secondCallback: (Int) -> Unit,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Any? {

    /**
     * Returns exactly what restartGalleryView returns, with changedFlags passed after the
     * composer.
     */
    override fun invoke(composer: Composer, changedFlags: Int): Any? {
        return restartGalleryView(action, component, primaryValue, secondaryValue, callback, secondCallback, changed, defaults, composer, changedFlags)
    }
}

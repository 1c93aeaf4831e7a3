/*
 * Captures every argument of one gallery view call, including a float value, so the call can be
 * run again; invoking it forwards them unchanged and in order to restartGalleryViewWithFloat,
 * along with the composer and flags it receives.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import androidx.compose.runtime.Composer
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent

/**
 * Recomposition callback that passes its captured arguments, including a float value,
 * to [restartGalleryViewWithFloat].
 */
class GalleryViewWithFloatRestartLambda(
    val action: () -> Unit,
    val component: GalleryComponent,
    val primaryValue: Long,
    val secondaryValue: Long,
    val callback: (Int) -> Unit,
    val secondCallback: (Int) -> Unit,
    val floatValue: Float,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Any? {

    override fun invoke(composer: Composer, changedFlags: Int): Any? {
        // floatValue sits between secondCallback and changed in this argument list, and the result
        // is returned as is.
        return restartGalleryViewWithFloat(action, component, primaryValue, secondaryValue, callback, secondCallback, floatValue, changed, defaults, composer, changedFlags)
    }
}

/*
 * Packs sheet state, view model, scope, the article to share and callbacks, including onCancel,
 * into one function object taking a Composer and an Int, and each call forwards everything to
 * bottomSheetLambda2.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer

import eu.inmite.prj.ct.ct24.android.MainViewModel
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare

import kotlinx.coroutines.CoroutineScope

class BottomSheetLambda2(
    val sheetState: SheetState,
    val flag: Boolean,
    val onDismiss: () -> Unit,
    val viewModel: MainViewModel,
    val coroutineScope: CoroutineScope,
    val articleToShare: ArticleToShare,
    val onShare: () -> Unit,
    val onAction: (Any?) -> Unit,
    val onCancel: () -> Unit,
    val index: Int,
    val offset: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int): Unit {
        // Arguments are passed by position, with fields first and the Composer and Int last, so
        // this order has to match bottomSheetLambda2's parameter list.
        return bottomSheetLambda2(
            sheetState, flag, onDismiss, viewModel, coroutineScope, articleToShare, onShare,
            onAction, onCancel, index, offset, p1, p2
        )
    }
}

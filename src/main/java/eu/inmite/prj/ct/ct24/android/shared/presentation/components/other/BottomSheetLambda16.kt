/*
 * Packs sheet state, view model, scope, article detail, title and callbacks into one function
 * object taking a Composer and an Int, and each call forwards everything to bottomSheetLambda16.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer

import eu.inmite.prj.ct.ct24.android.MainViewModel
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.ArticleDetail

import kotlinx.coroutines.CoroutineScope

class BottomSheetLambda16(
    val sheetState: SheetState,
    val flag: Boolean,
    val onDismiss: () -> Unit,
    val viewModel: MainViewModel,
    val coroutineScope: CoroutineScope,
    val articleDetail: ArticleDetail,
    val onShare: () -> Unit,
    val onAction: (Any?) -> Unit,
    val title: String,
    val index: Int,
    val offset: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int): Unit {
        // Arguments are passed by position: captured fields first in declaration order, then the
        // Composer and Int, so reordering fields or that function's parameters must be done
        // together.
        return bottomSheetLambda16(
            sheetState, flag, onDismiss, viewModel, coroutineScope, articleDetail, onShare,
            onAction, title, index, offset, p1, p2
        )
    }
}

/*
 * Backs the menu ordering screen by keeping its state filled with the menu items from
 * GetMenuUseCase and passing the user's visibility toggles, reorders and reset requests to their
 * use cases. Only the menu flow and the reset callback call updateState; toggle and reorder do
 * not.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.menuordering

import androidx.lifecycle.viewModelScope
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.ChangeMenuItemsOrderUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.ResetMenuItemsOrderUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.ToggleMenuItemVisibilityUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetMenuUseCase
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MenuOrderingViewModel(
    private val getMenuUseCase: GetMenuUseCase,
    private val toggleMenuItemVisibilityUseCase: ToggleMenuItemVisibilityUseCase,
    private val changeMenuItemsOrderUseCase: ChangeMenuItemsOrderUseCase,
    private val resetMenuItemsOrderUseCase: ResetMenuItemsOrderUseCase,
) : BaseStateViewModel<MenuOrderingScreenState>(MenuOrderingScreenState()) {

    init {
        viewModelScope.launch {
            // With collectLatest, each new emission cancels any unfinished handling of the
            // previous one, so menuItems ends up with the newest list.
            getMenuUseCase.invoke().collectLatest {
                updateState { currentState -> currentState.copy(menuItems = it) }
            }
        }
    }

    fun toggleMenuItemVisibility(item: MenuItem) {
        // The flag is flipped on the given object first, so the use case receives the already
        // toggled value.
        item.isVisible = !item.isVisible
        CoroutineScope(Dispatchers.IO).launch { toggleMenuItemVisibilityUseCase.invoke(item) }
    }

    fun changeMenuItemsOrder(items: List<MenuItem>) {
        CoroutineScope(Dispatchers.IO).launch { changeMenuItemsOrderUseCase.invoke(items) }
    }

    fun resetItemsOrder() {
        CoroutineScope(Dispatchers.IO).launch {
            resetMenuItemsOrderUseCase.invoke {
                // The callback's restored items go to state through viewModelScope, which runs on
                // the main dispatcher, not the IO scope.
                viewModelScope.launch {
                    updateState { currentState ->
                        currentState.copy(menuItems = it)
                    }
                }
            }
        }
    }
}

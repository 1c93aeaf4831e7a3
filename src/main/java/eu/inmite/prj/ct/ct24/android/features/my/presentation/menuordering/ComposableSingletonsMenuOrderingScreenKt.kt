/*
 * The composable lambdas are kept as singleton values, so the menu ordering screen reuses one
 * instance of each piece of static content. Two take a `LazyItemScope` receiver for use as lazy
 * list items, and the drag handle icon has no receiver.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.menuordering

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Static composable content shared by the menu ordering screen
 */
internal object ComposableSingletonsMenuOrderingScreenKt {
  /**
   * The hard-coded tag equals `MenuOrderingScreenSemantics.DescriptionTextTag`, and tests that
   * find the description depend on both strings staying equal.
   */
  internal val descriptionItem: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.settings_menu_order_instruction),
      modifier = Modifier
          .padding(bottom = 16.dp)
          .testTag(tag = "description_text"),
      color = CtTheme.colors.onBgSecondary,
      style = CtTheme.typography.body16regular
    )
  }

  /**
   * An empty 16dp-tall box that only adds vertical space.
   */
  internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.height(height = 16.dp))
  }

  /**
   * The tint comes from the theme accent, and the content description gives screen readers a label
   * for the handle.
   */
  internal val dragHandleIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_reorder),
      contentDescription = stringResource(id =
          R.string.accessibility_my_drag_handle),
      tint = CtTheme.colors.accent
    )
  }
}

/*
 * Keeps reusable composable lambdas for the Potemkin screen: a themed title text, a top app bar
 * that shows that title over the background color, and an uppercase OK label in the accent color
 * for a dialog button.
 */
package eu.inmite.prj.ct.ct24.android.features.potemkin.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * The opt-in is needed because TopAppBar and TopAppBarDefaults are experimental Material3 APIs;
 * holding the lambdas in fields creates each one once, so callers pass the same instances on every
 * recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsPotemkinActivityKt {
  /** Top bar title. */
  @JvmField
  val lambda1_1893340735: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.nav_tv),
      color = CtTheme.colors.onBg,
      style = CtTheme.typography.header21,
    )
  }

  /** Top bar. */
  @JvmField
  val lambda2_699435653: @Composable () -> Unit = {
    TopAppBar(
      title = lambda1_1893340735,
      colors = TopAppBarDefaults.topAppBarColors(containerColor = CtTheme.colors.bg),
    )
  }

  /** Dialog confirm button content. */
  val lambda3_1641052225: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.general_ok).uppercase(),
      color = CtTheme.colors.accent,
      style = CtTheme.typography.body18semibold,
    )
  }
}

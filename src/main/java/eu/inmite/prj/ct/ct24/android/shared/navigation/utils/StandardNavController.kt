package eu.inmite.prj.ct.ct24.android.shared.navigation.utils

import androidx.navigation.NavController

/**
 * The controller of the standard (inner) nav host, where the tab graphs and their detail screens
 * live. The navigateTo... extensions of StandardControllerKtx act on it.
 */
@JvmInline
value class StandardNavController(val navController: NavController)

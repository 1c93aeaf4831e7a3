package eu.inmite.prj.ct.ct24.android.shared.navigation.utils

import androidx.navigation.NavController

/**
 * The controller of the main (outer) nav host that switches between force update, onboarding and
 * the standard screens. The extensions of MainNavControllerExtensions act on it.
 */
@JvmInline
value class MainNavController(val navController: NavController)

/*
 * Hosts the main screen: inflates the layout, then connects the NavHostFragment's controller to
 * whichever navigation view the layout variant contains, so tapping an item navigates and the
 * selection follows the current destination.
 */
package eu.inmite.prj.ct.ct24.android

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import eu.inmite.prj.ct.ct24.android.databinding.ActivityMainBinding

/**
 * Main Activity using the Navigation component with a NavHostFragment and
 * either a bottom navigation or a navigation rail, depending on the layout.
 */
class MainActivityOldNav : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView, because the NavHostFragment only exists once the layout is
        // inflated.
        setupNavController()
    }

    private fun setupNavController() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val navController = navHostFragment.findNavController()
        // Either view may be null when the layout variant omits it; each present one is wired to
        // the same controller.
        binding.bottomNav?.let {
            navController.addOnDestinationChangedListener { _, _, _ ->
            }
            it.setupWithNavController(navController)
        }
        binding.navigationRail?.let {
            navController.addOnDestinationChangedListener { _, _, _ ->
            }
            it.setupWithNavController(navController)
        }
    }
}

package eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.navigation

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.viewmodel.VideoGridPayloadViewModel

/**
 * The payload holder shared by every destination of this controller: it lives in the root graph's
 * back stack entry, so the screen that puts a video list and the grid that consumes it see the
 * same instance.
 */
fun NavController.videoGridPayloadVm(): VideoGridPayloadViewModel =
    ViewModelProvider(getBackStackEntry(graph.id))[VideoGridPayloadViewModel::class.java]

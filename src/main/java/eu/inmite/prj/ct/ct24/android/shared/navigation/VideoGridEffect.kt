/*
 * Connects a decoded VideoGrid request to its view model. For a manual request, the video list is
 * first taken from the payload holder by id, and the grid is then initialized with the request and
 * that list.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation

import eu.inmite.prj.ct.ct24.android.features.videogrid.domain.VideoGridRequest
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.viewmodel.VideoGridPayloadViewModel
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.viewmodel.VideoGridViewModel
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController

/**
 * Starts the grid of the VideoGrid destination with its decoded request. A given list is taken out
 * of the payload holder once (a later call finds it gone, and the view model ignores repeated
 * starts anyway).
 */
@Suppress("UNUSED_PARAMETER")
fun videoGridEffect(
    request: VideoGridRequest,
    payloadVm: VideoGridPayloadViewModel,
    navController: StandardNavController,
    viewModel: VideoGridViewModel,
) {
    // Every other request kind passes null here.
    val manualVideos = (request as? VideoGridRequest.Manual)?.let { payloadVm.consume(it.payloadVmId) }
    viewModel.init(request = request, manualVideos = manualVideos)
}

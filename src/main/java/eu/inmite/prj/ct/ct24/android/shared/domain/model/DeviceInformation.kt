package eu.inmite.prj.ct.ct24.android.shared.domain.model

/**
 * What the app measured about the device; MainActivity fills in the screen width once composed.
 */
data class DeviceInformation(
    val screenWidthPx: Int = 0,
)

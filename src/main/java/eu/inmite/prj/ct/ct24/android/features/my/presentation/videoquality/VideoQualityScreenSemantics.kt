/*
 * Test tag constant that identifies the play-over-Wi-Fi switch on the video quality screen.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.videoquality

/**
 * Semantics tags for [VideoQualityScreen].
 */
internal object VideoQualityScreenSemantics {
    const val PlayOverWifiSwitch: String = "play_over_wifi_switch"
}

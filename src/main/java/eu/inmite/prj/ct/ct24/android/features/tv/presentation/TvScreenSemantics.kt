/*
 * Test tags for locating the TV screen's broadcast title and player button.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.presentation

object TvScreenSemantics {
    const val VideoBroadcastTitleTag = "video_broadcast_title"
    const val PlayerButtonTag = "player_button"
}

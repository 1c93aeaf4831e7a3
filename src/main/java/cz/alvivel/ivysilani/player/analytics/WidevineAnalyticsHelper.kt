/*
 * Reads the Widevine security level by opening a new MediaDrm for the Widevine UUID each time
 * drmVersion is read and returning its securityLevel property.
 */
package cz.alvivel.ivysilani.player.analytics

import android.media.MediaDrm
import androidx.media3.common.C

class WidevineAnalyticsHelper {
    companion object {
        val drmVersion: String
        get() {
            val widevineMediaDrm =
                MediaDrm(C.WIDEVINE_UUID)
            return widevineMediaDrm.getPropertyString("securityLevel")
        }
    }
}

/*
 * Domain value holding a single Widevine license URL string.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain.model

data class DrmConfig(val widevineLicenseUrl: String)

package eu.inmite.prj.ct.ct24.android.shared.analytics.properties

/**
 * The Widevine version, or the text of the error that reading it gave.
 */
class DrmVersionUserProperty(drmVersion: String) : AnalyticsUserProperty(name = "drm_version", value = drmVersion)

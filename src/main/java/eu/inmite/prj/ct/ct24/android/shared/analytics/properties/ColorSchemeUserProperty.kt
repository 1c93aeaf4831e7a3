package eu.inmite.prj.ct.ct24.android.shared.analytics.properties

/**
 * The colour scheme in use, for example the system theme with its current mode.
 */
class ColorSchemeUserProperty(colorScheme: String) : AnalyticsUserProperty(name = "color_scheme", value = colorScheme)

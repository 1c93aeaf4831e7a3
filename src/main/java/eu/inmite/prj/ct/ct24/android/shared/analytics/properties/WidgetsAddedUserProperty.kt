package eu.inmite.prj.ct.ct24.android.shared.analytics.properties

/**
 * Whether any of the app's widgets is on the home screen.
 */
class WidgetsAddedUserProperty(added: Boolean) : AnalyticsUserProperty(name = "widgets_added", value = added.toPropertyValue())

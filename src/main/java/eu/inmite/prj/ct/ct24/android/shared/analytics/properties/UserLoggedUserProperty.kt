package eu.inmite.prj.ct.ct24.android.shared.analytics.properties

/**
 * Whether a user is logged in.
 */
class UserLoggedUserProperty(logged: Boolean) : AnalyticsUserProperty(name = "user_logged", value = logged.toPropertyValue())

package eu.inmite.prj.ct.ct24.android.shared.analytics.properties

/**
 * Whether the user has an account status (always false while there is no login).
 */
class UserStatusUserProperty(status: Boolean) : AnalyticsUserProperty(name = "user_status", value = status.toPropertyValue())

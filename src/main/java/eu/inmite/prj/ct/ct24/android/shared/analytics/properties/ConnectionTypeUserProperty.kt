package eu.inmite.prj.ct.ct24.android.shared.analytics.properties

/**
 * The active connection: wifi, data or other.
 */
class ConnectionTypeUserProperty(connectionType: String) : AnalyticsUserProperty(name = "connection_type", value = connectionType)

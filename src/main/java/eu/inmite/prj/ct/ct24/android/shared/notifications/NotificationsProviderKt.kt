package eu.inmite.prj.ct.ct24.android.shared.notifications

/**
 * Old tag for breaking news notifications.
 */
private const val OLD_BREAKING_NOTIFICATIONS_TAG = "ct24"

/**
 * Runtime permission needed to post notifications. The same string appears as a literal in
 * NotificationsProviderImpl.
 */
private const val SYSTEM_PERMISSION = "android.permission.POST_NOTIFICATIONS"

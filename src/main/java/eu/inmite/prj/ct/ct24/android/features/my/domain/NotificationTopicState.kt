/*
 * Pairs one notification topic with whether it is enabled.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain

data class NotificationTopicState(val notificationTopic : NotificationTopic, val enabled : Boolean)

/*
 * Routes of the My tab: the root, which shows the menu, and argument-less screens for saved
 * articles, settings, reminders, about, debug and cookies.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation.destinations

import kotlinx.serialization.Serializable

@Serializable
data class MyRoot(val hasMenu: Boolean = true)

/**
 * These classes carry no arguments, and each route is identified only by its serial name, the
 * qualified class name, so moving or renaming a class changes its route.
 */
@Serializable
class MySavedArticles

@Serializable
class MySectionsSettings

@Serializable
class MyReminders

@Serializable
class MyNotificationsSettings

@Serializable
class MyTextSizeSettings

@Serializable
class MyVideoQualitySettings

@Serializable
class MyAboutApp

@Serializable
class MyDebug

@Serializable
class MyCookiesMainScreen

@Serializable
class MyCookiesSdkListScreen

@Serializable
class MyCookiesSdkDetailScreen

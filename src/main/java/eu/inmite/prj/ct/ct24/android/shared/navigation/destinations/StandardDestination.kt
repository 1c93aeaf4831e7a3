/*
 * Marker interface plus one serializable object for each tab graph of the inner host.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation.destinations

import kotlinx.serialization.Serializable

/**
 * Tab graphs of the standard (inner) nav host; StandardStartDestinationArg picks the one it
 * opens on and MenuDestination navigates between them.
 */
sealed interface StandardDestination

/**
 * Each object's route is its serial name, which defaults to the qualified name, so moving or
 * renaming an object changes its route.
 */
@Serializable
data object HomeScreens : StandardDestination

@Serializable
data object FlashScreens : StandardDestination

@Serializable
data object LiveScreens : StandardDestination

@Serializable
data object MediaScreens : StandardDestination

@Serializable
data object MyScreens : StandardDestination

/*
 * Routes of the outer host: the standard screens, the force update and onboarding graphs, and the
 * start screens of the last two. @SerialName fixes the route text of StandardScreens and
 * OnboardingNavScreen, so code that pops or opens them by string keeps working after a rename; the
 * other routes follow their qualified names.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation.destinations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Top-level routes of the main nav host; StartDestinationArg picks the one the app opens on.
 */
sealed interface StartDestination

/**
 * The main screens with their own inner host. Serialized as "main", the route that
 * navigateToForceUpdate and navigateToOnboarding pop.
 */
@Serializable
@SerialName("main")
data object StandardScreens : StartDestination

/**
 * Graph of the force update screen, entered at ForceUpdateRoot.
 */
@Serializable
data object ForceUpdateNavScreen : StartDestination

/**
 * Graph of the onboarding, entered at OnboardingRoot. Serialized as "onboarding", the route
 * that navigateToOnboarding opens.
 */
@Serializable
@SerialName("onboarding")
data object OnboardingNavScreen : StartDestination

/**
 * Argument-less start routes of the force update and onboarding graphs.
 */
@Serializable
class ForceUpdateRoot

@Serializable
class OnboardingRoot

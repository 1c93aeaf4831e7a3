/*
 * Declares every kind of deep-link navigation as a sealed set, so a when over DeepLinkEvent must
 * cover each case; content targets carry a numeric id and a broadcast carries optional texts.
 */
package eu.inmite.prj.ct.ct4.android.shared.navigation.model

/**
 * A navigation request from outside the app's screens (an app link or a widget tap), held by
 * AppStateManager until the main screen hands it to handleDeeplinkEvent.
 */
sealed interface DeepLinkEvent {
    data class Article(val id: Int) : DeepLinkEvent

    data class Section(val id: Int) : DeepLinkEvent

    data class Tag(val id: Int) : DeepLinkEvent

    data class PlannedProgram(val id: Int) : DeepLinkEvent

    /**
     * A broadcast of the TV programme; the day and the start are ISO 8601 texts when known.
     */
    data class TvBroadcast(
        val id: String?,
        val programDateIso8601: String?,
        val startDateIso8601: String?,
    ) : DeepLinkEvent

    /**
     * Plain classes rather than data classes: two instances never compare equal.
     */
    class HomeTab : DeepLinkEvent

    class LiveTab : DeepLinkEvent
}

package eu.inmite.prj.ct.ct24.android.ui.views

/**
 * Test tags for button views.
 */
object ButtonsSemantics {
    /**
     * Tests locate buttons by these strings, so keep each unique.
     */
    const val PlayButtonTag = "play_button"
    const val OnboardingContinueButtonTag = "continue_button"
    const val MoreNewsButtonTag = "more_news_button"
}

package eu.inmite.prj.ct.ct24.android

/**
 * Semantic identifiers used on the main screen.
 */
object MainScreenSemantics {
    /** Test tag for the CT24 logo image. */
    const val ImageLogoTag = "image_ct_logo"
}

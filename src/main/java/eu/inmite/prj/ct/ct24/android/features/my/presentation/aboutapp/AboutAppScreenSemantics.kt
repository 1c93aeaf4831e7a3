/*
 * Tag strings that mark the about-app content page, its image and its title.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.aboutapp

object AboutAppScreenSemantics {
    const val ContentPageTag = "content_page"
    const val AboutAppImageTag = "about_app_image"
    const val AboutAppTitleTag = "about_app_title"
}

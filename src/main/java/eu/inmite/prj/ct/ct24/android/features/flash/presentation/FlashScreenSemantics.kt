/*
 * Holds string constants used as tags for the flash screen, its carousel and its tab.
 */
package eu.inmite.prj.ct.ct24.android.features.flash.presentation

object FlashScreenSemantics {
    const val TAG = "flash_screen"

    const val CarouselTag = "carousel"
    const val FlashNewsTabTag = "carousel_tab"
}

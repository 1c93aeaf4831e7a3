/*
 * Bundles three integer resource ids, for an image, a title and a description, into one value with
 * data-class equality.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.aboutapp

data class InfoScreen(
    val imgResId: Int,
    val titleResId: Int,
    val descriptionResId: Int
)

/*
 * Returns a no-argument lambda calling onImageSelected with the captured index.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

internal fun ImageGalleryClickAction(
    onImageSelected: (Int) -> Unit,
    index: Int,
) = { onImageSelected(index) }

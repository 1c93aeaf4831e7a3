/*
 * Turns a key function into per-index list keys by passing each index together with its item,
 * which may be null.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItem

class ImageGalleryKey(
    private val key: (Int, GalleryItem?) -> Any,
    private val items: List<GalleryItem?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws when index is outside the list.
        return key(index, items[index])
    }
}

/*
 * Gives a content type for each gallery index: it reads the item at that index, then returns null
 * for every index.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItem

class ImageGalleryContentType(private val items: List<GalleryItem?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

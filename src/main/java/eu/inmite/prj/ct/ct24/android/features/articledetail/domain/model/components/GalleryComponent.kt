/*
 * Models a gallery block: an ordered list of image, video or unknown items, a display type parsed
 * from an API string, and a flag for showing authors. GalleryItem is a sealed base, and each of
 * its subclasses fixes its GalleryItemType in the class body.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage

/**
 * items may hold nulls as well as GalleryItemUnknown entries, so anything that walks the list must
 * skip both.
 */
data class GalleryComponent(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.GALLERY,
    val id: String?,
    val title: String?,
    val items: List<GalleryItem?>,
    val galleryType: GalleryType,
    val showAuthors: Boolean,
) : ArticleDetailComponent() {
    /**
     * OPEN shows the gallery laid out in the article, CLOSED as a single preview that opens it.
     */
    enum class GalleryType {
        OPEN,
        CLOSED;

        companion object {
            /**
             * Only "open" selects OPEN; null or unknown values give CLOSED.
             */
            fun fromApiString(apiString: String?): GalleryType {
                // The match is exact and case-sensitive: "open" gives OPEN, while "OPEN", "closed"
                // or null give CLOSED.
                return when (apiString) {
                    "open" -> OPEN
                    else -> CLOSED
                }
            }
        }
    }
}

/**
 * type is declared in each subclass body, so it is left out of the data class equality and copy.
 */
sealed class GalleryItem {
    abstract val type: GalleryItemType

    enum class GalleryItemType { IMAGE, VIDEO, UNKNOWN }
}

data class GalleryItemImage(
    val image: PreviewImage,
) : GalleryItem() {
    override val type: GalleryItemType = GalleryItemType.IMAGE
}

data class GalleryItemVideo(
    val video: VideoDefinition,
) : GalleryItem() {
    override val type: GalleryItemType = GalleryItemType.VIDEO
}

/**
 * A gallery entry of a kind the app does not know; it is not shown.
 */
class GalleryItemUnknown : GalleryItem() {
    /**
     * This is a plain class, not a data class, so two separate instances never compare equal.
     */
    override val type: GalleryItemType = GalleryItemType.UNKNOWN
}

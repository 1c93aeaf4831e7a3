/*
 * Base for screen states that can show a gallery or photo detail dialog or an article share bottom
 * sheet, or flag a notification permission request.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.state

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare

/**
 * The properties are open so a subclass can override them with its own constructor properties.
 */
abstract class ComponentScreenState(
    open val galleryDetailDialog: GalleryComponent? = null,
    open val photoDetailDialog: PhotoComponent? = null,
    open val articleBottomSheetData: ArticleToShare? = null,
    open val requestNotificationPermission: Boolean = false,
) {
    /**
     * Code that holds only this base type can get an updated state, because each default keeps the
     * current value and a call names just the fields it changes.
     */
    abstract fun copy(
        galleryDetailDialog: GalleryComponent? = this.galleryDetailDialog,
        photoDetailDialog: PhotoComponent? = this.photoDetailDialog,
        articleBottomSheetData: ArticleToShare? = this.articleBottomSheetData,
        requestNotificationPermission: Boolean = this.requestNotificationPermission,
    ): ComponentScreenState
}

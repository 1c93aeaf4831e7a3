package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation.model

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.ArticleDetail
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.TextSize
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState

/**
 * Represents the UI state for the Article Detail screen.
 * Includes the current article being viewed, related articles for the main news and section,
 * user interaction flags, text size settings, content refresh status, and active modal states.
 *
 * @param articleDetail The state of the primary article detail being displayed.
 * @param mainNewsArticles The state of a list of main news articles to be shown.
 * @param sectionRelatedArticles The state of a list of articles related to the current article's section.
 * @param reachedArticleEnd Indicates whether the user has scrolled to the end of the current article.
 * @param readFor30seconds Indicates whether the user has spent at least 30 seconds reading the article.
 * @param isContentRefreshing True if the content of the article or related sections is currently being refreshed,
 *                            False otherwise.
 * @param selectedTextSize The currently selected text size preference for reading the article.
 * @param galleryDetailDialog The data for a gallery to be displayed in a modal, if active.
 * @param photoDetailDialog The data for a single photo to be displayed in a modal, if active.
 * @param articleBottomSheetData The data for an article share action to be shown in a bottom sheet, if active.
 * @param requestNotificationPermission True if the app needs to request notification permission from the user.
 */
data class ArticleDetailScreenState(
    val articleDetail: State<ArticleDetail> = State.Idle,
    val mainNewsArticles: State<List<ArticleItem>> = State.Idle,
    val sectionRelatedArticles: State<List<ArticleItem>> = State.Idle,
    val reachedArticleEnd: Boolean = false,
    val readFor30seconds: Boolean = false,
    val isContentRefreshing: Boolean = false,
    val selectedTextSize: TextSize = TextSize.DEFAULT,
    override val galleryDetailDialog: GalleryComponent? = null,
    override val photoDetailDialog: PhotoComponent? = null,
    override val articleBottomSheetData: ArticleToShare? = null,
    override val requestNotificationPermission: Boolean = false
) : ComponentScreenState(
    galleryDetailDialog = galleryDetailDialog,
    photoDetailDialog = photoDetailDialog,
    articleBottomSheetData = articleBottomSheetData,
    requestNotificationPermission = requestNotificationPermission
) {
    /**
     * Lets code that only knows ComponentScreenState change the four modal fields while keeping
     * every article field as it is. The body calls the generated data-class copy, and the article
     * fields are passed explicitly on purpose. A call naming only the four modal arguments would
     * match this override exactly, and Kotlin prefers a candidate that needs no default values, so
     * it would call itself forever. Any new property added to the constructor must also be passed
     * here, or that overload stops being chosen. The result is typed as the base class, so callers
     * needing ArticleDetailScreenState must cast it back, which always succeeds here.
     */
    override fun copy(
        galleryDetailDialog: GalleryComponent?,
        photoDetailDialog: PhotoComponent?,
        articleBottomSheetData: ArticleToShare?,
        requestNotificationPermission: Boolean
    ): ComponentScreenState = copy(
        articleDetail = this.articleDetail,
        mainNewsArticles = this.mainNewsArticles,
        sectionRelatedArticles = this.sectionRelatedArticles,
        reachedArticleEnd = this.reachedArticleEnd,
        readFor30seconds = this.readFor30seconds,
        isContentRefreshing = this.isContentRefreshing,
        selectedTextSize = this.selectedTextSize,

        galleryDetailDialog = galleryDetailDialog,
        photoDetailDialog = photoDetailDialog,
        articleBottomSheetData = articleBottomSheetData,
        requestNotificationPermission = requestNotificationPermission
    )
}

/*
 * Fills queue components with their content before they are shown. Each component in the list is
 * mapped in order, so the result has the same size and order as the input. Article strips load
 * articles by section, tag or author, and video strips load videos according to their mode. Nested
 * content passes its inner list to a separate hydrator. Errors while loading a strip leave that
 * strip as it was, and types not handled here pass through unchanged.
 */
package eu.inmite.prj.ct.ct24.android.utils

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.data.ArticleDetailRepository
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleStripComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.NestedContentComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.VideoStripComponent
import eu.inmite.prj.ct.ct24.android.shared.domain.data.VideoContentRepository
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoStripMode
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video.GetVideosForSidpVideoStripUseCase

class ComponentHydrationService(
    private val articleRepository: ArticleDetailRepository,
    private val videoContentRepository: VideoContentRepository,
    private val articleDetailComponentHydratation: ArticleDetailComponentHydratation,
    private val getVideosForSidpVideoStripUseCase: GetVideosForSidpVideoStripUseCase,
) {
    /**
     * Because map is inline, the suspending loads run one after another rather than concurrently.
     */
    suspend fun hydrateComponents(components: List<QueueComponent>): List<QueueComponent> =
        components.map { component ->
            when (component.type) {
                QueueComponent.QueueComponentType.ARTICLE_STRIP -> {
                    // The cast relies on the ARTICLE_STRIP type tag only ever belonging to an
                    // ArticleStripComponent, and it sits outside the try.
                    val articleStripComponent = (component as ArticleStripComponent)
                    try {
                        // Section takes precedence over tag, and tag over author. For example, a
                        // strip with both a section and a tag loads only section articles, and an
                        // author is used only when section and tag are both null.
                        val articles = when {
                            articleStripComponent.section != null -> {
                                // At most 24 articles are kept, whichever source supplies them.
                                articleRepository.getArticlesForSection(articleStripComponent.section.id.toString()).take(24)
                            }
                            articleStripComponent.tag == null -> {
                                // With no section, tag or author, return@map emits the strip
                                // untouched, skipping the copy below.
                                articleStripComponent.author?.let {
                                    articleRepository.getArticlesForAuthor(articleStripComponent.author.id.toString()).take(24)
                                } ?: return@map articleStripComponent
                            }
                            else -> articleRepository.getArticlesForTag(articleStripComponent.tag.id.toString()).take(24)
                        }

                        // copy keeps every other field and replaces only the article list.
                        articleStripComponent.copy(articles = articles)
                    } catch (e: Exception) {
                        // Any exception from a repository keeps the original component, including
                        // any articles it already held.
                        articleStripComponent
                    }
                }

                QueueComponent.QueueComponentType.VIDEO_STRIP -> {
                    val videoStripComponent = component as VideoStripComponent
                    try {
                        // Only AUTOMATIC and SIDP modes load anything; every other mode returns
                        // the component as is.
                        when (videoStripComponent.mode) {
                            VideoStripMode.AUTOMATIC -> {
                                // when neither tag nor section is set, leave the component as it is
                                if (videoStripComponent.tagId == null && videoStripComponent.sectionId == null) {
                                    component
                                } else {
                                    // A null result from the repository becomes an empty list, so
                                    // existing videos are replaced rather than kept.
                                    videoStripComponent.copy(
                                        videos = videoContentRepository.getVideosByTagOrSection(
                                            videoStripComponent.tagId,
                                            videoStripComponent.sectionId
                                        ) ?: emptyList(),
                                    )
                                }
                            }
                            VideoStripMode.SIDP -> {
                                // A null programmeIds list leaves the component unchanged, and the
                                // channel is passed along with the ids.
                                videoStripComponent.programmeIds?.let {
                                    videoStripComponent.copy(
                                        videos = getVideosForSidpVideoStripUseCase.invoke (
                                            GetVideosForSidpVideoStripUseCase.Params (
                                                sidps = it,
                                                channel = videoStripComponent.channel
                                            )
                                        ) ?: emptyList()
                                    )
                                } ?: component
                            }
                            else -> component
                        }
                    } catch (e: Exception) {
                        component
                    }
                }

                QueueComponent.QueueComponentType.NESTED_CONTENT -> {
                    val nestedComponent = (component as NestedContentComponent)
                    // No try surrounds this branch, so exceptions from inner hydration propagate
                    // to the caller. A null inner list yields a copy whose components stay null.
                    nestedComponent.components?.let { innerComponents ->
                        nestedComponent.copy(
                            components = articleDetailComponentHydratation.hydrateComponents(innerComponents)
                        )
                    } ?: nestedComponent.copy(components = null)
                }

                else -> component
            }
        }
}

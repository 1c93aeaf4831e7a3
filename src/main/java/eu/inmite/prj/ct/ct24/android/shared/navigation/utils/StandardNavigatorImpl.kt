/*
 * Routes taps on content components (links, openers, multilinks, content links, video strip
 * buttons) to screens through StandardNavController, and sends URL targets to a UrlHandler. Each
 * click handler switches on the component's type enum and hands off to the onArticleNavigate,
 * onTagNavigate or onSectionNavigate overloads. Those overloads reduce every input to an Int id,
 * plus an optional title, before calling the controller's navigateTo extensions. Multilink and
 * content-link handlers cast the component to the subclass that matches its type value, so a type
 * value that disagrees with the runtime class throws ClassCastException. The only state is the
 * controller and the single urlHandler built at construction.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation.utils

import android.content.Context

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ContentLinkMetadata
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ContentLinkMetadata.LinkType
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.LinkComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkArticleComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkInnerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkInnerComponent.MultiLinkInnerType
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkSectionComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkTagComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkUrlComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SuperOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SuperOpenerComponent.SuperOpenerType
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.UniversalOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.UniversalOpenerComponent.UniversalOpenerType
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.VideoStripComponent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoStripButton.Action
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToArticleDetail
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToFlashNewsDetail
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToInAppBrowser
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToPlannedProgramDetail
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToSectionDetail
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToSettingsSections
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToSettingsTextSize
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToSettingsVideoQuality
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToTagDetail
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToTvProgram
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToVideoGrid
import eu.inmite.prj.ct.ct24.android.utils.urlhandler.UrlHandler
import eu.inmite.prj.ct.ct24.android.utils.urlhandler.UrlHandlerFactory

/**
 * Implements StandardNavigator on a single StandardNavController. Null ids and null links are ignored with
 * no navigation. String ids are parsed with toInt, which throws NumberFormatException on
 * non-numeric or out-of-range text.
 */
class StandardNavigatorImpl(
    private val standardNavController: StandardNavController,
    private val context: Context,
) : StandardNavigator {
    /**
     * Built once during construction by a factory that is given this navigator and the context.
     * Every branch below that carries a URL or href goes through this one handler.
     */
    private val urlHandler: UrlHandler = UrlHandlerFactory(this, context = context).create()

    /**
     * An article id takes precedence over the href. The href reaches urlHandler only when
     * articleIdOrNull returns null.
     */
    override fun onLinkClick(linkComponent: LinkComponent) {
        // check for articleId first
        linkComponent.articleIdOrNull()?.let {
            onArticleNavigate(it)
            // Returning here stops the href from also being handled, so a link that carries both
            // an article id and an href navigates once, to the article.
            return
        }
        urlHandler.handleUrl(linkComponent.href)
    }

    override fun onArticleNavigate(
        articleId: String,
        popCurrent: Boolean,
    ) {
        // The text is always converted and navigated, with no null path. For example, "12345"
        // opens article 12345.
        standardNavController.navigateToArticleDetail(articleId.toInt())
    }

    override fun onArticleNavigate(
        articleId: Int?,
        popCurrent: Boolean,
    ) {
        articleId?.let {
            standardNavController.navigateToArticleDetail(it)
        }
    }

    override fun onArticleNavigate(
        article: ArticleItem,
        popCurrent: Boolean,
    ) {
        // An ArticleItem whose id is null produces no navigation.
        article.id?.let {
            standardNavController.navigateToArticleDetail(it)
        }
    }

    /**
     * The title comes from tag.name and is forwarded only when both the tag and its id are
     * non-null.
     */
    override fun onTagNavigate(tag: Tag?) {
        tag?.id?.let {
            standardNavController.navigateToTagDetail(tagId = it, title = tag.name)
        }
    }

    /**
     * The String and plain Int forms pass a null title, so the tag screen opens without a name
     * from here.
     */
    override fun onTagNavigate(tagId: String) {
        standardNavController.navigateToTagDetail(tagId = tagId.toInt(), title = null)
    }

    override fun onTagNavigate(tagId: Int) {
        standardNavController.navigateToTagDetail(tagId = tagId, title = null)
    }

    /**
     * The Int-with-title form is the only non-object tag overload that forwards a title.
     */
    override fun onTagNavigate(
        tagId: Int,
        title: String?,
    ) {
        standardNavController.navigateToTagDetail(tagId = tagId, title = title)
    }

    /**
     * Like the Tag overload, this one forwards section.name as the title only when the section and
     * its id are non-null.
     */
    override fun onSectionNavigate(section: Section?) {
        section?.id?.let {
            standardNavController.navigateToSectionDetail(sectionId = it, title = section.name)
        }
    }

    /**
     * Parsed the same way as onTagNavigate(String). For example, "7" opens section 7 with no
     * title.
     */
    override fun onSectionNavigate(sectionId: String) {
        standardNavController.navigateToSectionDetail(sectionId = sectionId.toInt(), title = null)
    }

    override fun onSectionNavigate(sectionId: Int) {
        standardNavController.navigateToSectionDetail(sectionId = sectionId, title = null)
    }

    override fun onSectionNavigate(
        sectionId: Int,
        title: String?,
    ) {
        standardNavController.navigateToSectionDetail(sectionId = sectionId, title = title)
    }

    /**
     * The flash news id is passed through as a String without parsing, unlike the String tag,
     * section and article ids.
     */
    override fun onFlashNewsNavigateWithId(flashNewsId: String) {
        standardNavController.navigateToFlashNewsDetail(flashNewsId)
    }

    /**
     * The ARTICLE branch passes article?.id into the Int? overload, so a missing article or id
     * ends with no navigation. A null url also does nothing.
     */
    override fun onUniversalOpenerClick(universalOpenerComponent: UniversalOpenerComponent) {
        when (universalOpenerComponent.openerType) {
            UniversalOpenerType.TAG -> onTagNavigate(universalOpenerComponent.tag)
            UniversalOpenerType.SECTION -> onSectionNavigate(universalOpenerComponent.section)
            UniversalOpenerType.ARTICLE -> onArticleNavigate(universalOpenerComponent.article?.id)
            UniversalOpenerType.URL ->
                universalOpenerComponent.url?.let {
                    urlHandler.handleUrl(it)
                }
        }
    }

    /**
     * Same routing as the universal opener. Any SuperOpenerType other than these four falls into
     * the else branch and produces no navigation.
     */
    override fun onSuperOpenerClick(superOpenerComponent: SuperOpenerComponent) {
        when (superOpenerComponent.superOpenerType) {
            SuperOpenerType.TAG -> onTagNavigate(superOpenerComponent.tag)
            SuperOpenerType.SECTION -> onSectionNavigate(superOpenerComponent.section)
            SuperOpenerType.ARTICLE -> onArticleNavigate(superOpenerComponent.article?.id)
            SuperOpenerType.URL ->
                superOpenerComponent.url?.let {
                    urlHandler.handleUrl(it)
                }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Each type value is trusted to match the subclass it is cast to. The URL branch passes href
     * to handleUrl with no null guard here.
     */
    override fun onInnerMultilinkClick(innerComponent: MultiLinkInnerComponent) {
        when (innerComponent.type) {
            MultiLinkInnerType.ARTICLE ->
                onArticleNavigate(
                    (innerComponent as MultiLinkArticleComponent).article.id,
                )
            MultiLinkInnerType.SECTION ->
                onSectionNavigate(
                    (innerComponent as MultiLinkSectionComponent).section,
                )
            MultiLinkInnerType.TAG ->
                onTagNavigate(
                    (innerComponent as MultiLinkTagComponent).tag,
                )
            MultiLinkInnerType.URL ->
                urlHandler.handleUrl(
                    (innerComponent as MultiLinkUrlComponent).href,
                )
        }
    }

    /**
     * The ARTICLE, SECTION and TAG branches reuse the object overloads above, so null ids inside
     * those objects end silently.
     */
    override fun onContentMultilinkClick(contentLink: ContentLinkMetadata) {
        when (contentLink.type) {
            LinkType.ARTICLE ->
                onArticleNavigate(
                    (contentLink as ContentLinkMetadata.ArticleLink).article,
                )
            LinkType.SECTION ->
                onSectionNavigate(
                    (contentLink as ContentLinkMetadata.SectionLink).section,
                )
            LinkType.TAG ->
                onTagNavigate(
                    (contentLink as ContentLinkMetadata.TagLink).tag,
                )
            // A null href leaves the screen unchanged.
            LinkType.URL ->
                (contentLink as ContentLinkMetadata.UrlLink).href?.let {
                    urlHandler.handleUrl(it)
                }
            // The numeric text stream id is turned into a String for the flash news route. For
            // example, 987 becomes "987". A null id does nothing.
            LinkType.TEXT_STREAM ->
                (contentLink as ContentLinkMetadata.TextStreamLink).textStreamId?.let {
                    onFlashNewsNavigateWithId(it.toString())
                }
        }
    }

    /**
     * The settings and TV program routes take no arguments and forward straight to the controller.
     */
    override fun navigateToSettingsSections() {
        standardNavController.navigateToSettingsSections()
    }

    override fun navigateToSettingsTextSize() {
        standardNavController.navigateToSettingsTextSize()
    }

    override fun navigateToSettingsVideoQuality() {
        standardNavController.navigateToSettingsVideoQuality()
    }

    override fun navigateToTvProgram() {
        standardNavController.navigateToTvProgram()
    }

    /**
     * A null program id causes no navigation.
     */
    override fun navigateToPlannedProgramDetail(programId: Int?) {
        programId?.let {
            standardNavController.navigateToPlannedProgramDetail(plannedProgramId = it)
        }
    }

    override fun navigateToInAppBrowser(uri: String) {
        standardNavController.navigateToInAppBrowser(uri)
    }

    /**
     * Video strip actions go straight to the controller and skip the on*Navigate overloads, so ids
     * are used as given and titles are always null. The text stream id is stringified as in
     * onContentMultilinkClick.
     */
    override fun navigateOnVideoStripButtonClick(action: Action) {
        when (action) {
            is Action.OpenArticle ->
                standardNavController.navigateToArticleDetail(action.articleId)
            is Action.OpenSection ->
                standardNavController.navigateToSectionDetail(sectionId = action.sectionId, title = null)
            is Action.OpenTag ->
                standardNavController.navigateToTagDetail(tagId = action.tagId, title = null)
            is Action.OpenTextStream ->
                standardNavController.navigateToFlashNewsDetail(action.textStreamId.toString())
            is Action.OpenUrlLink -> urlHandler.handleUrl(action.url)
        }
    }

    /**
     * The whole component is handed to the video grid route rather than an id.
     */
    override fun onVideoGridNavigate(component: VideoStripComponent) {
        standardNavController.navigateToVideoGrid(component)
    }
}

/*
 * The navigation actions that screens and components call: links, articles, tags, sections, flash
 * news, opener and multilink components, settings screens, the TV programme, the in-app browser
 * and video strips. Overloads take whichever form the caller holds (a whole model, a String id or
 * an Int id), so no caller needs to convert first.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation.utils

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ContentLinkMetadata
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.LinkComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkInnerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SuperOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.UniversalOpenerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.VideoStripComponent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoStripButton.Action

/**
 * Navigation actions that screens and components call; StandardNavigatorImpl carries them out on
 * the standard nav controller.
 */
interface StandardNavigator {
    fun onLinkClick(linkComponent: LinkComponent)

    /**
     * popCurrent defaults to true here; an override cannot declare its own default, so every
     * implementation gets this one.
     */
    fun onArticleNavigate(articleId: String, popCurrent: Boolean = true)

    fun onArticleNavigate(articleId: Int?, popCurrent: Boolean = true)

    fun onArticleNavigate(article: ArticleItem, popCurrent: Boolean = true)

    /**
     * The model is nullable, so each implementation decides what a null tag does.
     */
    fun onTagNavigate(tag: Tag?)

    fun onTagNavigate(tagId: String)

    fun onTagNavigate(tagId: Int)

    /**
     * title may be null, as in QueueDetail, for callers that know only the id.
     */
    fun onTagNavigate(tagId: Int, title: String?)

    fun onSectionNavigate(section: Section?)

    fun onSectionNavigate(sectionId: String)

    fun onSectionNavigate(sectionId: Int)

    fun onSectionNavigate(sectionId: Int, title: String?)

    /**
     * Takes the id as a String, the same type as FlashDetail's id.
     */
    fun onFlashNewsNavigateWithId(flashNewsId: String)

    fun onUniversalOpenerClick(universalOpenerComponent: UniversalOpenerComponent)

    fun onSuperOpenerClick(superOpenerComponent: SuperOpenerComponent)

    fun onInnerMultilinkClick(innerComponent: MultiLinkInnerComponent)

    fun onContentMultilinkClick(contentLink: ContentLinkMetadata)

    fun navigateToSettingsSections()

    fun navigateToSettingsTextSize()

    fun navigateToSettingsVideoQuality()

    fun navigateToTvProgram()

    /**
     * programId is nullable while PlannedProgramDetail needs an Int, so the implementation has to
     * handle null.
     */
    fun navigateToPlannedProgramDetail(programId: Int?)

    /**
     * uri is a plain string; parsing and checking it are left to the implementation.
     */
    fun navigateToInAppBrowser(uri: String)

    fun navigateOnVideoStripButtonClick(action: Action)

    fun onVideoGridNavigate(component: VideoStripComponent)
}

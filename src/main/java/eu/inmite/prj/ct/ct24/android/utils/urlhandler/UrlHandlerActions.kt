/*
 * Callbacks that UrlHandler invokes once per handled link: one for each in-app destination, plus
 * onUrlNavigate for links opened outside the app.
 */
package eu.inmite.prj.ct.ct24.android.utils.urlhandler

interface UrlHandlerActions {
    fun onArticleNavigate(articleId: String)
    fun onSectionNavigate(sectionId: String)
    fun onTagNavigate(tagId: String)
    fun onFlashNewsDetailNavigate(streamId: String)
    fun onPlannedProgramNavigate(programId: Int)
    fun onUrlNavigate(url: String)
}

/*
 * Callbacks that UrlHandler calls with the id from a recognized link, or with the raw url
 * otherwise.
 */
package eu.inmite.prj.ct.ct24.android.utils

interface UrlHandlerActions {
	fun onArticleNavigate(articleId: String)
	fun onSectionNavigate(sectionId: String)
	fun onTagNavigate(tagId: String)
	fun onFlashNewsDetailNavigate(streamId: String)
	fun onUrlNavigate(url: String)
}

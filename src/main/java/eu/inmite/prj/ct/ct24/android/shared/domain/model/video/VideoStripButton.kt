/*
 * Pairs a button label with one action. Because Action is sealed, a when over it can cover all
 * five targets without an else branch.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model.video

data class VideoStripButton(
    val text: String,
    val action: Action,
) {
    sealed class Action {
        data class OpenSection(val sectionId: Int) : Action()
        data class OpenTag(val tagId: Int) : Action()
        data class OpenArticle(val articleId: Int) : Action()
        data class OpenUrlLink(val url: String) : Action()
        data class OpenTextStream(val textStreamId: Int) : Action()
    }
}

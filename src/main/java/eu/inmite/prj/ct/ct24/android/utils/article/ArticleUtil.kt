/*
 * Builds the credit line for an article from two nullable Author lists, returned either as one
 * comma-joined string or as a list. Authors give a full name, a last name or a shortcut, in that
 * priority. Curators give only their shortcut, and any person with nothing usable is dropped.
 */
package eu.inmite.prj.ct.ct24.android.utils.article

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Author

object ArticleUtil {
    fun getAuthorsAndCuratorsString(authors: List<Author>?, curators: List<Author>?): String {
        // A null list counts as empty. An author with a first name but an empty last name falls
        // through to the shortcut, and becomes null if that is empty too.
        val authorsNames = (authors ?: listOf()).mapNotNull { author ->
            when {
                !author.firstName.isNullOrEmpty() && !author.lastName.isNullOrEmpty() ->
                    "${author.firstName} ${author.lastName}"
                !author.lastName.isNullOrEmpty() -> author.lastName
                !author.shortcut.isNullOrEmpty() -> author.shortcut
                else -> null
            }
        }.joinToString(", ")
        val curatorsShortcuts = (curators ?: listOf()).mapNotNull { it.shortcut.takeIf { shortcut -> !shortcut.isNullOrEmpty() } }

        // Dropping empty parts avoids a stray ", " when one side has no names. If both lists are
        // null or empty, the result is "".
        return listOf(authorsNames, curatorsShortcuts.joinToString(", "))
            .filter { it.isNotEmpty() }
            .joinToString(", ")
    }

    /**
     * Uses the same rules as above, but each name is its own entry, with authors first and
     * curators after them.
     */
    fun getAuthorsAndCuratorsList(authors: List<Author>?, curators: List<Author>?): List<String> = buildList {
        (authors ?: listOf()).mapNotNullTo(this) { author ->
            when {
                !author.firstName.isNullOrEmpty() && !author.lastName.isNullOrEmpty() ->
                    "${author.firstName} ${author.lastName}"
                !author.lastName.isNullOrEmpty() -> author.lastName
                !author.shortcut.isNullOrEmpty() -> author.shortcut
                else -> null
            }
        }
        (curators ?: listOf()).mapNotNullTo(this) { it.shortcut.takeIf { shortcut -> !shortcut.isNullOrEmpty() } }
    }
}

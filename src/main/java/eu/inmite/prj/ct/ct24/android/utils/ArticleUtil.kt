/*
 * Builds article bylines from author and curator lists, either as one comma-separated string or as
 * a list of names. Both methods use the same rules. An author is shown as "first last" when both
 * names are non-empty, otherwise by last name, otherwise by shortcut, and is dropped if none of
 * these is set. A curator appears only through a non-empty shortcut. Authors always come before
 * curators, and a null list counts as empty.
 */
package eu.inmite.prj.ct.ct24.android.utils

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Author

object ArticleUtil {

    fun getAuthorsAndCuratorsString(authors: List<Author>?, curators: List<Author>?): String {
        val authorsText = (authors ?: emptyList()).mapNotNull { author ->
            when {
                !author.firstName.isNullOrEmpty() && !author.lastName.isNullOrEmpty() -> "${author.firstName} ${author.lastName}"
                !author.lastName.isNullOrEmpty() -> author.lastName
                !author.shortcut.isNullOrEmpty() -> author.shortcut
                else -> null
            }
        }.joinToString(", ")

        val curatorsText = (curators ?: emptyList()).mapNotNull { curator ->
            curator.shortcut?.takeIf { it.isNotEmpty() }
        }.joinToString(", ")

        // Empty parts are filtered out so no stray separator appears. For example, an author with
        // first name "A" and last name "B" plus a curator "c" gives "A B, c"; with no curators it
        // gives "A B"; with nothing at all it gives "".
        return listOf(authorsText, curatorsText)
            .filter { !it.isNullOrEmpty() }
            .joinToString(", ")
    }

    fun getAuthorsAndCuratorsList(authors: List<Author>?, curators: List<Author>?): List<String> {
        val authorsList = (authors ?: emptyList()).mapNotNull { author ->
            when {
                !author.firstName.isNullOrEmpty() && !author.lastName.isNullOrEmpty() -> "${author.firstName} ${author.lastName}"
                !author.lastName.isNullOrEmpty() -> author.lastName
                !author.shortcut.isNullOrEmpty() -> author.shortcut
                else -> null
            }
        }

        val curatorsList = (curators ?: emptyList()).mapNotNull { curator ->
            curator.shortcut?.takeIf { it.isNotEmpty() }
        }

        // Null or empty inputs give an empty list.
        return authorsList + curatorsList
    }
}

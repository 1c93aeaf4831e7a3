/*
 * Holds one fragment's result: an optional nested content component with a required title and an
 * optional list of entries, each wrapping optional typed data.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class NestedContentQueue(
    val nestedContentComponent: NestedContentComponent?
) : Fragment.Data {

    data class Content(
        val `data`: Data?
    )

    data class Data(
        val __typename: String,
        val articleDetailComponents: ArticleDetailComponents
    )

    data class NestedContentComponent(
        val id: Int?,
        val title: String,
        val content: List<Content>?
    )
}

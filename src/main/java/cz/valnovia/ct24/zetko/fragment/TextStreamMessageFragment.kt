/*
 * Holds the parsed shape of a text-stream message: scalar fields plus lists of icons and content
 * entries, each nested type pairing a __typename with embedded fragment data.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class TextStreamMessageFragment(
  val id: Int?,
  val pinned: Boolean?,
  val customDate: Int?,
  val design: String,
  val shortText: String?,
  val icons: List<Icon?>?,
  val content: List<Content>?
) : Fragment.Data {
  data class Icon(
    val __typename: String,
    val imageComponentFragment: ImageComponentFragment
  )

  data class Data(
    val __typename: String,
    val articleDetailComponents: ArticleDetailComponents?
  )

  data class Content(
    val data: Data?
  )
}

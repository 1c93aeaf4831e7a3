/*
 * Holds the data of a quote component as a tree of immutable values: an optional showImage flag
 * and a nullable Quote. The quote requires its text, type and tag, while author, date, source,
 * function reference and image may be absent. The tag leads through TagExtension to a Data node.
 * That node's __typename names the concrete extension type, and it has one nullable field for each
 * possible type.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ComponentQuoteFragment(
  public val showImage: Boolean?,
  public val quote: ComponentQuoteFragment.Quote?,
) : Fragment.Data {
  public data class Quote(
    public val id: Int?,
    public val type: String,
    public val additionalText: String?,
    public val author: String?,
    public val date: String?,
    public val functionReference: Int?,
    public val image: ComponentQuoteFragment.Image?,
    public val quoteText: String,
    public val source: String?,
    public val tag: ComponentQuoteFragment.Tag,
  )

  public data class Image(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

  public data class Tag(
    public val tagExtension: ComponentQuoteFragment.TagExtension?,
  )

  public data class TagExtension(
    public val data: ComponentQuoteFragment.Data?,
  )

  /**
   * Only __typename is required here, so a reader should test the three nullable per-type fields
   * instead of assuming that one of them is set.
   */
  public data class Data(
    public val __typename: String,
    public val onInstitutionExtension_Out: ComponentQuoteFragment.OnInstitutionExtension_Out?,
    public val onPersonalityExtension_Out: ComponentQuoteFragment.OnPersonalityExtension_Out?,
    public val onTopicExtension_Out: ComponentQuoteFragment.OnTopicExtension_Out?,
  )

  public data class OnInstitutionExtension_Out(
    public val name: String,
  )

  public data class OnPersonalityExtension_Out(
    public val firstName: String,
    public val lastName: String?,
    public val function: List<String?>?,
  )

  public data class OnTopicExtension_Out(
    public val topicName: String?,
  )

}

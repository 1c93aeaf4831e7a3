/*
 * Holds a text stream's mode, title, publication state and mobile display settings, plus an
 * optional note, perex, message count, perex medium and authors. Its nested objects pair
 * __typename with shared fragments.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class TextStreamFragment(
  public val id: Int?,
  public val messageCount: Int?,
  public val mode: String,
  public val note: String?,
  public val title: String,
  public val publication: TextStreamFragment.Publication,
  public val mobileDisplaySettings: TextStreamFragment.MobileDisplaySettings,
  public val perex: String?,
  public val perexMedium: TextStreamFragment.PerexMedium?,
  public val authors: List<TextStreamFragment.Author>?,
) : Fragment.Data {
  /**
   * The authors list may be null, but its entries are never null.
   */
  public data class Author(
    public val __typename: String,
    public val authorsFragment: AuthorsFragment,
  )

  public data class Data(
    public val __typename: String,
    public val perexMediumFragment: PerexMediumFragment,
  )

  public data class MobileDisplaySettings(
    public val __typename: String,
    public val textStreamMobileSettings: TextStreamMobileSettings,
  )

  /**
   * When present, a PerexMedium always has data, which is read through PerexMediumFragment.
   */
  public data class PerexMedium(
    public val data: TextStreamFragment.Data,
  )

  public data class Publication(
    public val published: Boolean,
  )

}

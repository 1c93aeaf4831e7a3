/*
 * Holds a sub-section list's optional dropdown and section titles, its default flag, and its
 * section, whose __typename sits beside its SectionFragment fields.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class SubSectionListQueue(
  public val dropdownTitle: String?,
  public val saveAsDefault: Boolean?,
  public val sectionTitle: String?,
  public val section: Section?,
) : Fragment.Data {
  public data class Section(
    public val __typename: String,
    public val sectionFragment: SectionFragment,
  )

}

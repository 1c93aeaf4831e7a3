/*
 * Holds mobile text-stream display settings: two nullable flags and a required short-section block
 * with optional values.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class TextStreamMobileSettings(
  val inArticlesOrSections: Boolean?,
  val onHomepage: Boolean?,
  val inShortSection: InShortSection,
) : Fragment.Data {
  data class InShortSection(
    val enabled: Boolean?,
    val priority: Int?,
  )
}

/*
 * Fragment data holding an optional heading text and its alignment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class HeadingQueue(
  val alignment: String?,
  val headingText: String?,
) : Fragment.Data

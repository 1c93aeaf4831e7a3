/*
 * Carries an embed fragment whose only field is an optional URL.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class ComponentEmbedEnet(
  val url: String?
) : Fragment.Data

/*
 * Model for the ComponentEmbedEbuOutOfTheBox fragment; all seven string fields are nullable, so
 * any of them may be missing.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class ComponentEmbedEbuOutOfTheBox(
  val organisation: String?,
  val dataId: String?,
  val language: String?,
  val version: String?,
  val countryName: String?,
  val countryCode: String?,
  val articleUrl: String?
) : Fragment.Data

/*
 * Holds an author's id, given name, surname and shortcut, each of which may be null.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class AuthorsFragment(
  val id: Int?,
  val givenName: String?,
  val surname: String?,
  val shortcut: String?
) : Fragment.Data

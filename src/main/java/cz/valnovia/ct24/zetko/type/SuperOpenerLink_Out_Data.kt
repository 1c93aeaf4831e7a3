/*
 * Defines the union SuperOpenerLink_Out_Data whose four members are the SuperOpener article,
 * section, tag and URL link object types.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.UnionType

public class SuperOpenerLink_Out_Data {
  public companion object {
    public val type: UnionType = UnionType("SuperOpenerLink_Out_Data", SuperOpenerArticleLink_Out.type, SuperOpenerSectionLink_Out.type, SuperOpenerTagLink_Out.type, SuperOpenerUrlLink_Out.type)
  }
}

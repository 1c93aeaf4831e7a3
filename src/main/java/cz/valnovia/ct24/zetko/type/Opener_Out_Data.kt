/*
 * Defines the union Opener_Out_Data whose members are OpenerArticleLink_Out,
 * OpenerSectionLink_Out, OpenerTagLink_Out and OpenerUrlLink_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.UnionType

public class Opener_Out_Data {
  public companion object {
    public val type: UnionType = UnionType("Opener_Out_Data", OpenerArticleLink_Out.type, OpenerSectionLink_Out.type, OpenerTagLink_Out.type, OpenerUrlLink_Out.type)
  }
}

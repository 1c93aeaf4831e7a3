/*
 * Defines the union Content_MultiLink_Out_Data with members ArticleLink_Out, SectionLink_Out,
 * TagLink_Out and UrlLink_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.UnionType

public class Content_MultiLink_Out_Data {
  public companion object {
    public val type: UnionType = UnionType("Content_MultiLink_Out_Data", ArticleLink_Out.type, SectionLink_Out.type, TagLink_Out.type, UrlLink_Out.type)
  }
}

/*
 * Declares the GraphQL union Target_ArticleStrip_Out_Data, whose members are AuthorRef_Out,
 * SectionRef_Out and TagRef_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.UnionType

public class Target_ArticleStrip_Out_Data {
  public companion object {
    public val type: UnionType = UnionType("Target_ArticleStrip_Out_Data", AuthorRef_Out.type, SectionRef_Out.type, TagRef_Out.type)
  }
}

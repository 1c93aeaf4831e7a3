/*
 * Declares the GraphQL union ContentComponentLinkMetadata_Out_Data, whose five members are the
 * article, section, tag, text stream and URL link object types.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.UnionType

class ContentComponentLinkMetadata_Out_Data {
  companion object {
    val type: UnionType = UnionType("ContentComponentLinkMetadata_Out_Data",
        ContentArticleLink_Out.type, 
        ContentSectionLink_Out.type, 
        ContentTagLink_Out.type, 
        ContentTextStreamLink_Out.type, 
        ContentUrlLink_Out.type
      )
  }
}

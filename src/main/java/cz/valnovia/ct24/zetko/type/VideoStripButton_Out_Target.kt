/*
 * Declares the VideoStripButton_Out_Target union, whose possible members are the five link object
 * types listed.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.UnionType

class VideoStripButton_Out_Target {
  companion object {
    val type: UnionType = UnionType("VideoStripButton_Out_Target", ArticleVideoStripLink_Out.type,
        SectionVideoStripLink_Out.type, TagVideoStripLink_Out.type,
        TextStreamVideoStripLink_Out.type, UrlVideoStripLink_Out.type)
  }
}

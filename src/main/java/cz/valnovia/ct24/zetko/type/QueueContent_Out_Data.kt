/*
 * Defines the union QueueContent_Out_Data over the fifteen object types listed. A selection on a
 * field of this type needs __typename plus type-conditioned fragments to read the fields specific
 * to each member.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.UnionType

public class QueueContent_Out_Data {
  public companion object {
    public val type: UnionType = UnionType("QueueContent_Out_Data", ArticleFeed_Out.type, ArticleList_Out.type, ArticleStrip_Out.type, Columns_Out.type, Heading_Out.type, MultiLink_Out.type, NestedContentComponent_Out.type, Opener_Out.type, RecommendationsToWatchList_Out.type, SimpleOpener_Out.type, SubSectionList_Out.type, SuperOpenerComponent_Out.type, VideoStripComponent_Out.type, WeatherComponent_Out.type, WideOpener_Out.type)
  }
}

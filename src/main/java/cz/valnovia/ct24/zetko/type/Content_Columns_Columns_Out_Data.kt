/*
 * Declares the GraphQL union Content_Columns_Columns_Out_Data over ten object types, from
 * ArticleList_Out through WeatherComponent_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.UnionType

class Content_Columns_Columns_Out_Data {
  companion object {
    /**
     * Members are not imported, so each resolves to a class in this package.
     */
    val type: UnionType = UnionType("Content_Columns_Columns_Out_Data",
        ArticleList_Out.type, 
        ArticleStrip_Out.type, 
        DividerComponent_Out.type, 
        ElectionQueueComponent_Out.type, 
        Heading_Out.type, 
        MultiLink_Out.type, 
        NestedContentComponent_Out.type, 
        SimpleOpener_Out.type, 
        SubSectionList_Out.type, 
        WeatherComponent_Out.type
      )
  }
}

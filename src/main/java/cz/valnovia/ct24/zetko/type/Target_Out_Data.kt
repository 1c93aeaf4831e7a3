/*
 * Declares the GraphQL union Target_Out_Data, whose members are MenuTargetSection_Out,
 * MenuTargetTag_Out and MenuTargetUrl_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.UnionType

public class Target_Out_Data {
  public companion object {
    public val type: UnionType = UnionType("Target_Out_Data", MenuTargetSection_Out.type, MenuTargetTag_Out.type, MenuTargetUrl_Out.type)
  }
}

/*
 * Declares the GraphQL union TagExtension_Out_Data, whose members are InstitutionExtension_Out,
 * PersonalityExtension_Out and TopicExtension_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.UnionType

public class TagExtension_Out_Data {
  public companion object {
    public val type: UnionType = UnionType("TagExtension_Out_Data", InstitutionExtension_Out.type, PersonalityExtension_Out.type, TopicExtension_Out.type)
  }
}

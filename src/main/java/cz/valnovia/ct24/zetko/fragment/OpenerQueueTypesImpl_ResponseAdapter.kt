/*
 * Decodes an opener by first reading its __typename. Then, for each of four link types, it tests
 * whether that type name matches. On a match the reader is rewound and that type's own adapter
 * parses the whole object into the matching slot. Because each test names a different type, at
 * most one slot ends up non-null. Writing emits __typename and then the fields of whichever slots
 * are set, all inside the same JSON object. The rewinds need a reader that the caller has
 * buffered.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object OpenerQueueTypesImpl_ResponseAdapter {
  public object OpenerQueueTypes : Adapter<cz.valnovia.ct24.zetko.fragment.OpenerQueueTypes> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.OpenerQueueTypes {
      var ___typename: String? = null

      // The first pass looks only for __typename, and the link fields are read later by the
      // per-type adapters.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no link type can be chosen, so the read fails here with
      // IllegalStateException.
      check(___typename != null) {
        "__typename was not found"
      }

      var _openerArticleLink: OpenerArticleLink? = null
      // possibleTypes(...).evaluate is true when ___typename is the listed type. For example, a
      // typename of OpenerArticleLink_Out fills only openerArticleLink, and an unknown typename
      // leaves all four slots null.
      if (possibleTypes("OpenerArticleLink_Out").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // Each matching branch restarts from the object's first field, because the first pass has
        // already moved past it.
        reader.rewind()
        _openerArticleLink = OpenerArticleLinkImpl_ResponseAdapter.OpenerArticleLink.fromJson(reader, customScalarAdapters)
      }

      var _openerSectionLink: OpenerSectionLink? = null
      if (possibleTypes("OpenerSectionLink_Out").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _openerSectionLink = OpenerSectionLinkImpl_ResponseAdapter.OpenerSectionLink.fromJson(reader, customScalarAdapters)
      }

      var _openerTagLink: OpenerTagLink? = null
      if (possibleTypes("OpenerTagLink_Out").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _openerTagLink = OpenerTagLinkImpl_ResponseAdapter.OpenerTagLink.fromJson(reader, customScalarAdapters)
      }

      var _openerUrlLink: OpenerUrlLink? = null
      if (possibleTypes("OpenerUrlLink_Out").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _openerUrlLink = OpenerUrlLinkImpl_ResponseAdapter.OpenerUrlLink.fromJson(reader, customScalarAdapters)
      }

      return cz.valnovia.ct24.zetko.fragment.OpenerQueueTypes(
        __typename = ___typename!!,
        openerArticleLink = _openerArticleLink,
        openerSectionLink = _openerSectionLink,
        openerTagLink = _openerTagLink,
        openerUrlLink = _openerUrlLink
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.OpenerQueueTypes,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Null slots are skipped, so for a decoded value only the matched link's fields follow
      // __typename.
      if (value.openerArticleLink != null) {
        OpenerArticleLinkImpl_ResponseAdapter.OpenerArticleLink.toJson(writer, customScalarAdapters, value.openerArticleLink)
      }

      if (value.openerSectionLink != null) {
        OpenerSectionLinkImpl_ResponseAdapter.OpenerSectionLink.toJson(writer, customScalarAdapters, value.openerSectionLink)
      }

      if (value.openerTagLink != null) {
        OpenerTagLinkImpl_ResponseAdapter.OpenerTagLink.toJson(writer, customScalarAdapters, value.openerTagLink)
      }

      if (value.openerUrlLink != null) {
        OpenerUrlLinkImpl_ResponseAdapter.OpenerUrlLink.toJson(writer, customScalarAdapters, value.openerUrlLink)
      }
    }
  }
}

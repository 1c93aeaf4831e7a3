/*
 * Converts the mobile text-stream settings between JSON and its data classes, with one adapter per
 * object level. The outer adapter reads or writes the two nullable flags itself. It hands the
 * inShortSection object to the inner adapter through obj(), which adds the begin and end object
 * calls around it. Reading walks fields by name in any order, keeps the last value of a repeated
 * field and leaves absent fields null.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object TextStreamMobileSettingsImpl_ResponseAdapter {
  object TextStreamMobileSettings :
      Adapter<cz.valnovia.ct24.zetko.fragment.TextStreamMobileSettings> {
    /**
     * Positions in this list are the indices matched in fromJson, so reordering it means
     * reordering the when branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "inArticlesOrSections",
      "onHomepage",
      "inShortSection",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.TextStreamMobileSettings {
      var inArticlesOrSections: Boolean? = null
      var onHomepage: Boolean? = null
      var inShortSection: cz.valnovia.ct24.zetko.fragment.TextStreamMobileSettings.InShortSection? = null

      // Fields may arrive in any order, and any selectName result other than 0 to 2 ends the loop.
      // For example {"onHomepage":true,"inShortSection":{"enabled":false}} yields a null
      // inArticlesOrSections, onHomepage true and InShortSection(false, null).
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> inArticlesOrSections = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> onHomepage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> inShortSection =
              InShortSection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.TextStreamMobileSettings(
        inArticlesOrSections = inArticlesOrSections,
        onHomepage = onHomepage,
        inShortSection = inShortSection!!
      )
    }

    /**
     * Writes only field names and values, and nulls are written as JSON null. The surrounding
     * braces come from the obj() wrapper the caller uses.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.TextStreamMobileSettings,
    ) {
      writer.name("inArticlesOrSections")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.inArticlesOrSections)

      writer.name("onHomepage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.onHomepage)

      writer.name("inShortSection")
      InShortSection.obj().toJson(writer, customScalarAdapters, value.inShortSection)
    }
  }

  object InShortSection :
      Adapter<cz.valnovia.ct24.zetko.fragment.TextStreamMobileSettings.InShortSection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "enabled",
      "priority",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.TextStreamMobileSettings.InShortSection {
      var enabled: Boolean? = null
      var priority: Int? = null

      // Both fields are optional, so an object with neither key gives InShortSection(null, null).
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> priority = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.TextStreamMobileSettings.InShortSection(
        enabled = enabled,
        priority = priority
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.TextStreamMobileSettings.InShortSection,
    ) {
      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)

      writer.name("priority")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.priority)
    }
  }
}

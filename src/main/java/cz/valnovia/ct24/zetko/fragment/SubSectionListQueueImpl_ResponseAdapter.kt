/*
 * Reads and writes SubSectionListQueue as JSON. The outer adapter picks up the three scalar fields
 * and hands the section object to the Section adapter. That adapter records __typename and then
 * reads the same object again through SectionFragment's adapter. On output, the section's
 * __typename and SectionFragment fields land in one JSON object, mirroring how they were read.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object SubSectionListQueueImpl_ResponseAdapter {
  public object SubSectionListQueue : Adapter<cz.valnovia.ct24.zetko.fragment.SubSectionListQueue> {
    /**
     * Indexes here match the when branches in fromJson, from 0 for dropdownTitle through 3 for
     * section.
     */
    public val RESPONSE_NAMES: List<String> = listOf("dropdownTitle", "saveAsDefault", "sectionTitle", "section")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.SubSectionListQueue {
      var _dropdownTitle: String? = null
      var _saveAsDefault: Boolean? = null
      var _sectionTitle: String? = null
      var _section: cz.valnovia.ct24.zetko.fragment.SubSectionListQueue.Section? = null

      // Loops until selectName yields a result outside 0..3; keys may arrive in any order, and
      // absent ones leave their variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _dropdownTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _saveAsDefault = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _sectionTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the section object so Section.fromJson can rewind it, and nullable()
          // turns a JSON null section into null without calling Section.
          3 -> _section = Section.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.SubSectionListQueue(
        dropdownTitle = _dropdownTitle,
        saveAsDefault = _saveAsDefault,
        sectionTitle = _sectionTitle,
        section = _section
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.SubSectionListQueue,
    ) {
      writer.name("dropdownTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dropdownTitle)
      writer.name("saveAsDefault")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.saveAsDefault)
      writer.name("sectionTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionTitle)
      writer.name("section")
      Section.obj(true).nullable().toJson(writer, customScalarAdapters, value.section)
    }
  }

  /**
   * Must be used behind obj(true), because its fromJson rewinds the reader, which needs the
   * buffered object.
   */
  public object Section : Adapter<cz.valnovia.ct24.zetko.fragment.SubSectionListQueue.Section> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.SubSectionListQueue.Section {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException if the object carried no __typename, because Section
      // requires it.
      check(___typename != null) {
        "__typename was not found"
      }

      // Returns the reader to the start of the buffered object so SectionFragment's adapter sees
      // every key, including those the loop above passed over.
      reader.rewind()
      val _sectionFragment = SectionFragmentImpl_ResponseAdapter.SectionFragment.fromJson(reader, customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.SubSectionListQueue.Section(
        __typename = ___typename!!,
        sectionFragment = _sectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.SubSectionListQueue.Section,
    ) {
      // Calls no beginObject: the obj wrapper opens the object, and SectionFragment's fields are
      // written after __typename into that same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SectionFragmentImpl_ResponseAdapter.SectionFragment.toJson(writer, customScalarAdapters, value.sectionFragment)
    }
  }
}

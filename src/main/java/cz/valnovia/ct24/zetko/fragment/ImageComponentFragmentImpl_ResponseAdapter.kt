/*
 * Converts between JSON and the ImageComponentFragment model, with one nested adapter per
 * sub-object and one for the fragment itself. ImageComponentFragment.fromJson reads the top-level
 * fields and hands crops, sources and publication entries to the Crop, Source and Publication
 * adapters. Crop and Source read their own __typename, rewind the reader and let the CropsFragment
 * or SourceFragment adapter read the same object again, so both parts come from one JSON object.
 * toJson mirrors this and writes the top-level fields in RESPONSE_NAMES order.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ImageComponentFragmentImpl_ResponseAdapter {

  object Source : com.apollographql.apollo3.api.Adapter<cz.valnovia.ct24.zetko.fragment.ImageComponentFragment.Source> {
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ImageComponentFragment.Source {
      var __typename: kotlin.String? = null
      while (true) {
        // selectName matches the next field name against RESPONSE_NAMES, and any result other than
        // 0 ends the loop, so only __typename is picked up here.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this object so the SourceFragment adapter can read
      // its own fields from it; this relies on ImageComponentFragment reading Source through
      // obj(true), which buffers the object.
      reader.rewind()
      val sourceFragment = SourceFragmentImpl_ResponseAdapter.SourceFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the object had no __typename or it was null.
      return cz.valnovia.ct24.zetko.fragment.ImageComponentFragment.Source(
        __typename = __typename!!,
        sourceFragment = sourceFragment
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.ImageComponentFragment.Source) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // There is no beginObject or endObject here: the enclosing obj adapter opens the object, and
      // the fragment adapter writes its fields into that same object after __typename.
      SourceFragmentImpl_ResponseAdapter.SourceFragment.toJson(writer, customScalarAdapters, value.sourceFragment)
    }

    val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename")
  }

  object Crop : com.apollographql.apollo3.api.Adapter<cz.valnovia.ct24.zetko.fragment.ImageComponentFragment.Crop> {
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ImageComponentFragment.Crop {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in Source, relying on the buffering from Crop.obj(true).
      reader.rewind()
      val cropsFragment = CropsFragmentImpl_ResponseAdapter.CropsFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.ImageComponentFragment.Crop(
        __typename = __typename!!,
        cropsFragment = cropsFragment
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.ImageComponentFragment.Crop) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CropsFragmentImpl_ResponseAdapter.CropsFragment.toJson(writer, customScalarAdapters, value.cropsFragment)
    }

    val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename")
  }

  object Publication : com.apollographql.apollo3.api.Adapter<cz.valnovia.ct24.zetko.fragment.ImageComponentFragment.Publication> {
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ImageComponentFragment.Publication {
      var published: kotlin.Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> published = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // published!! makes a missing or null published field fail the parse; Publication is read
      // with plain obj() because it never rewinds.
      return cz.valnovia.ct24.zetko.fragment.ImageComponentFragment.Publication(
        published = published!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.ImageComponentFragment.Publication) {
      writer.name("published")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.published)
    }

    val RESPONSE_NAMES: List<kotlin.String> = listOf("published")
  }

  object ImageComponentFragment : com.apollographql.apollo3.api.Adapter<cz.valnovia.ct24.zetko.fragment.ImageComponentFragment> {
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ImageComponentFragment {
      var id: kotlin.Int? = null
      var src: kotlin.String? = null
      var title: kotlin.String? = null
      var type: kotlin.String? = null
      var crops: List<cz.valnovia.ct24.zetko.fragment.ImageComponentFragment.Crop?>? = null
      var sources: List<cz.valnovia.ct24.zetko.fragment.ImageComponentFragment.Source?>? = null
      var publication: cz.valnovia.ct24.zetko.fragment.ImageComponentFragment.Publication? = null
      // Fields may arrive in any order; each index into RESPONSE_NAMES picks the adapter for that
      // field, and the loop stops at the first result outside 0 to 6.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both nullable() layers matter: the whole crops value may be null, and so may each
          // entry, so "crops":[null,{...}] yields a two-element list whose first item is null.
          4 -> crops = Crop.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> sources = Source.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> publication = Publication.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only title and publication are required; a response such as
      // {"title":"T","publication":{"published":true}} yields a fragment with id, src, type, crops
      // and sources all null.
      return cz.valnovia.ct24.zetko.fragment.ImageComponentFragment(
        id = id,
        src = src,
        title = title!!,
        type = type,
        crops = crops,
        sources = sources,
        publication = publication!!
      )
    }

    /**
     * Writes all seven keys, even when their values are null, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.ImageComponentFragment) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("src")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("crops")
      Crop.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.crops)
      writer.name("sources")
      Source.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.sources)
      writer.name("publication")
      Publication.obj().toJson(writer, customScalarAdapters, value.publication)
    }

    /**
     * Each name's position is the index matched in fromJson's when, so reordering this list
     * without renumbering the branches would send values to the wrong adapters.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf("id", "src", "title", "type", "crops", "sources", "publication")
  }
}

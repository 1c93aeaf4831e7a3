/*
 * Converts JSON to PerexInnerComponentsFragment and back through an Apollo adapter object. Reading
 * first scans only the __typename field. For each of the gallery, video and photo fragments it
 * then checks whether that type name is a possible type for the fragment, and if so it rewinds the
 * reader so that fragment's own adapter parses the same object again. Writing emits __typename and
 * then hands each non-null fragment to its adapter, so all fields end up in one JSON object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PerexInnerComponentsFragmentImpl_ResponseAdapter {
  /**
   * The auto-generated Adapter for [PerexInnerComponentsFragment]. Adapters are responsible to
   * (de)serialize a fragment to the provided [JsonWriter]/[JsonReader].
   */
  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
  public object PerexInnerComponentsFragment :
      Adapter<cz.valnovia.ct24.zetko.fragment.PerexInnerComponentsFragment> {
    /**
     * Only __typename is selected, so selectName yields index 0 for it. The scan stops at the
     * first other key, which means __typename must come before the other keys to be seen.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.PerexInnerComponentsFragment {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // No fragment can be chosen without a type name, so a missing __typename fails the whole
      // parse with IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // This is true only when __typename is among the listed types. For example, a __typename of
      // GalleryComponent_Out gives a gallery fragment here and null for the video and photo checks
      // below.
      val componentGalleryFragment =
          if (possibleTypes("GalleryComponent_Out").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The scan above has already consumed part of the object, so rewinding lets the fragment
        // adapter read it from the start. Each matching check rewinds again on its own.
        reader.rewind()
        ComponentGalleryFragmentImpl_ResponseAdapter.ComponentGalleryFragment.fromJson(reader,
            customScalarAdapters)
      } else {
        null
      }

      val componentVideoFragment =
          if (possibleTypes("VideoComponent_Out").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        ComponentVideoFragmentImpl_ResponseAdapter.ComponentVideoFragment.fromJson(reader,
            customScalarAdapters)
      } else {
        null
      }

      val componentPhotoFragment =
          if (possibleTypes("Photo_Out").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        ComponentPhotoFragmentImpl_ResponseAdapter.ComponentPhotoFragment.fromJson(reader,
            customScalarAdapters)
      } else {
        null
      }

      return cz.valnovia.ct24.zetko.fragment.PerexInnerComponentsFragment(
        __typename = __typename,
        componentGalleryFragment = componentGalleryFragment,
        componentVideoFragment = componentVideoFragment,
        componentPhotoFragment = componentPhotoFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.PerexInnerComponentsFragment,
    ) {
      // The type name is written once, ahead of any fragment fields, so a later fromJson meets it
      // first.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null fragments write nothing, so only the fields of fragments that were set follow the
      // type name.
      if (value.componentGalleryFragment != null) {
        ComponentGalleryFragmentImpl_ResponseAdapter.ComponentGalleryFragment.toJson(writer,
            customScalarAdapters, value.componentGalleryFragment)
      }
      if (value.componentVideoFragment != null) {
        ComponentVideoFragmentImpl_ResponseAdapter.ComponentVideoFragment.toJson(writer,
            customScalarAdapters, value.componentVideoFragment)
      }
      if (value.componentPhotoFragment != null) {
        ComponentPhotoFragmentImpl_ResponseAdapter.ComponentPhotoFragment.toJson(writer,
            customScalarAdapters, value.componentPhotoFragment)
      }
    }
  }
}

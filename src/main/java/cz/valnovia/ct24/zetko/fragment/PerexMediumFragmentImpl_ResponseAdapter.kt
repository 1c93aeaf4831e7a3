/*
 * Converts JSON to PerexMediumFragment and back with an Apollo adapter. fromJson reads __typename
 * first. It then tests that name against the photo, gallery and video fragments in that order, and
 * for each match it rewinds the reader and lets that fragment's adapter parse the object from its
 * start. toJson writes __typename and then each non-null fragment in the same order, merging their
 * fields into the current JSON object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PerexMediumFragmentImpl_ResponseAdapter {
  /**
   * The auto-generated Adapter for [PerexMediumFragment]. Adapters are responsible to
   * (de)serialize a fragment to the provided [JsonWriter]/[JsonReader].
   */
  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
  public object PerexMediumFragment :
      Adapter<cz.valnovia.ct24.zetko.fragment.PerexMediumFragment> {
    /**
     * The name list holds only __typename. Any other key ends the scan below, so fields placed
     * before __typename leave it unread.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.PerexMediumFragment {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without a type name is rejected with IllegalStateException, since fragment
      // selection depends on it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // evaluate checks whether __typename is one of the listed types. For example, a __typename
      // of Photo_Out makes only this value non-null and leaves gallery and video as null.
      val componentPhotoFragment =
          if (possibleTypes("Photo_Out").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The reader has moved past __typename, so it is reset to the object start before the
        // photo adapter reads it whole.
        reader.rewind()
        ComponentPhotoFragmentImpl_ResponseAdapter.ComponentPhotoFragment.fromJson(reader,
            customScalarAdapters)
      } else {
        null
      }

      // This check repeats the type test for GalleryComponent_Out, with its own rewind when it
      // matches.
      val componentGalleryFragment =
          if (possibleTypes("GalleryComponent_Out").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        ComponentGalleryFragmentImpl_ResponseAdapter.ComponentGalleryFragment.fromJson(reader,
            customScalarAdapters)
      } else {
        null
      }

      // The last check covers VideoComponent_Out. When nothing matches, all three fragments stay
      // null and only __typename is kept.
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

      return cz.valnovia.ct24.zetko.fragment.PerexMediumFragment(
        __typename = __typename,
        componentPhotoFragment = componentPhotoFragment,
        componentGalleryFragment = componentGalleryFragment,
        componentVideoFragment = componentVideoFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.PerexMediumFragment,
    ) {
      // Writing __typename first mirrors what fromJson expects to find before other keys.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each fragment writes its fields only when present, in the order photo, gallery, video.
      if (value.componentPhotoFragment != null) {
        ComponentPhotoFragmentImpl_ResponseAdapter.ComponentPhotoFragment.toJson(writer,
            customScalarAdapters, value.componentPhotoFragment)
      }
      if (value.componentGalleryFragment != null) {
        ComponentGalleryFragmentImpl_ResponseAdapter.ComponentGalleryFragment.toJson(writer,
            customScalarAdapters, value.componentGalleryFragment)
      }
      if (value.componentVideoFragment != null) {
        ComponentVideoFragmentImpl_ResponseAdapter.ComponentVideoFragment.toJson(writer,
            customScalarAdapters, value.componentVideoFragment)
      }
    }
  }
}

/*
 * Decodes and encodes one article-detail component whose JSON shape depends on its __typename, by
 * reading the type name first and then handing the whole object to the matching component fragment
 * adapter. fromJson scans for __typename, checks it against 21 fixed type names, and for each
 * match rewinds the reader and parses the object again with that fragment's own adapter. The
 * result keeps the type name plus one nullable slot per fragment, and only the slot whose type
 * name matched is filled. toJson reverses this by writing the type name and then letting each
 * filled fragment adapter write its fields into the same JSON object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Holds no state. The nested adapter is a singleton, so the same instance can serve every
 * component in a response.
 */
public object ArticleDetailComponentsImpl_ResponseAdapter {
  /**
   * Adapter for the polymorphic component. It reads and writes only __typename itself and leaves
   * every other field to the 21 fragment adapters it calls.
   */
  public object ArticleDetailComponents : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleDetailComponents> {
    /**
     * The only name this adapter picks out on its own. Its index, 0, is the value fromJson matches
     * on when selecting names.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Works in two passes over the same object. The first pass finds __typename. The second pass
     * is one rewind and re-read per matching fragment, which needs a reader that supports
     * rewind(). Throws if the object has no __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ArticleDetailComponents {
      // Starts null so that a missing type name can be detected after the scan. Each fragment slot
      // below likewise stays null unless its type check matches.
      var __typename: String? = null
      var componentHtmlFragment: ComponentHtmlFragment? = null
      var componentLinkFragment: ComponentLinkFragment? = null
      var componentPhotoFragment: ComponentPhotoFragment? = null
      var componentVideoFragment: ComponentVideoFragment? = null
      var componentPanelFragment: ComponentPanelFragment? = null
      var componentGalleryFragment: ComponentGalleryFragment? = null
      var componentQuoteFragment: ComponentQuoteFragment? = null
      var componentTextStreamFragment: ComponentTextStreamFragment? = null
      var componentEmbedSoundCloud: ComponentEmbedSoundCloud? = null
      var componentEmbedTwitter: ComponentEmbedTwitter? = null
      var componentEmbedYouTube: ComponentEmbedYouTube? = null
      var componentEmbedFacebook: ComponentEmbedFacebook? = null
      var componentEmbedInstagram: ComponentEmbedInstagram? = null
      var componentEmbedBluesky: ComponentEmbedBluesky? = null
      var componentEmbedSpotify: ComponentEmbedSpotify? = null
      var componentEmbedFlourish: ComponentEmbedFlourish? = null
      var componentEmbedElection: ComponentEmbedElection? = null
      var componentAttachmentFragment: ComponentAttachmentFragment? = null
      var componentMultiLinkFragment: ComponentMultiLinkFragment? = null
      var componentEmbedEnet: ComponentEmbedEnet? = null
      var componentEmbedEbuOutOfTheBox: ComponentEmbedEbuOutOfTheBox? = null
      // Reads names until selectName gives something other than 0. That happens either at a name
      // missing from RESPONSE_NAMES or when the object ends, so the loop stops at the first such
      // name even if __typename comes later in the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every branch below needs the type name to evaluate possibleTypes. Without it no fragment
      // could be chosen, so decoding fails here instead of returning an object with every slot
      // empty.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // possibleTypes(...) is true only when __typename is one of the listed names. Each check
      // here lists a single name and all 21 names differ, so at most one branch runs. For example,
      // "Photo_Out" fills only componentPhotoFragment. A name outside the list fills nothing and
      // returns just __typename.
      if (possibleTypes("Text_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The scan above has already moved the reader past __typename. Rewinding returns it to the
        // start of the object, so the fragment adapter sees every field, including any that came
        // before the stopping point.
        reader.rewind()
        // The fragment adapter consumes the object from its start. Its result becomes the only
        // filled slot in the returned value.
        componentHtmlFragment = ComponentHtmlFragmentImpl_ResponseAdapter.ComponentHtmlFragment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Link_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentLinkFragment = ComponentLinkFragmentImpl_ResponseAdapter.ComponentLinkFragment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Photo_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentPhotoFragment = ComponentPhotoFragmentImpl_ResponseAdapter.ComponentPhotoFragment.fromJson(reader, customScalarAdapters)
      }
      // The match is on the exact type-name string, such as VideoComponent_Out, which does not
      // always share its wording with the Kotlin field it fills.
      if (possibleTypes("VideoComponent_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentVideoFragment = ComponentVideoFragmentImpl_ResponseAdapter.ComponentVideoFragment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("PanelComponent_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentPanelFragment = ComponentPanelFragmentImpl_ResponseAdapter.ComponentPanelFragment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("GalleryComponent_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentGalleryFragment = ComponentGalleryFragmentImpl_ResponseAdapter.ComponentGalleryFragment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("QuoteComponent_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentQuoteFragment = ComponentQuoteFragmentImpl_ResponseAdapter.ComponentQuoteFragment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("TextStreamComponent_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentTextStreamFragment = ComponentTextStreamFragmentImpl_ResponseAdapter.ComponentTextStreamFragment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SoundCloud_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentEmbedSoundCloud = ComponentEmbedSoundCloudImpl_ResponseAdapter.ComponentEmbedSoundCloud.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Twitter_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentEmbedTwitter = ComponentEmbedTwitterImpl_ResponseAdapter.ComponentEmbedTwitter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("YouTube_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentEmbedYouTube = ComponentEmbedYouTubeImpl_ResponseAdapter.ComponentEmbedYouTube.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Facebook_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentEmbedFacebook = ComponentEmbedFacebookImpl_ResponseAdapter.ComponentEmbedFacebook.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Instagram_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentEmbedInstagram = ComponentEmbedInstagramImpl_ResponseAdapter.ComponentEmbedInstagram.fromJson(reader, customScalarAdapters)
      }
      // The match is case-sensitive on "BlueSky_Out", even though the field and adapter are
      // spelled componentEmbedBluesky. Only a __typename with exactly this casing fills the slot.
      if (possibleTypes("BlueSky_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentEmbedBluesky = ComponentEmbedBlueskyImpl_ResponseAdapter.ComponentEmbedBluesky.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Spotify_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentEmbedSpotify = ComponentEmbedSpotifyImpl_ResponseAdapter.ComponentEmbedSpotify.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Flourish_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentEmbedFlourish = ComponentEmbedFlourishImpl_ResponseAdapter.ComponentEmbedFlourish.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ElectionComponent_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentEmbedElection = ComponentEmbedElectionImpl_ResponseAdapter.ComponentEmbedElection.fromJson(reader, customScalarAdapters)
      }
      // The server name AttachmentsComponent_Out fills componentAttachmentFragment. Keep this
      // pairing if either name changes.
      if (possibleTypes("AttachmentsComponent_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentAttachmentFragment = ComponentAttachmentFragmentImpl_ResponseAdapter.ComponentAttachmentFragment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ContentMultiLink_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentMultiLinkFragment = ComponentMultiLinkFragmentImpl_ResponseAdapter.ComponentMultiLinkFragment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("EnetPulse_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentEmbedEnet = ComponentEmbedEnetImpl_ResponseAdapter.ComponentEmbedEnet.fromJson(reader, customScalarAdapters)
      }
      // Last of the 21 checks. Adding a new component type needs a new variable above, a new
      // branch here, a constructor argument below, and a matching line in toJson, or that
      // component will decode with every slot empty.
      if (possibleTypes("EbuOutOfTheBox_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        componentEmbedEbuOutOfTheBox = ComponentEmbedEbuOutOfTheBoxImpl_ResponseAdapter.ComponentEmbedEbuOutOfTheBox.fromJson(reader, customScalarAdapters)
      }
      // Passes every slot through, whether filled or null. __typename is already known to be
      // non-null here, because of the check above.
      return cz.valnovia.ct24.zetko.fragment.ArticleDetailComponents(
        __typename = __typename,
        componentHtmlFragment = componentHtmlFragment,
        componentLinkFragment = componentLinkFragment,
        componentPhotoFragment = componentPhotoFragment,
        componentVideoFragment = componentVideoFragment,
        componentPanelFragment = componentPanelFragment,
        componentGalleryFragment = componentGalleryFragment,
        componentQuoteFragment = componentQuoteFragment,
        componentTextStreamFragment = componentTextStreamFragment,
        componentEmbedSoundCloud = componentEmbedSoundCloud,
        componentEmbedTwitter = componentEmbedTwitter,
        componentEmbedYouTube = componentEmbedYouTube,
        componentEmbedFacebook = componentEmbedFacebook,
        componentEmbedInstagram = componentEmbedInstagram,
        componentEmbedBluesky = componentEmbedBluesky,
        componentEmbedSpotify = componentEmbedSpotify,
        componentEmbedFlourish = componentEmbedFlourish,
        componentEmbedElection = componentEmbedElection,
        componentAttachmentFragment = componentAttachmentFragment,
        componentMultiLinkFragment = componentMultiLinkFragment,
        componentEmbedEnet = componentEmbedEnet,
        componentEmbedEbuOutOfTheBox = componentEmbedEbuOutOfTheBox
      )
    }

    /**
     * Writes fields into an object the caller has already begun. It neither opens nor closes one,
     * so the fragment adapters called below add their fields to that same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.ArticleDetailComponents) {
      // Always written first and always non-null, so the output carries the type name that
      // fromJson needs in order to choose a fragment again.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null slot writes nothing. For a value decoded by fromJson, at most one of these lines
      // writes output, and the fragment's fields follow __typename in the same object.
      value.componentHtmlFragment?.let { ComponentHtmlFragmentImpl_ResponseAdapter.ComponentHtmlFragment.toJson(writer, customScalarAdapters, it) }
      value.componentLinkFragment?.let { ComponentLinkFragmentImpl_ResponseAdapter.ComponentLinkFragment.toJson(writer, customScalarAdapters, it) }
      value.componentPhotoFragment?.let { ComponentPhotoFragmentImpl_ResponseAdapter.ComponentPhotoFragment.toJson(writer, customScalarAdapters, it) }
      value.componentVideoFragment?.let { ComponentVideoFragmentImpl_ResponseAdapter.ComponentVideoFragment.toJson(writer, customScalarAdapters, it) }
      value.componentPanelFragment?.let { ComponentPanelFragmentImpl_ResponseAdapter.ComponentPanelFragment.toJson(writer, customScalarAdapters, it) }
      value.componentGalleryFragment?.let { ComponentGalleryFragmentImpl_ResponseAdapter.ComponentGalleryFragment.toJson(writer, customScalarAdapters, it) }
      value.componentQuoteFragment?.let { ComponentQuoteFragmentImpl_ResponseAdapter.ComponentQuoteFragment.toJson(writer, customScalarAdapters, it) }
      value.componentTextStreamFragment?.let { ComponentTextStreamFragmentImpl_ResponseAdapter.ComponentTextStreamFragment.toJson(writer, customScalarAdapters, it) }
      value.componentEmbedSoundCloud?.let { ComponentEmbedSoundCloudImpl_ResponseAdapter.ComponentEmbedSoundCloud.toJson(writer, customScalarAdapters, it) }
      value.componentEmbedTwitter?.let { ComponentEmbedTwitterImpl_ResponseAdapter.ComponentEmbedTwitter.toJson(writer, customScalarAdapters, it) }
      value.componentEmbedYouTube?.let { ComponentEmbedYouTubeImpl_ResponseAdapter.ComponentEmbedYouTube.toJson(writer, customScalarAdapters, it) }
      value.componentEmbedFacebook?.let { ComponentEmbedFacebookImpl_ResponseAdapter.ComponentEmbedFacebook.toJson(writer, customScalarAdapters, it) }
      value.componentEmbedInstagram?.let { ComponentEmbedInstagramImpl_ResponseAdapter.ComponentEmbedInstagram.toJson(writer, customScalarAdapters, it) }
      value.componentEmbedBluesky?.let { ComponentEmbedBlueskyImpl_ResponseAdapter.ComponentEmbedBluesky.toJson(writer, customScalarAdapters, it) }
      value.componentEmbedSpotify?.let { ComponentEmbedSpotifyImpl_ResponseAdapter.ComponentEmbedSpotify.toJson(writer, customScalarAdapters, it) }
      value.componentEmbedFlourish?.let { ComponentEmbedFlourishImpl_ResponseAdapter.ComponentEmbedFlourish.toJson(writer, customScalarAdapters, it) }
      value.componentEmbedElection?.let { ComponentEmbedElectionImpl_ResponseAdapter.ComponentEmbedElection.toJson(writer, customScalarAdapters, it) }
      value.componentAttachmentFragment?.let { ComponentAttachmentFragmentImpl_ResponseAdapter.ComponentAttachmentFragment.toJson(writer, customScalarAdapters, it) }
      value.componentMultiLinkFragment?.let { ComponentMultiLinkFragmentImpl_ResponseAdapter.ComponentMultiLinkFragment.toJson(writer, customScalarAdapters, it) }
      value.componentEmbedEnet?.let { ComponentEmbedEnetImpl_ResponseAdapter.ComponentEmbedEnet.toJson(writer, customScalarAdapters, it) }
      // The slots are written in the same order as the checks in fromJson. This order does not
      // affect decoding, which matches on the type name rather than on field position.
      value.componentEmbedEbuOutOfTheBox?.let { ComponentEmbedEbuOutOfTheBoxImpl_ResponseAdapter.ComponentEmbedEbuOutOfTheBox.toJson(writer, customScalarAdapters, it) }
    }
  }
}

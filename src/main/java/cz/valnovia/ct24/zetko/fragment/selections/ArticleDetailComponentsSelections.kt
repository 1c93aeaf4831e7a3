/*
 * Describes, as runtime data for Apollo Kotlin, the selection set for one article-body component
 * whose concrete GraphQL type is known only from the response. The single public list first asks
 * for the non-null __typename, then holds one inline fragment per component type. Each fragment
 * hands its fields to that type's own selections object. The returned __typename is compared with
 * each fragment's possible types, so the field set read for a component depends entirely on that
 * name.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import cz.valnovia.ct24.zetko.type.GraphQLString

/**
 * Built once, on first access of the object; building the list reads the __root of every
 * referenced component selections object, which initializes those objects in turn.
 */
public object ArticleDetailComponentsSelections {
  /**
   * Each fragment names the same single type as both its condition and its possible types, so it
   * matches only an exact __typename. For example, a component returned with __typename
   * "YouTube_Out" is read as __typename plus the fields of ComponentEmbedYouTubeSelections, while
   * one whose __typename is not listed here gets only __typename. Adding a component type needs a
   * new fragment here and its own selections object. Dropping __typename would leave nothing to
   * choose a fragment by.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Text_Out",
      possibleTypes = listOf("Text_Out")
    ).selections(ComponentHtmlFragmentSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Link_Out",
      possibleTypes = listOf("Link_Out")
    ).selections(ComponentLinkFragmentSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Photo_Out",
      possibleTypes = listOf("Photo_Out")
    ).selections(ComponentPhotoFragmentSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoComponent_Out",
      possibleTypes = listOf("VideoComponent_Out")
    ).selections(ComponentVideoFragmentSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "PanelComponent_Out",
      possibleTypes = listOf("PanelComponent_Out")
    ).selections(ComponentPanelFragmentSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "GalleryComponent_Out",
      possibleTypes = listOf("GalleryComponent_Out")
    ).selections(ComponentGalleryFragmentSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "QuoteComponent_Out",
      possibleTypes = listOf("QuoteComponent_Out")
    ).selections(ComponentQuoteFragmentSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "TextStreamComponent_Out",
      possibleTypes = listOf("TextStreamComponent_Out")
    ).selections(ComponentTextStreamFragmentSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "SoundCloud_Out",
      possibleTypes = listOf("SoundCloud_Out")
    ).selections(ComponentEmbedSoundCloudSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Twitter_Out",
      possibleTypes = listOf("Twitter_Out")
    ).selections(ComponentEmbedTwitterSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "YouTube_Out",
      possibleTypes = listOf("YouTube_Out")
    ).selections(ComponentEmbedYouTubeSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Facebook_Out",
      possibleTypes = listOf("Facebook_Out")
    ).selections(ComponentEmbedFacebookSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Instagram_Out",
      possibleTypes = listOf("Instagram_Out")
    ).selections(ComponentEmbedInstagramSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "BlueSky_Out",
      possibleTypes = listOf("BlueSky_Out")
    ).selections(ComponentEmbedBlueskySelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Spotify_Out",
      possibleTypes = listOf("Spotify_Out")
    ).selections(ComponentEmbedSpotifySelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Flourish_Out",
      possibleTypes = listOf("Flourish_Out")
    ).selections(ComponentEmbedFlourishSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "ElectionComponent_Out",
      possibleTypes = listOf("ElectionComponent_Out")
    ).selections(ComponentEmbedElectionSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "AttachmentsComponent_Out",
      possibleTypes = listOf("AttachmentsComponent_Out")
    ).selections(ComponentAttachmentFragmentSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentMultiLink_Out",
      possibleTypes = listOf("ContentMultiLink_Out")
    ).selections(ComponentMultiLinkFragmentSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "EnetPulse_Out",
      possibleTypes = listOf("EnetPulse_Out")
    ).selections(ComponentEmbedEnetSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "EbuOutOfTheBox_Out",
      possibleTypes = listOf("EbuOutOfTheBox_Out")
    ).selections(ComponentEmbedEbuOutOfTheBoxSelections.__root).build()
  )
}

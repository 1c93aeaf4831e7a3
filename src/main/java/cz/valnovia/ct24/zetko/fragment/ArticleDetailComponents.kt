package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Article detail component keyed by `__typename`, with one nullable member per
 * supported component fragment.
 */
data class ArticleDetailComponents(
  val __typename: String,
  val componentHtmlFragment: ComponentHtmlFragment?,
  val componentLinkFragment: ComponentLinkFragment?,
  val componentPhotoFragment: ComponentPhotoFragment?,
  val componentVideoFragment: ComponentVideoFragment?,
  val componentPanelFragment: ComponentPanelFragment?,
  val componentGalleryFragment: ComponentGalleryFragment?,
  val componentQuoteFragment: ComponentQuoteFragment?,
  val componentTextStreamFragment: ComponentTextStreamFragment?,
  val componentEmbedSoundCloud: ComponentEmbedSoundCloud?,
  val componentEmbedTwitter: ComponentEmbedTwitter?,
  val componentEmbedYouTube: ComponentEmbedYouTube?,
  val componentEmbedFacebook: ComponentEmbedFacebook?,
  val componentEmbedInstagram: ComponentEmbedInstagram?,
  val componentEmbedBluesky: ComponentEmbedBluesky?,
  val componentEmbedSpotify: ComponentEmbedSpotify?,
  val componentEmbedFlourish: ComponentEmbedFlourish?,
  val componentEmbedElection: ComponentEmbedElection?,
  val componentAttachmentFragment: ComponentAttachmentFragment?,
  val componentMultiLinkFragment: ComponentMultiLinkFragment?,
  val componentEmbedEnet: ComponentEmbedEnet?,
  val componentEmbedEbuOutOfTheBox: ComponentEmbedEbuOutOfTheBox?,
) : Fragment.Data

/*
 * Models a video strip block read from a GraphQL response with the Apollo library, and implements
 * Fragment.Data so it can serve as a fragment result. Nested wrapper types pair a __typename with
 * a reused fragment model. The button target splits into one optional field per link kind. The
 * classes only hold values and share no state.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Only mode, publication, slug and title are non-nullable here; list fields such as sections,
 * series and videos may be null as a whole and may also contain null entries.
 */
data class VideoStripFragment(
  val backgroundImage: BackgroundImage?,
  val button: Button?,
  /**
   * kód kanálu (záložky) nebo null, pokud záložka není kanálová
   */
  val channel: String?,
  val description: String?,
  val displayMode: String?,
  val id: Int?,
  val logo: Logo?,
  val mode: String,
  val publication: Publication,
  val sections: List<Section1?>?,
  val series: List<Series?>?,
  val slug: String,
  val tags: List<Tag1?>?,
  val theme: String?,
  val title: String,
  val videoCount: Int?,
  val videos: List<Video?>?,
) : Fragment.Data {
  data class Publication(
    val __typename: String,
    val publicationFragment: PublicationFragment,
  )

  data class BackgroundImage(
    val __typename: String,
    val imageComponentFragment: ImageComponentFragment,
  )

  data class Logo(
    val __typename: String,
    val imageComponentFragment: ImageComponentFragment,
  )

  data class Video(
    val __typename: String,
    val videoFragment: VideoFragment,
  )

  /**
   * sekce seriálů
   */
  data class Series(
    /**
   * základní slug seriálu
   */
    val sidp: String,
    val placeholderImage: PlaceholderImage?,
  )

  /**
   * Holds the full SectionFragment, unlike Section further down, which carries only an id as a
   * link target.
   */
  data class Section1(
    val __typename: String,
    val sectionFragment: SectionFragment,
  )

  data class Tag1(
    val __typename: String,
    val tagFragment: TagFragment,
  )

  /**
   * The button itself is optional in the strip, but a present button always has both its text and
   * its target.
   */
  data class Button(
    val text: String,
    /**
   * cíl na který tlačítko ukazuje
   */
    val target: Target,
  )

  data class PlaceholderImage(
    val __typename: String,
    val imageComponentFragment: ImageComponentFragment,
  )

  /**
   * cíl na který tlačítko ukazuje
   */
  data class Target(
    val __typename: String,
    val onArticleVideoStripLink_Out: OnArticleVideoStripLink_Out?,
    val onSectionVideoStripLink_Out: OnSectionVideoStripLink_Out?,
    val onTagVideoStripLink_Out: OnTagVideoStripLink_Out?,
    val onTextStreamVideoStripLink_Out: OnTextStreamVideoStripLink_Out?,
    val onUrlVideoStripLink_Out: OnUrlVideoStripLink_Out?,
  )

  /**
   * typ a ddetail cíle
   */
  data class OnArticleVideoStripLink_Out(
    val article: Article,
  )

  /**
   * typ a ddetail cíle
   */
  data class OnSectionVideoStripLink_Out(
    val section: Section,
  )

  /**
   * typ a ddetail cíle
   */
  data class OnTagVideoStripLink_Out(
    val tag: Tag,
  )

  /**
   * typ a ddetail cíle
   */
  data class OnTextStreamVideoStripLink_Out(
    val textStream: TextStream,
  )

  /**
   * typ a ddetail cíle
   */
  data class OnUrlVideoStripLink_Out(
    val url: String,
  )

  /**
   * Each link target type keeps only a nullable id.
   */
  data class Article(
    val id: Int?,
  )

  data class Section(
    val id: Int?,
  )

  data class Tag(
    val id: Int?,
  )

  data class TextStream(
    val id: Int?,
  )
}

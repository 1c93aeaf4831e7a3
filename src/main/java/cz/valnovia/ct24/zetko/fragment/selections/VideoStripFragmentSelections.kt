/*
 * Describes, as a tree of Apollo compiled selections, which fields are read for a video strip.
 * These include its titles and modes, optional images, a button whose target is one of five link
 * kinds, and lists of sections, series, tags and videos. Only __root is public, and every private
 * list is the child selection set of one field, wired in through .selections(...). Fragment-backed
 * fields pair a non-null __typename with a CompiledFragment, so the runtime can check the object's
 * concrete type against possibleTypes before it applies the nested selections. An object's
 * properties are initialized in declaration order, so each child list must stay above the list
 * that refers to it.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.ArticlePublished_Out
import cz.valnovia.ct24.zetko.type.ExternalTag_Out
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Image_Out
import cz.valnovia.ct24.zetko.type.Publication_Out
import cz.valnovia.ct24.zetko.type.Section_Out
import cz.valnovia.ct24.zetko.type.SidpItem_Out
import cz.valnovia.ct24.zetko.type.TextStream_Out
import cz.valnovia.ct24.zetko.type.VideoStripButton_Out
import cz.valnovia.ct24.zetko.type.VideoStripButton_Out_Target
import cz.valnovia.ct24.zetko.type.Video_Out

public object VideoStripFragmentSelections {
  /**
   * The background image selects __typename plus the shared image-component fields, which the
   * fragment adds only when __typename is Image_Out. The same
   * ImageComponentFragmentSelections.__root also backs __logo and __placeholderImage, so editing
   * it changes all three.
   */
  private val __backgroundImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image_Out",
      possibleTypes = listOf("Image_Out")
    )
    .selections(ImageComponentFragmentSelections.__root)
    .build()
  )

  /**
   * Only the nullable integer id of the linked article is read. __section, __tag and __textStream
   * below follow the same single-id pattern for their link kinds.
   */
  private val __article: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build()
  )

  private val __onArticleVideoStripLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "article",
      type = ArticlePublished_Out.type.notNull()
    )
    .selections(__article)
    .build()
  )

  private val __section: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build()
  )

  private val __onSectionVideoStripLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "section",
      type = Section_Out.type.notNull()
    )
    .selections(__section)
    .build()
  )

  private val __tag: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build()
  )

  private val __onTagVideoStripLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tag",
      type = ExternalTag_Out.type.notNull()
    )
    .selections(__tag)
    .build()
  )

  private val __textStream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build()
  )

  private val __onTextStreamVideoStripLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "textStream",
      type = TextStream_Out.type.notNull()
    )
    .selections(__textStream)
    .build()
  )

  /**
   * The URL branch carries a non-null string directly instead of a nested object, so it has no
   * child selection list.
   */
  private val __onUrlVideoStripLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The button target is resolved by __typename. For example, an object whose __typename is
   * TagVideoStripLink_Out matches only the third fragment and yields __typename plus tag.id, while
   * the article, section, text-stream and URL branches are skipped. A type name outside these five
   * possibleTypes lists leaves only __typename selected. A new link kind needs both a new on-list
   * above and a new fragment here.
   */
  private val __target: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ArticleVideoStripLink_Out",
      possibleTypes = listOf("ArticleVideoStripLink_Out")
    )
    .selections(__onArticleVideoStripLink_Out)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SectionVideoStripLink_Out",
      possibleTypes = listOf("SectionVideoStripLink_Out")
    )
    .selections(__onSectionVideoStripLink_Out)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "TagVideoStripLink_Out",
      possibleTypes = listOf("TagVideoStripLink_Out")
    )
    .selections(__onTagVideoStripLink_Out)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "TextStreamVideoStripLink_Out",
      possibleTypes = listOf("TextStreamVideoStripLink_Out")
    )
    .selections(__onTextStreamVideoStripLink_Out)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UrlVideoStripLink_Out",
      possibleTypes = listOf("UrlVideoStripLink_Out")
    )
    .selections(__onUrlVideoStripLink_Out)
    .build()
  )

  /**
   * The button is nullable at the root, but when it is present, both its text and its target are
   * declared non-null.
   */
  private val __button: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "target",
      type = VideoStripButton_Out_Target.type.notNull()
    )
    .selections(__target)
    .build()
  )

  /**
   * The logo has the same shape as __backgroundImage but is a separate list attached to the logo
   * field.
   */
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image_Out",
      possibleTypes = listOf("Image_Out")
    )
    .selections(ImageComponentFragmentSelections.__root)
    .build()
  )

  /**
   * Publication fields come entirely from PublicationFragmentSelections, applied when __typename
   * is Publication_Out; the root publication field itself is non-null.
   */
  private val __publication: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Publication_Out",
      possibleTypes = listOf("Publication_Out")
    )
    .selections(PublicationFragmentSelections.__root)
    .build()
  )

  /**
   * This is applied to each element of the sections list. An element whose __typename is not
   * Section_Out gets only __typename.
   */
  private val __sections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Section_Out",
      possibleTypes = listOf("Section_Out")
    )
    .selections(SectionFragmentSelections.__root)
    .build()
  )

  private val __placeholderImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image_Out",
      possibleTypes = listOf("Image_Out")
    )
    .selections(ImageComponentFragmentSelections.__root)
    .build()
  )

  /**
   * Each series item has a non-null sidp string and an optional placeholder image. When
   * placeholderImage is null, __placeholderImage is not applied for that item.
   */
  private val __series: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sidp",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "placeholderImage",
      type = Image_Out.type
    )
    .selections(__placeholderImage)
    .build()
  )

  /**
   * Tags reuse TagFragmentSelections for each element typed ExternalTag_Out.
   */
  private val __tags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ExternalTag_Out",
      possibleTypes = listOf("ExternalTag_Out")
    )
    .selections(TagFragmentSelections.__root)
    .build()
  )

  /**
   * Each video element takes its fields from VideoFragmentSelections, so changes to that fragment
   * widen or narrow what every strip video carries.
   */
  private val __videos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Video_Out",
      possibleTypes = listOf("Video_Out")
    )
    .selections(VideoFragmentSelections.__root)
    .build()
  )

  /**
   * This is the top-level selection set for the strip and the only public entry point. Only mode,
   * publication, slug and title are non-null. The list fields (sections, series, tags, videos) are
   * nullable lists of nullable items, because .list() wraps the plain element type with no notNull
   * at either level.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "backgroundImage",
      type = Image_Out.type
    )
    .selections(__backgroundImage)
    .build(),
    CompiledField.Builder(
      name = "button",
      type = VideoStripButton_Out.type
    )
    .selections(__button)
    .build(),
    CompiledField.Builder(
      name = "channel",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "displayMode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "logo",
      type = Image_Out.type
    )
    .selections(__logo)
    .build(),
    CompiledField.Builder(
      name = "mode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "publication",
      type = Publication_Out.type.notNull()
    )
    .selections(__publication)
    .build(),
    CompiledField.Builder(
      name = "sections",
      type = Section_Out.type.list()
    )
    .selections(__sections)
    .build(),
    CompiledField.Builder(
      name = "series",
      type = SidpItem_Out.type.list()
    )
    .selections(__series)
    .build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tags",
      type = ExternalTag_Out.type.list()
    )
    .selections(__tags)
    .build(),
    CompiledField.Builder(
      name = "theme",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "videos",
      type = Video_Out.type.list()
    )
    .selections(__videos)
    .build()
  )
}

/*
 * Declares, as Apollo compiled selections, the fields read for an article strip: description,
 * showDatePublished, a required title, and a required target whose nullable data holds a reference
 * to an author, a section or a tag. The private lists are built from the innermost level outward,
 * and each one is defined above the list that uses it. Object properties initialize in declaration
 * order, so a list moved below its user would still be null when that user is built. At each
 * polymorphic level __typename is selected, so an inline fragment applies only when the runtime
 * type matches its typeCondition. The entity fields delegate to the shared author, section and tag
 * selections.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.Author_Out
import cz.valnovia.ct24.zetko.type.ExternalTag_Out
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Section_Out
import cz.valnovia.ct24.zetko.type.Target_ArticleStrip_Out
import cz.valnovia.ct24.zetko.type.Target_ArticleStrip_Out_Data

object ArticleStripQueueSelections {
  /**
   * Selection under an author reference's entity. Its one inline fragment has Author_Out as both
   * typeCondition and sole possible type, so it matches whenever __typename reports Author_Out,
   * and it adds the fields from AuthorsFragmentSelections.__root.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          typeCondition = "Author_Out",
          possibleTypes = listOf("Author_Out")
        )
        .selections(
          selections = AuthorsFragmentSelections.__root
        )        .build()
  )

  /**
   * The entity field is non-null here, so an author reference in a response is expected to carry
   * its author.
   */
  private val __onAuthorRef_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "entity",
          type = Author_Out.type.notNull()
        )
        .selections(
          selections = __entity
        )        .build()
  )

  /**
   * The numeric suffix separates this entity selection from the one above; both select a field
   * named entity, but under different reference types.
   */
  private val __entity1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          typeCondition = "Section_Out",
          possibleTypes = listOf("Section_Out")
        )
        .selections(
          selections = SectionFragmentSelections.__root
        )        .build()
  )

  private val __onSectionRef_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "entity",
          type = Section_Out.type.notNull()
        )
        .selections(
          selections = __entity1
        )        .build()
  )

  /**
   * The same pattern as the section branch, applied to ExternalTag_Out through
   * TagFragmentSelections.__root.
   */
  private val __entity2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          typeCondition = "ExternalTag_Out",
          possibleTypes = listOf("ExternalTag_Out")
        )
        .selections(
          selections = TagFragmentSelections.__root
        )        .build()
  )

  private val __onTagRef_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "entity",
          type = ExternalTag_Out.type.notNull()
        )
        .selections(
          selections = __entity2
        )        .build()
  )

  /**
   * The data object is a union of three reference kinds, and each inline fragment lists a single
   * possible type. For example, when __typename is SectionRef_Out, only __onSectionRef_Out
   * contributes, giving entity with the section fields. A typename outside these three yields only
   * __typename.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          typeCondition = "AuthorRef_Out",
          possibleTypes = listOf("AuthorRef_Out")
        )
        .selections(
          selections = __onAuthorRef_Out
        )        .build(),
    CompiledFragment.Builder(
          typeCondition = "SectionRef_Out",
          possibleTypes = listOf("SectionRef_Out")
        )
        .selections(
          selections = __onSectionRef_Out
        )        .build(),
    CompiledFragment.Builder(
          typeCondition = "TagRef_Out",
          possibleTypes = listOf("TagRef_Out")
        )
        .selections(
          selections = __onTagRef_Out
        )        .build()
  )

  /**
   * The data field carries no notNull(), so a target may arrive with no reference at all.
   */
  private val __target: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "data",
          type = Target_ArticleStrip_Out_Data.type
        )
        .selections(
          selections = __data
        )        .build()
  )

  /**
   * Public entry point, which ColumDataSelections includes for ArticleStrip_Out. Title and target
   * are the only non-null fields; description and showDatePublished may be absent.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "showDatePublished",
          type = GraphQLBoolean.type
        ).build(),
    CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledField.Builder(
          name = "target",
          type = Target_ArticleStrip_Out.type.notNull()
        )
        .selections(
          selections = __target
        )        .build()
  )
}

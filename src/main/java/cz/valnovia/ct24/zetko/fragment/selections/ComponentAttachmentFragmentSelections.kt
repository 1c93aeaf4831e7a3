/*
 * Declares the selection for a component's attachments: a nullable list of attachment objects.
 * Each attachment carries its file metadata and a required publication object. The nested lists
 * are defined innermost first so that each is initialized before the list that refers to it.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.AttachmentPublication_Out
import cz.valnovia.ct24.zetko.type.Attachment_Out
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString

object ComponentAttachmentFragmentSelections {
  /**
   * Only the published flag is read from the publication object, and it is non-null.
   */
  private val __publication: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "published",
          type = GraphQLBoolean.type.notNull()
        ).build()
  )

  /**
   * Per attachment, displayName and publication are the only required fields. Size, src, mimeType
   * and the rest may be null, so callers must handle missing file details.
   */
  private val __attachments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type
        ).build(),
    CompiledField.Builder(
          name = "publication",
          type = AttachmentPublication_Out.type.notNull()
        )
        .selections(
          selections = __publication
        )        .build(),
    CompiledField.Builder(
          name = "displayName",
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledField.Builder(
          name = "downloadFilename",
          type = GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "mimeType",
          type = GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "size",
          type = GraphQLInt.type
        ).build(),
    CompiledField.Builder(
          name = "src",
          type = GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "type",
          type = GraphQLString.type
        ).build()
  )

  /**
   * An empty attachments list and a null one are distinct results, because list() here permits
   * null both for the list and for its elements.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "attachments",
          type = Attachment_Out.type.list()
        )
        .selections(
          selections = __attachments
        )        .build()
  )
}

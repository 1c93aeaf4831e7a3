/*
 * Writes the optional parent variable of GetContentSectionsForParentQuery into the request JSON.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import cz.valnovia.ct24.zetko.GetContentSectionsForParentQuery

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE")
public object GetContentSectionsForParentQuery_VariablesAdapter : Adapter<GetContentSectionsForParentQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetContentSectionsForParentQuery {
    // Variables are write-only here, so reading them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetContentSectionsForParentQuery,
  ) {
    // When parent is Absent nothing is written and the variables object stays empty. Present(null)
    // writes parent as null, and present() unwraps the Optional before NullableStringAdapter sees
    // the value.
    if (value.parent is Optional.Present) {
      writer.name("parent")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.parent)
    }
  }
}

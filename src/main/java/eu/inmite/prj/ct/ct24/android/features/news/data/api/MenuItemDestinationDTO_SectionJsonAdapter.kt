/*
 * Reads and writes a Section destination as a JSON object with two required fields, "id" and
 * "name". fromJson accepts the fields in any order, skips names it doesn't know, and throws
 * JsonDataException when a field is null or absent. toJson always writes both fields and refuses a
 * null value. Any "type" label of the sealed class is not among the known names, so it is skipped
 * here.
 */
package eu.inmite.prj.ct.ct24.android.features.news.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// In the form moshi-kotlin-codegen generates for @JsonClass(generateAdapter = true).
@Suppress("DeprecatedCallableAddReplaceWith", "PropertyName", "RedundantVisibilityModifier")
public class MenuItemDestinationDTO_SectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MenuItemDestinationDTO.Section>() {
  /**
   * Options pre-encodes the names, so selectName returns 0 for "id", 1 for "name" and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * The capacity 52 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
   * the class name 30 and the closing bracket 1.
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("MenuItemDestinationDTO.Section").append(')')
  }

  override fun fromJson(reader: JsonReader): MenuItemDestinationDTO.Section {
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once, without waiting for the missing-field check. A repeated name
        // simply overwrites the earlier value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value drops the whole unknown pair, so extra fields
          // don't fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are detected only after the whole object has been read. For example, {"id":
    // 3} fails on name.
    return MenuItemDestinationDTO.Section(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
    )
  }

  /**
   * Null is refused because the value is written as a plain object. Wrapping the adapter with
   * nullSafe is what writes JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: MenuItemDestinationDTO.Section?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are always written in the fixed order id, then name.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}

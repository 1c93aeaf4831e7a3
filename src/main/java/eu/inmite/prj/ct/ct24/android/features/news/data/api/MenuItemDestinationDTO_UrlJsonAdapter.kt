/*
 * Reads and writes a Url destination as a JSON object with one required "url" field. fromJson
 * ignores every other name and throws JsonDataException when url is null or absent. toJson writes
 * only that field and refuses a null value.
 */
package eu.inmite.prj.ct.ct24.android.features.news.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// In the form moshi-kotlin-codegen generates for @JsonClass(generateAdapter = true).
@Suppress("DeprecatedCallableAddReplaceWith", "PropertyName", "RedundantVisibilityModifier")
public class MenuItemDestinationDTO_UrlJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MenuItemDestinationDTO.Url>() {
  /**
   * selectName gives 0 for "url" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * The capacity 48 equals the result's length: 21 + 26 + 1 characters.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("MenuItemDestinationDTO.Url").append(')')
  }

  override fun fromJson(reader: JsonReader): MenuItemDestinationDTO.Url {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for url throws at once. A repeated url keeps the last value.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown pairs are consumed whole, so extra fields don't fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without url fails here. For example, {} throws for url.
    return MenuItemDestinationDTO.Url(
      url = url ?: throw Util.missingProperty("url", "url", reader),
    )
  }

  /**
   * A null value is refused. Writing JSON null needs the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: MenuItemDestinationDTO.Url?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}

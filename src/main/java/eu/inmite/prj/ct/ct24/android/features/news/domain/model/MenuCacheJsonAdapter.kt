/*
 * Moshi adapter that turns a JSON object with "timestamp" and "items" into a MenuCache and back.
 * Both fields are required when reading, and unknown keys are skipped. The two nested adapters are
 * obtained from the supplied Moshi once, at construction, and then reused for every call.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import eu.inmite.prj.ct.ct24.android.features.news.data.api.MenuItemDTO
import java.util.Date

/**
 * Moshi adapter pro [MenuCache].
 */
class MenuCacheJsonAdapter(moshi: Moshi) : JsonAdapter<MenuCache>() {
    /**
     * Key order matters here: selectName returns 0 for "timestamp" and 1 for "items", which is
     * what the branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "items")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "timestamp")

    private val listOfMenuItemDTOAdapter: JsonAdapter<List<MenuItemDTO>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MenuItemDTO::class.java),
            emptySet(),
            "items"
        )

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(MenuCache)") }

    /**
     * A JSON null for either field throws unexpectedNull immediately. A key that is absent throws
     * missingProperty after endObject. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): MenuCache {
        reader.beginObject()
        var timestamp: Date? = null
        var items: List<MenuItemDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timestamp = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                1 -> items = listOfMenuItemDTOAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Neznámé jméno i hodnotu přeskočíme
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MenuCache(
            timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    /**
     * Null is rejected rather than written as JSON null; use nullSafe() for nullable output.
     */
    override fun toJson(writer: JsonWriter, value_: MenuCache?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        dateAdapter.toJson(writer, value_.timestamp)
        writer.name("items")
        listOfMenuItemDTOAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}

/*
 * Reads and writes the three VideoGridRequest kinds as flat JSON objects with one key per
 * property. Reading walks the object key by key, fills locals from the matched option, skips
 * unknown keys and then builds the request. So absent optional keys end as null and an absent
 * showAsPodcast as false. Writing emits every key in declaration order.
 */
package eu.inmite.prj.ct.ct24.android.features.videogrid.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

// The adapters of the @JsonClass(generateAdapter = true) types of VideoGridRequest, in the form and
// under the names Moshi looks up for generated adapters (<Outer>_<Nested>JsonAdapter in the same
// package, built from the Moshi instance).

class VideoGridRequest_AutomaticJsonAdapter(moshi: Moshi) : JsonAdapter<VideoGridRequest.Automatic>() {
    /**
     * The order of these names is the index selectName returns, and the when in fromJson matches
     * on that index; reordering one list without the other swaps fields.
     */
    private val options = JsonReader.Options.of("title", "sectionId", "tagId", "channel", "showAsPodcast")

    override fun fromJson(reader: JsonReader): VideoGridRequest.Automatic {
        var title: String? = null
        var sectionId: Int? = null
        var tagId: Int? = null
        var channel: String? = null
        var showAsPodcast = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and leaves it unread, which lands in
            // else; skipName and skipValue then drop that pair.
            when (reader.selectName(options)) {
                0 -> title = reader.nextStringOrNull()
                // A JSON null gives null; a number such as 1.5 makes nextInt throw
                // JsonDataException.
                1 -> sectionId = reader.nextIntOrNull()
                2 -> tagId = reader.nextIntOrNull()
                3 -> channel = reader.nextStringOrNull()
                // nextBoolean throws on a JSON null, so showAsPodcast must be true, false or
                // absent.
                4 -> showAsPodcast = reader.nextBoolean()
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":null,"sectionId":7,"x":1} gives title null, sectionId 7, tagId and
        // channel null and showAsPodcast false, with x skipped.
        return VideoGridRequest.Automatic(title, sectionId, tagId, channel, showAsPodcast)
    }

    override fun toJson(writer: JsonWriter, value: VideoGridRequest.Automatic?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) throw NullPointerException("value was null")
        writer.beginObject()
        // Whether a null property appears as null or is left out follows the writer's
        // serializeNulls setting.
        writer.name("title").value(value.title)
        writer.name("sectionId").value(value.sectionId)
        writer.name("tagId").value(value.tagId)
        writer.name("channel").value(value.channel)
        writer.name("showAsPodcast").value(value.showAsPodcast)
        writer.endObject()
    }
}

class VideoGridRequest_SidpJsonAdapter(moshi: Moshi) : JsonAdapter<VideoGridRequest.Sidp>() {
    private val options = JsonReader.Options.of("title", "programmeIds", "channel", "showAsPodcast")
    /**
     * The list adapter is taken from the Moshi instance once, at construction, and serves both
     * reading and writing.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))

    override fun fromJson(reader: JsonReader): VideoGridRequest.Sidp {
        var title: String? = null
        var programmeIds: List<String>? = null
        var channel: String? = null
        var showAsPodcast = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = reader.nextStringOrNull()
                1 -> programmeIds = listOfStringAdapter.fromJson(reader)
                2 -> channel = reader.nextStringOrNull()
                3 -> showAsPodcast = reader.nextBoolean()
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoGridRequest.Sidp(
            title = title,
            programmeIds = programmeIds ?: throw JsonDataException("Required value 'programmeIds' missing at ${reader.path}"),
            channel = channel,
            showAsPodcast = showAsPodcast,
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoGridRequest.Sidp?) {
        if (value == null) throw NullPointerException("value was null")
        writer.beginObject()
        writer.name("title").value(value.title)
        // The name is written first, and the list adapter then writes the array as its value.
        writer.name("programmeIds")
        listOfStringAdapter.toJson(writer, value.programmeIds)
        writer.name("channel").value(value.channel)
        writer.name("showAsPodcast").value(value.showAsPodcast)
        writer.endObject()
    }
}

class VideoGridRequest_ManualJsonAdapter(moshi: Moshi) : JsonAdapter<VideoGridRequest.Manual>() {
    private val options = JsonReader.Options.of("title", "payloadVmId", "showAsPodcast")

    override fun fromJson(reader: JsonReader): VideoGridRequest.Manual {
        var title: String? = null
        var payloadVmId: String? = null
        var showAsPodcast = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = reader.nextStringOrNull()
                // nextString throws JsonDataException on a JSON null, so payloadVmId must be a
                // string when present.
                1 -> payloadVmId = reader.nextString()
                2 -> showAsPodcast = reader.nextBoolean()
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing payloadVmId key throws, with the reader path in the message.
        return VideoGridRequest.Manual(
            title = title,
            payloadVmId = payloadVmId ?: throw JsonDataException("Required value 'payloadVmId' missing at ${reader.path}"),
            showAsPodcast = showAsPodcast,
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoGridRequest.Manual?) {
        if (value == null) throw NullPointerException("value was null")
        writer.beginObject()
        writer.name("title").value(value.title)
        writer.name("payloadVmId").value(value.payloadVmId)
        writer.name("showAsPodcast").value(value.showAsPodcast)
        writer.endObject()
    }
}

/**
 * On a null token, nextNull consumes it and returns null; every other token goes to nextString.
 */
private fun JsonReader.nextStringOrNull(): String? =
    if (peek() == JsonReader.Token.NULL) nextNull() else nextString()

/**
 * Works the same way for integers, with nextInt converting the value or throwing as described
 * above.
 */
private fun JsonReader.nextIntOrNull(): Int? =
    if (peek() == JsonReader.Token.NULL) nextNull() else nextInt()

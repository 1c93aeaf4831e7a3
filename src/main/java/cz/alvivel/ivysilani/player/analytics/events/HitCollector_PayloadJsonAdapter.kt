/*
 * Converts HitCollector.Payload to and from JSON with Moshi. Five identifier fields may be null or
 * absent, while client and clientVersion must be present non-null strings. fromJson gathers values
 * into locals in any key order and builds the Payload after endObject, so required fields are
 * checked once the whole object is read.
 */
package cz.alvivel.ivysilani.player.analytics.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HitCollector_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<HitCollector.Payload>() {
    /**
     * Positions in this list drive the when branches in fromJson: 0 to 4 are the optional ids, 5
     * is client and 6 is clientVersion.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mediaId",
        "versionId",
        "programmeId",
        "episodeId",
        "legacyId",
        "client",
        "clientVersion"
    )
    /**
     * Both adapters come from the same String lookup. The nullability difference is enforced by
     * fromJson, which null-checks only the results of stringAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "mediaId"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "client"
    )

    override fun fromJson(reader: JsonReader): HitCollector.Payload? {
        var _instance_mediaId: String? = null
        var _instance_versionId: String? = null
        var _instance_programmeId: String? = null
        var _instance_episodeId: String? = null
        var _instance_legacyId: String? = null
        var _instance_client: String? = null
        var _instance_clientVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null and an absent key both leave an id null, so
                // {"client":"a","clientVersion":"1"} yields a Payload with all five ids null.
                0 -> _instance_mediaId = nullableStringAdapter.fromJson(reader)
                1 -> _instance_versionId = nullableStringAdapter.fromJson(reader)
                2 -> _instance_programmeId = nullableStringAdapter.fromJson(reader)
                3 -> _instance_episodeId = nullableStringAdapter.fromJson(reader)
                4 -> _instance_legacyId = nullableStringAdapter.fromJson(reader)
                // An explicit null for client or clientVersion fails at once with unexpectedNull
                // naming the field.
                5 -> _instance_client = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("client", "client", reader)
                6 -> _instance_clientVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientVersion", "clientVersion", reader)
            }
        }
        reader.endObject()
        return HitCollector.Payload(
            mediaId = _instance_mediaId,
            versionId = _instance_versionId,
            programmeId = _instance_programmeId,
            episodeId = _instance_episodeId,
            legacyId = _instance_legacyId,
            client = _instance_client ?: throw Util.missingProperty(
                "client",
                "client",
                reader
            ),
            clientVersion = _instance_clientVersion ?: throw Util.missingProperty(
                "clientVersion", "clientVersion", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: HitCollector.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written in a fixed order. Null ids go through the writer's null
        // handling, so whether their keys appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("mediaId")
        nullableStringAdapter.toJson(writer, value_.mediaId)
        writer.name("versionId")
        nullableStringAdapter.toJson(writer, value_.versionId)
        writer.name("programmeId")
        nullableStringAdapter.toJson(writer, value_.programmeId)
        writer.name("episodeId")
        nullableStringAdapter.toJson(writer, value_.episodeId)
        writer.name("legacyId")
        nullableStringAdapter.toJson(writer, value_.legacyId)
        writer.name("client")
        stringAdapter.toJson(writer, value_.client)
        writer.name("clientVersion")
        stringAdapter.toJson(writer, value_.clientVersion)
        writer.endObject()
    }

    /**
     * The capacity 42 is 21 + 20 + 1, the lengths of the three appended parts.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
            .append("HitCollector.Payload")
            .append(')')
    }
}

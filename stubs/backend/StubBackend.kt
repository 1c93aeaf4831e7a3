// Stands in for the servers the app talks to and that can't be had here: the zetko and vecko
// GraphQL APIs (with automatic persisted queries), the playlist REST API (live and VOD playlists,
// DRM config), the stats page-view API and the cookie-consent API. One local HTTP server
// (OkHttp's MockWebServer) answers them all from the data file stub-data.json beside this file.
package stubs.backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import java.net.InetAddress
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** Every stream: a two-minute static DASH manifest whose video comes in four heights. */
private val MPD = "<?xml version=\"1.0\"?><MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" " +
    "mediaPresentationDuration=\"PT2M5S\" minBufferTime=\"PT2S\"><Period><AdaptationSet mimeType=\"video/mp4\">" +
    "<SegmentTemplate media=\"\$RepresentationID\$-\$Number\$.m4s\" initialization=\"\$RepresentationID\$.mp4\" duration=\"4\"/>" +
    listOf(1080, 700, 360, 720).joinToString("") {
        "<Representation id=\"v$it\" codecs=\"avc1.64001f\" width=\"${it * 16 / 9}\" height=\"$it\" bandwidth=\"${it * 1000}\"/>"
    } + "</AdaptationSet></Period></MPD>"

/** The header in which the app's rewriting interceptor keeps the host a request was meant for. */
const val ORIGINAL_HOST_HEADER = "X-Original-Host"

/** The setting (JVM system property) that sends the app's HTTP traffic to a base URL. */
const val BACKEND_PROPERTY = "ct24.backend"

/**
 * Serves every app request from one local MockWebServer using data read once from the JSON file:
 * dispatch answers forcedStatus when set, else routes by path and method, logging page views and
 * consents to received. GraphQL parameters come from a POST body or the query string, pass the
 * persisted-query hash exchange and run through GraphQlExecutor, which calls back into resolveRoot
 * and lookup; resolveRoot filters a collection by arguments whose underscore-split names reach
 * values, sorts, then returns one item, a list or a page. JSON answers have "{stub}/" replaced by
 * baseUrl, so start must run before any is served.
 */
class StubBackend(dataFile: File = defaultDataFile()) : Dispatcher() {

    /** A request the stub took in that changes nothing it serves: page views and consents. */
    data class Received(val path: String, val originalHost: String?, val body: String)

    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter<Any>(Any::class.java).serializeNulls()
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
    )

    @Suppress("UNCHECKED_CAST")
    val data: Map<String, Any?> = normalize(mapAdapter.fromJson(dataFile.readText())) as Map<String, Any?>

    /** The server itself, for tests that look at the requests it took. */
    val server = MockWebServer()

    private val persistedQueries = ConcurrentHashMap<String, String>()
    private val documents = ConcurrentHashMap<String, Document>()

    @Suppress("UNCHECKED_CAST")
    private val executor = GraphQlExecutor(
        unions = data["unions"] as Map<String, List<String>>,
        lookup = ::lookup,
        resolveRoot = ::resolveRoot,
    )

    /** Page views and consents in the order they came. */
    val received = CopyOnWriteArrayList<Received>()

    /** When set, every request is answered with this HTTP status and no body. */
    @Volatile var forcedStatus: Int? = null

    lateinit var baseUrl: String
        private set

    /** Starts the server on a free port of 127.0.0.1 and returns its base URL (ending in "/"). */
    fun start(): String {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        baseUrl = server.url("/").newBuilder().host("127.0.0.1").build().toString()
        return baseUrl
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        forcedStatus?.let { return MockResponse().setResponseCode(it) }
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = url.encodedPath
        val body = request.body.readUtf8()
        val originalHost = request.getHeader(ORIGINAL_HOST_HEADER)
        val method = request.method ?: "GET"
        return when {
            path.trimEnd('/').endsWith("/graphql") -> graphQl("vecko", method, url.queryParameterNames.associateWith { url.queryParameter(it) }, body)
            path == "/" && (url.queryParameter("extensions") != null || url.queryParameter("query") != null || request.method == "POST") ->
                graphQl("zetko", method, url.queryParameterNames.associateWith { url.queryParameter(it) }, body)
            path.startsWith("/video/v1/playlist-live/") -> playlist("live", url.pathSegments.last())
            path.startsWith("/video/v1/playlist-vod/") -> playlist("vod", url.pathSegments.last())
            path.endsWith("/drm/config.json") -> jsonResponse(data["drmConfig"])
            path.startsWith("/images/") -> MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(PIXEL))
            path.startsWith("/streams/") -> MockResponse().setHeader("Content-Type", "application/dash+xml")
                .setBody(MPD)
            request.method == "POST" && path.endsWith("/page-views") -> {
                received += Received(path, originalHost, body)
                MockResponse().setResponseCode(204)
            }
            request.method == "POST" && (path.endsWith("/cookies-consent-processor") || body.contains("\"consentId\"")) -> {
                received += Received(path, originalHost, body)
                jsonResponse(mapOf("status" to "ok"))
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun jsonResponse(value: Any?): MockResponse = MockResponse()
        .setHeader("Content-Type", "application/json")
        .setBody(json.toJson(value).replace("{stub}/", baseUrl))

    private fun playlist(kind: String, id: String): MockResponse {
        val playlists = (data["playlists"] as Map<*, *>)[kind] as Map<*, *>
        val playlist = playlists[id] ?: return MockResponse().setResponseCode(404)
        return jsonResponse(playlist)
    }

    // ---- GraphQL and the automatic persisted query exchange ----

    private fun graphQl(api: String, method: String, query: Map<String, String?>, body: String): MockResponse {
        val params: Map<String, Any?> = if (method == "POST" && body.isNotBlank()) {
            normalize(mapAdapter.fromJson(body)) as Map<String, Any?>
        } else {
            query.mapValues { (key, value) ->
                if (key == "variables" || key == "extensions") value?.let { normalize(mapAdapter.fromJson(it)) } else value
            }
        }
        val hash = ((params["extensions"] as? Map<*, *>)?.get("persistedQuery") as? Map<*, *>)?.get("sha256Hash") as? String
        var text = params["query"] as? String
        if (text == null) {
            text = hash?.let { persistedQueries["$api:$it"] }
                ?: return jsonResponse(errors(if (hash == null) "Must provide query string." else "PersistedQueryNotFound"))
        } else if (hash != null) {
            if (sha256(text) != hash) return jsonResponse(errors("provided sha does not match query"))
            persistedQueries["$api:$hash"] = text
        }
        return try {
            val document = documents.getOrPut(text) { GraphQlParser(text).parseDocument() }
            @Suppress("UNCHECKED_CAST")
            val variables = params["variables"] as? Map<String, Any?> ?: emptyMap()
            jsonResponse(mapOf("data" to executor.execute(document, params["operationName"] as? String, variables)))
        } catch (e: GraphQlException) {
            jsonResponse(errors(e.message ?: "error"))
        }
    }

    private fun errors(message: String) = mapOf("errors" to listOf(mapOf("message" to message)))

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    // ---- Root fields: each selects, pages and counts from one collection of the data ----

    private class Root(
        val collection: String,
        val shape: String = "page",
        val aliases: Map<String, String> = emptyMap(),
    )

    private val roots = mapOf(
        "get_content_menus" to Root("menus"),
        "get_content_sections" to Root("sections"),
        "get_content_article_published" to Root("articles"),
        "get_content_article_published_id" to Root("articles"),
        "get_taxonomy_tags_id" to Root("tags"),
        "get_content_queues" to Root("queues"),
        "get_content_queued_articles_queueId" to Root("queuedArticles"),
        "get_notify_text_streams" to Root("textStreams"),
        "get_notify_text_streams_id" to Root("textStreams"),
        "get_notify_messages" to Root("messages"),
        "get_media_videos" to Root("videos"),
        "get_videoagregator_videos" to Root(
            "videoagregator",
            aliases = mapOf(
                "programmeSidps" to "show_showSidp__",
                "playabilityStatusNames" to "playability_status_name__",
                "broadcastChannel" to "channel",
                "premieredAt" to "video_broadcast_premiere_dateTime",
            ),
        ),
        "mediaMeta" to Root("media", "one"),
        "nextEpisode" to Root("media", "next"),
        "liveBroadcast" to Root("liveBroadcasts", "one"),
        "tVProgramDailyChannelsPlanV2" to Root("tvProgram", "list", mapOf("channels" to "channel__")),
    )

    private fun list(name: String): List<Map<String, Any?>> {
        @Suppress("UNCHECKED_CAST")
        return when (name) {
            // A queue lists its articles in order; each one is a queued article of that queue.
            "queuedArticles" -> list("queues").flatMap { queue ->
                (queue["articles"] as? List<*>).orEmpty().map { mapOf("queueId" to queue["id"], "article" to it) }
            }
            // Counts and the feed's first page come from the queue's articles, as the service fills them.
            "queues" -> (data[name] as List<Map<String, Any?>>).map { queue ->
                val articles = queue["articles"] as List<*>
                val firstPage = articles.take((queue["firstPageArticleCount"] as Number).toInt())
                queue + mapOf(
                    "totalArticlesCount" to articles.size,
                    "content" to (queue["content"] as List<Map<String, Any?>>).map { entry ->
                        val component = entry["data"] as Map<String, Any?>
                        if (component["__typename"] == "ArticleFeed_Out") entry + ("data" to component + ("articles" to firstPage)) else entry
                    },
                )
            }
            "textStreams" -> (data[name] as List<Map<String, Any?>>).map { stream ->
                stream + ("messageCount" to list("messages").count { it["stream"] == stream["id"] })
            }
            else -> data[name] as? List<Map<String, Any?>> ?: emptyList()
        }
    }

    private fun lookup(ref: String): Any? {
        val parts = ref.split("/", limit = 2)
        return list(parts[0]).firstOrNull { parts.size == 2 && it["id"].toString() == parts[1] }
    }

    fun resolveRoot(name: String, arguments: Map<String, Any?>): Any? {
        val root = roots[name] ?: throw GraphQlException("Cannot query field \"$name\" on type \"Query\".")
        var items = list(root.collection)
        var args = arguments.filterValues { it != null }.mapKeys { root.aliases[it.key] ?: it.key }
        // A medium is asked for by its idec or by the index id of one of its videos (as the playlist is).
        if (root.collection == "media") args["idec"]?.let { args = args + ("idec" to idecOfIndex(it.toString())) }
        for ((arg, value) in args) {
            if (arg in PAGING || arg.startsWith("order_") || arg.endsWith("_order")) continue
            val path = arg.removeSuffix("__").split("_").filter { it.isNotEmpty() }
            // An argument that names nothing in the data (visibility, realm, cardWidth...) selects nothing.
            if (items.none { valuesAt(it, path) != null }) continue
            val wanted = if (value is List<*>) value.map { it.toString() } else listOf(value.toString())
            items = items.filter { item -> valuesAt(item, path).orEmpty().any { matches(it, wanted) } }
        }
        items = ordered(items, args, root)
        return when (root.shape) {
            "one" -> items.firstOrNull()
            "next" -> items.firstOrNull()?.get("nextEpisode")
            "list" -> items
            else -> page(items, args)
        }
    }

    /** The idec of the video that holds this index id, or the id itself when no video does. */
    private fun idecOfIndex(id: String): String = list("videos").firstOrNull { video ->
        valuesAt(video, listOf("origin", "indexes", "indexId")).orEmpty().any { it == id }
    }?.get("idec")?.toString() ?: id

    private fun ordered(items: List<Map<String, Any?>>, args: Map<String, Any?>, root: Root): List<Map<String, Any?>> {
        var result = items
        // order_<path>_ or <path>_order: "asc" or "desc"; the first one named sorts first.
        val orders = args.filterKeys { it.startsWith("order_") || it.endsWith("_order") }.entries.toMutableList()
        args["orderBy"]?.let { by -> orders += java.util.AbstractMap.SimpleEntry(root.aliases[by] ?: by.toString(), args["order"] ?: "asc") }
        for ((key, direction) in orders.reversed()) {
            val path = key.removePrefix("order_").removeSuffix("_order").split("_").filter { it.isNotEmpty() }
            val comparator = compareBy<Map<String, Any?>> { sortKey(valuesAt(it, path)?.firstOrNull()) }
            result = result.sortedWith(if (direction.toString() in setOf("desc", "newest")) comparator.reversed() else comparator)
        }
        return result
    }

    private fun sortKey(value: Any?): Comparable<*>? = when (value) {
        is Number -> value.toDouble()
        null -> null
        else -> value.toString()
    }

    /**
     * Pages as the service does: page is 1-based; with firstPageSize the first page holds that many
     * and the later ones pageSize each; offset/limit work as well. The metadata counts all matches.
     */
    fun page(items: List<Map<String, Any?>>, args: Map<String, Any?>): Map<String, Any?> {
        val page = (args["page"] as? Number)?.toInt() ?: 1
        val pageSize = (args["pageSize"] as? Number)?.toInt() ?: (args["limit"] as? Number)?.toInt()
        val firstPageSize = (args["firstPageSize"] as? Number)?.toInt()
        val offset = (args["offset"] as? Number)?.toInt() ?: when {
            pageSize == null -> 0
            firstPageSize != null && page > 1 -> firstPageSize + (page - 2) * pageSize
            else -> (page - 1) * pageSize
        }
        val size = if (firstPageSize != null && page == 1) firstPageSize else pageSize ?: items.size
        return mapOf(
            "results" to items.drop(offset).take(size),
            "metadata" to mapOf("totalCount" to items.size, "page" to page, "pageSize" to pageSize),
        )
    }

    /**
     * The values at an argument's path (its name split at "_", where a key may itself hold "_"),
     * through lists and "@coll/id" references; a "reference" step that the data doesn't spell out
     * is the object itself. Null when the path names nothing.
     */
    private fun valuesAt(value: Any?, path: List<String>): List<Any?>? {
        val resolved = if (value is String && value.startsWith("@")) lookup(value.substring(1)) else value
        if (path.isEmpty()) return listOf(resolved)
        return when (resolved) {
            is List<*> -> resolved.mapNotNull { valuesAt(it, path) }.takeIf { it.isNotEmpty() }?.flatten()
            is Map<*, *> -> {
                for (i in path.size downTo 1) {
                    val key = path.subList(0, i).joinToString("_")
                    if (resolved.containsKey(key)) return valuesAt(resolved[key], path.drop(i))
                }
                if (path.first() == "reference") valuesAt(resolved, path.drop(1)) else null
            }
            else -> null
        }
    }

    private fun matches(value: Any?, wanted: List<String>): Boolean = when (value) {
        is Map<*, *> -> value["id"].toString() in wanted || value["slug"]?.toString() in wanted
        else -> value.toString() in wanted
    }

    companion object {
        /** A 1x1 grey PNG for every image address of the data. */
        private val PIXEL = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==",
        )
        private val PAGING = setOf("page", "pageSize", "firstPageSize", "offset", "limit", "order", "orderBy")

        fun defaultDataFile(): File = File(System.getProperty("stub.data", "stubs/backend/stub-data.json"))

        /** Starts a stub backend on a free local port. */
        fun start(dataFile: File = defaultDataFile()): StubBackend = StubBackend(dataFile).also { it.start() }

        /** JSON numbers come as doubles; whole ones become Long so they are written without ".0". */
        private fun normalize(value: Any?): Any? = when (value) {
            is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
            is List<*> -> value.map { normalize(it) }
            is Map<*, *> -> value.entries.associate { it.key as String to normalize(it.value) }
            else -> value
        }
    }
}

/** Starts the stub backend and prints its base URL; it runs until the process is stopped. */
fun main() {
    val backend = StubBackend.start()
    println("Stub backend: ${backend.baseUrl}")
    println("Point the app at it with -D$BACKEND_PROPERTY=${backend.baseUrl}")
    Thread.currentThread().join()
}

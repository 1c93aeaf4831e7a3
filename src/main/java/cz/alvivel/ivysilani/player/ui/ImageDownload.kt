/*
 * Blocking fetch of image bytes, with a small in-memory LRU cache keyed by address so repeated
 * requests skip the network.
 */
package cz.alvivel.ivysilani.player.ui

import android.util.LruCache
import java.net.URL

/**
 * The cache counts entries, not bytes, because sizeOf is not overridden.
 */
private const val CACHED_IMAGES = 8

/** The last sprite sheets downloaded, by address; neighbouring thumbnails share one sheet. */
private val imageCache = LruCache<String, ByteArray>(CACHED_IMAGES)

/**
 * The bytes at this address, downloaded unless one of the last few downloads already holds them.
 * Blocking; throws when the download fails.
 */
internal fun String.downloadImageIfNeeded(): ByteArray {
    imageCache.get(this)?.let { return it }
    // The stream is read whole into memory; if it throws, nothing is cached.
    val bytes = URL(this).openStream().use { it.readBytes() }
    imageCache.put(this, bytes)
    return bytes
}

/*
 * Maps a required pixel width to an ImageSize.
 */
package eu.inmite.prj.ct.ct24.android.utils

/**
 * Picks the image width to ask the image API for: the smallest size at least as wide as the place
 * the image fills, or the largest one when none is.
 */
object ApiImageSizeHelper {

    /**
     * Takes the first match in declaration order, so the result is the smallest size only while
     * entries are listed by ascending width. ORIGINAL is filtered out before API strings are
     * parsed as numbers.
     */
    fun findRecommendedSize(width: Float): ImageSize =
        ImageSize.entries
            .filter { it != ImageSize.ORIGINAL }
            .firstOrNull { it.toApiString().toInt() >= width }
            ?: ImageSize.ULTRA_HD
}

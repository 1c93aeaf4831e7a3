package eu.inmite.prj.ct.ct24.android.utils

/**
 * Picks the image width to ask the image service for: the smallest offered width that covers the
 * given width in pixels, or the largest offered width when none does.
 */
object ApiImageSizeHelper {

    private val offeredSizes = ImageSize.entries.filter { it != ImageSize.ORIGINAL }

    fun findRecommendedSize(width: Float): ImageSize =
        offeredSizes.firstOrNull { it.toApiString().toInt() >= width } ?: offeredSizes.last()
}

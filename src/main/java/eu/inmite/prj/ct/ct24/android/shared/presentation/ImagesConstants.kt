package eu.inmite.prj.ct.ct24.android.shared.presentation

/**
 * Zero is the sentinel for an image dimension that is not known.
 */
object ImagesConstants {

    /**
     * Use the [DIMENSION_UNSPECIFIED] instead of null in case you need to pass the image dimension.
     */
    const val DIMENSION_UNSPECIFIED = 0

}

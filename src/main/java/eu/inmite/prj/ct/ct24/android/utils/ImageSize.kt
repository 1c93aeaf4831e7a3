/*
 * Lists the image size options and the fixed string each one sends to an API.
 */
package eu.inmite.prj.ct.ct24.android.utils

enum class ImageSize {
    SMALL,
    MEDIUM,
    VGA,
    SVGA,
    XGA,
    HD,
    FULL_HD,
    QUAD_HD,
    ULTRA_HD,
    ORIGINAL;

    /**
     * Maps each constant to a numeric string, for example FULL_HD to "1920". ORIGINAL yields an
     * empty string instead of a number.
     */
    fun toApiString(): String {
        return when (this) {
            SMALL -> "160"
            MEDIUM -> "360"
            VGA -> "640"
            SVGA -> "800"
            XGA -> "1024"
            HD -> "1280"
            FULL_HD -> "1920"
            QUAD_HD -> "2560"
            ULTRA_HD -> "3840"
            ORIGINAL -> ""
        }
    }
}

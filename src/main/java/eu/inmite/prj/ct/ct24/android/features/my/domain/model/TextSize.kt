/*
 * Text size steps, each with an id, a signed size offset and a float value, with lookups that fall
 * back to BASIC.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.model

enum class TextSize(
    val id: Int,
    val extraSize: Int,
    val floatValue: Float,
) {
    SMALLEST(0, -4, 1.0f),
    SMALL(1, -2, 2.0f),
    BASIC(2, 0, 3.0f),
    LARGE(3, 2, 4.0f),
    EXTRA_LARGE(4, 4, 5.0f),
    ;

    companion object {
        val DEFAULT = BASIC

        fun findById(id: Int?): TextSize = entries.find { it.id == id } ?: DEFAULT

        /**
         * Matches by exact float equality, so 3.0f gives BASIC, and 3.5f or null also give BASIC
         * through the fallback.
         */
        fun findByFloatValue(floatValue: Float?): TextSize = entries.find { it.floatValue == floatValue } ?: DEFAULT
    }
}

/*
 * Models a heading in a queue and maps the alignment string from the API to an enum.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import java.util.Objects

data class HeaderComponent(
    override val type: QueueComponentType = QueueComponentType.HEADING,
    val text: String?,
    val alignment: Alignment,
) : QueueComponent() {

    /**
     * Only text and alignment feed the change hash.
     */
    override val hash: Int
        get() = Objects.hash(text, alignment)

    enum class Alignment {
        LEFT,
        CENTER,
        RIGHT;

        companion object {
            /**
             * Null or unknown values align left.
             */
            fun fromApiString(apiString: String?): Alignment {
                // Matching is exact and case-sensitive: "center" gives CENTER, but "Center" gives
                // LEFT.
                return when (apiString) {
                    "center" -> CENTER
                    "right" -> RIGHT
                    else -> LEFT
                }
            }
        }
    }
}

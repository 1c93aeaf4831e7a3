/*
 * Describes a two-column queue block. A layout mode parsed from an API ratio string sets the
 * column weights, and each column holds its own nested list of queue components.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import java.util.Objects

data class QueueColumnsComponent(
    override val type: QueueComponent.QueueComponentType = QueueComponent.QueueComponentType.COLUMNS,
    val layout: LayoutMode,
    val startColumnContent: List<QueueComponent>?,
    val endColumnContent: List<QueueComponent>?
) : QueueComponent() {
    /**
     * SMALL_BIG yields 1 to 2, so the second value is twice the first, and BIG_SMALL reverses
     * that. FULL and FIFTY_FIFTY both give equal weights.
     */
    val startColumnsWeights: Pair<Float, Float>
        get() = when (layout) {
            LayoutMode.FULL -> 1f to 1f
            LayoutMode.FIFTY_FIFTY -> 1f to 1f
            LayoutMode.SMALL_BIG -> 1f to 2f
            LayoutMode.BIG_SMALL -> 2f to 1f
        }


    /**
     * Built only from the layout and the two list sizes. Replacing items without changing the
     * counts keeps the same hash.
     */
    override val hash: Int
        get() = Objects.hash(layout, startColumnContent?.size, endColumnContent?.size)

    enum class LayoutMode {
        FULL,
        FIFTY_FIFTY,
        SMALL_BIG,
        BIG_SMALL;

        companion object {
            /**
             * Maps "33:66" to SMALL_BIG and the other listed strings likewise. A null or any
             * unlisted string falls back to FIFTY_FIFTY.
             */
            fun fromApiString(apiString: String?): LayoutMode {
                return when (apiString) {
                    "100" -> FULL
                    "50:50" -> FIFTY_FIFTY
                    "33:66" -> SMALL_BIG
                    "66:33" -> BIG_SMALL
                    else -> FIFTY_FIFTY
                }
            }
        }
    }
}

/*
 * Holds one preview image with optional cropped variants. Its getters pick the crop URL for a
 * wanted aspect ratio, falling back to the base src, and join the source names into one credit
 * line.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.Source

data class PreviewImage (
    val id: Int?,
    val src: String?,
    val title: String,
    val type: String?,
    val sources: List<Source>?,
    val crops: List<Crop>?,
)
{
    /**
     * Joins each source name with a comma and a space, so sources A and B give "A, B". It is null
     * when sources is null.
     */
    val sourcesFormatted: String?
        get() = sources?.joinToString(separator = ", ") { it.name }

    /**
     * Takes the first crop whose aspectType is exactly "16:9". The base src is used when crops is
     * null, when no crop matches, or when the match has a null src. The other ratio getters follow
     * the same rule.
     */
    val prefferedSrc_16_9: String?
        get() = crops
            ?.firstOrNull { it.aspectType == "16:9" }
            ?.src
            ?: src


    val prefferedSrc_3_2: String?
        get() = crops
            ?.firstOrNull { it.aspectType == "3:2" }
            ?.src
            ?: src

    val prefferedSrc_4_5: String?
        get() = crops
            ?.firstOrNull { it.aspectType == "4:5" }
            ?.src
            ?: src

    val prefferedSrc_5_2: String?
        get() = crops
            ?.firstOrNull { it.aspectType == "5:2" }
            ?.src
            ?: src

    data class Crop(
        val aspect: Float?,
        val aspectType: String?,
        val height: Int?,
        val name: String?,
        val src: String?,
        val width: Int?,
    )
}

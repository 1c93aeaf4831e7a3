/*
 * Holds one article as lists show it, with nullable fields for whatever may be absent, and two
 * values derived from them. showDateUpdated is true exactly when dateUpdated is set. The share
 * address ends in the slug, a dash and the id, so the first sample ends in
 * vlada-schvalila-novy-rozpocet-1. previewImage and slug are the only fields that can never be
 * null. A companion list of two articles feeds UI previews.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import android.content.Context
import eu.inmite.prj.ct.ct24.android.shared.domain.model.ColoredPrefix
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.networking.UrlConstants

/**
 * An article as lists show it. Dates are epoch seconds; dateUpdated is null when the article was
 * not edited after its first publication.
 */
data class ArticleItem(
    val id: Int?,
    val authors: List<Author>?,
    val curators: List<Author>?,
    val dateUpdated: Int?,
    val datePublished: Int?,
    val previewImage: PreviewImage,
    val mainTitle: String?,
    val aboveTitle: String?,
    val perex: Perex?,
    val slug: String,
    val mainSection: Section?,
    val coloredPrefix: ColoredPrefix?,
) {
    /**
     * The "updated" label is shown whenever an update time is known.
     */
    val showDateUpdated: Boolean
        get() = dateUpdated != null

    /**
     * Web address of the article, built like ArticleDetail.shareUrl: main section path, slug and id.
     */
    fun getShareUrl(context: Context): String = "${UrlConstants.SHARE_URL}${mainSection?.path}/$slug-$id"

    /**
     * The two samples cover both date cases. The first has dateUpdated 1_700_003_600, which is
     * 3,600 seconds (one hour) after its datePublished of 1_700_000_000, so showDateUpdated is
     * true. The second has dateUpdated null, so showDateUpdated is false. The second also carries
     * curators and has no aboveTitle, so previews also show those cases.
     */
    companion object {
        /**
         * Articles for the previews.
         */
        val sampleList: List<ArticleItem> = listOf(
            ArticleItem(
                id = 1,
                authors = listOf(Author(1, "Jana", "Nováková", "jan")),
                curators = null,
                dateUpdated = 1_700_003_600,
                datePublished = 1_700_000_000,
                previewImage = PreviewImage(
                    id = 1,
                    src = "https://example.com/image.jpg",
                    title = "Ilustrační foto",
                    type = null,
                    sources = null,
                    crops = null,
                ),
                mainTitle = "Vláda schválila nový rozpočet",
                aboveTitle = "Ekonomika",
                perex = Perex("Kabinet schválil návrh rozpočtu na příští rok.", null),
                slug = "vlada-schvalila-novy-rozpocet",
                mainSection = Section(1, "Domácí", "section", "domaci"),
                coloredPrefix = null,
            ),
            ArticleItem(
                id = 2,
                authors = listOf(Author(2, "Petr", "Svoboda", "psv")),
                curators = listOf(Author(3, "Eva", "Dvořáková", "edv")),
                dateUpdated = null,
                datePublished = 1_700_010_000,
                previewImage = PreviewImage(
                    id = 2,
                    src = "https://example.com/image2.jpg",
                    title = "Ilustrační foto",
                    type = null,
                    sources = null,
                    crops = null,
                ),
                mainTitle = "Meteorologové varují před silným větrem",
                aboveTitle = null,
                perex = Perex("Nárazy větru mohou dosáhnout až 90 km/h.", null),
                slug = "meteorologove-varuji-pred-silnym-vetrem",
                mainSection = Section(2, "Počasí", "section", "pocasi"),
                coloredPrefix = null,
            ),
        )
    }
}

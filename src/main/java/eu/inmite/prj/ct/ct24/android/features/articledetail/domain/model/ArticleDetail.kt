package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ArticleDetailComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Author
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Perex
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage
import eu.inmite.prj.ct.ct24.android.shared.domain.model.ColoredPrefix
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag

/**
 * Represents full detail of particular article with all provided information.
 *
 * @param id             article ID
 * @param authors        authors of the article
 * @param curators       curators of the article
 * @param sources        original sources of the article
 * @param datePublished  date time of original publish
 * @param dateUpdated    date time of latest modification
 * @param mainSection    main section of the article (used for URL calculation )
 * @param perex          article perex
 * @param previewImage   preview image of the article
 * @param sections       all section of the article
 * @param slug           slug of the article (used for URL calculation )
 * @param tags           all tags of the article
 * @param components     all components of the article
 * @param title          article title
 * @param coloredPrefix  colored prefix of the article title
 */
data class ArticleDetail(
    val id: Int?,
    val authors: List<Author>?,
    val curators: List<Author>?,
    val sources: List<Source>?,

    val datePublished: Int?,
    val dateUpdated: Int?,

    val mainSection: Section,
    val perex: Perex,
    val previewImage: PreviewImage,
    val sections: List<Section>?,
    val slug: String,
    val title: String?,
    val tags: List<Tag>?,

    val components: List<ArticleDetailComponent>?,
    val coloredPrefix: ColoredPrefix?,
) {
    /**
     * URL of current news detail page
     *
     * It is constructed using the information in main section, id and slug.
     */
    val shareUrl: String get() = "https://ct24.valnovia.cz/clanek/${mainSection.path}/$slug-$id"
}

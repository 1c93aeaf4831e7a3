/*
 * Turns a VideoStripFragment from the API into a VideoStripComponent, choosing the Classic or
 * ImageBackground variant from the fragment's display mode string. Both builders follow the same
 * rules. Videos are mapped only in manual mode, only the first tag and first section id are kept,
 * and series are reduced to their sidp values. The image-background variant also maps the
 * background image, logo, description and an optional button. The button's target becomes an
 * action by testing link kinds in a fixed order.
 */
package eu.inmite.prj.ct.ct24.android.utils.mapper

import cz.valnovia.ct24.zetko.fragment.VideoStripFragment
import eu.inmite.prj.ct.ct24.android.features.articledetail.data.api.toDomain
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.VideoStripComponent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoStripButton
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoStripMode
import eu.inmite.prj.ct.ct24.android.utils.toDomain

fun VideoStripFragment.toDomain(): VideoStripComponent {
    // The when has no else branch, so these two cases must cover every value fromApiString can
    // return. A new display mode needs a branch here.
    return when (VideoStripComponent.DisplayMode.fromApiString(displayMode)) {
        VideoStripComponent.DisplayMode.CLASSIC -> toClassicVideoStrip()
        VideoStripComponent.DisplayMode.IMAGE_BACKGROUND -> toImageBackgroundVideoStrip()
    }
}

private fun VideoStripFragment.toClassicVideoStrip(): VideoStripComponent.Classic {
    val mode = VideoStripMode.fromApiString(mode)
    return VideoStripComponent.Classic(
        title = title,
        mode = mode,
        videos = when (mode) {
            // In any mode other than MANUAL the list is empty whatever the API sent. Null entries
            // and entries without a video fragment are dropped, and a null list becomes empty.
            VideoStripMode.MANUAL -> videos?.mapNotNull { it?.videoFragment?.toDomain() }
                .orEmpty()
            else -> emptyList()
        },
        displayMode = VideoStripComponent.DisplayMode.fromApiString(displayMode),
        tagId = tags?.firstOrNull()?.tagFragment?.id,
        channel = channel,
        sectionId = sections?.firstOrNull()?.sectionFragment?.id,
        programmeIds = series?.mapNotNull { it?.sidp }
    )
}

private fun VideoStripFragment.toImageBackgroundVideoStrip(): VideoStripComponent.ImageBackground {
    val mode = VideoStripMode.fromApiString(mode)
    return VideoStripComponent.ImageBackground(
        title = title,
        mode = mode,
        videos = when (mode) {
            VideoStripMode.MANUAL -> videos?.mapNotNull { it?.videoFragment?.toDomain() }
                .orEmpty()
            else -> emptyList()
        },
        displayMode = VideoStripComponent.DisplayMode.fromApiString(this.displayMode),
        tagId = tags?.firstOrNull()?.tagFragment?.id,
        channel = channel,
        sectionId = sections?.firstOrNull()?.sectionFragment?.id,
        programmeIds = series?.mapNotNull { it?.sidp },
        backgroundImage = backgroundImage?.imageComponentFragment?.toDomain(),
        description = description,
        logo = logo?.imageComponentFragment?.toDomain(),
        button = button?.toDomain()
    )
}

/**
 * Returns null when the target yields no action, so a button without a usable target is left out
 * of the strip.
 */
private fun VideoStripFragment.Button.toDomain(): VideoStripButton? {
    return target.toDomain()?.let { action ->
        VideoStripButton(
            text = this.text,
            action = action
        )
    }
}

private fun VideoStripFragment.Target.toDomain(): VideoStripButton.Action? {
    return when {
        // Branches are tested top to bottom and the first non-null link kind wins. For article,
        // section, tag and text stream links, a null id yields null rather than falling through to
        // later kinds.
        onArticleVideoStripLink_Out != null -> {
            onArticleVideoStripLink_Out.article.id?.let { id ->
                VideoStripButton.Action.OpenArticle(id)
            }
        }

        onSectionVideoStripLink_Out != null -> {
            onSectionVideoStripLink_Out.section.id?.let { id ->
                VideoStripButton.Action.OpenSection(id)
            }
        }

        onTagVideoStripLink_Out != null -> {
            onTagVideoStripLink_Out.tag.id?.let { id ->
                VideoStripButton.Action.OpenTag(id)
            }
        }

        onTextStreamVideoStripLink_Out != null -> {
            onTextStreamVideoStripLink_Out.textStream.id?.let { id ->
                VideoStripButton.Action.OpenTextStream(id)
            }
        }

        // URL links need no id, so this branch never returns null.
        onUrlVideoStripLink_Out != null -> {
            VideoStripButton.Action.OpenUrlLink(onUrlVideoStripLink_Out.url)
        }

        else -> null
    }
}

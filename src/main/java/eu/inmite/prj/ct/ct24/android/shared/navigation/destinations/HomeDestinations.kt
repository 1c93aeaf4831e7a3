/*
 * Serializable routes of the home tab: its root, a section or tag queue and an article's detail;
 * each property becomes a route argument.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation.destinations

import eu.inmite.prj.ct.ct24.android.shared.navigation.model.QueueKind
import kotlinx.serialization.Serializable

/*
 * A route's "hasMenu" argument tells the main screen to show the bottom menu; routes without it
 * show none. The tab roots and the section/tag queues have it.
 */

@Serializable
data class HomeRoot(val hasMenu: Boolean = true)

/**
 * Queue of a section or a tag: [id] of the section or tag, its [title] when known.
 */
@Serializable
data class QueueDetail(
    val id: Int,
    val title: String?,
    val kind: QueueKind,
    val hasMenu: Boolean = true,
)

/**
 * articleId may be null, so the detail screen must cope with a missing id.
 */
@Serializable
data class ArticleDetail(val articleId: Int?)

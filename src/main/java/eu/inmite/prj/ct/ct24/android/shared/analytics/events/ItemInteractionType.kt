/*
 * Lists the item interactions. ItemInteractionEvent maps each one to its own event name.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

enum class ItemInteractionType {
    CLICK,
    VIEW,
    ARTICLE_SHARE,
    LIST_PAGINATION,
    SEE_TOPIC,
    ARTICLE_ADD_TO_FAVORITES,
    ARTICLE_REMOVE_FROM_FAVORITES
}

/*
 * Turns an (index, item) key function into an index-only lambda.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

internal fun ImageGalleryItemKey(
    key: (index: Int, item: Any) -> Any,
    items: List<Any>,
) = { index: Int -> key(index, items[index]) }

package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

// All items share the same (null) content type
internal fun ImageGalleryContentType(items: List<Any?>) = { index: Int ->
    items[index]
    null
}

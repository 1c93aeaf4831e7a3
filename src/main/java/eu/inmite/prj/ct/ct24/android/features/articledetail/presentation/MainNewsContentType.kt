package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation

class MainNewsContentType(val items: List<Any>) : (Int) -> Any? {
    // All items share the default (null) content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        // This read still throws for an out-of-range index, as MainNewsItemKey does.
        items[index]
        return null
    }
}

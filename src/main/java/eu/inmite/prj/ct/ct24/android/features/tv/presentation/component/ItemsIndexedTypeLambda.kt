package eu.inmite.prj.ct.ct24.android.features.tv.presentation.component

class ItemsIndexedTypeLambda(
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Reading items[index] still throws when the index is outside the list.
     */
    override fun invoke(index: Int): Any? {
        // No content type is used; every item gets null.
        items[index]
        return null
    }
}

package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

// Resolves the list item key for the item at the given index
class ItemsIndexedKeyFunction(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * The index must be within items. Otherwise the list access throws IndexOutOfBoundsException
     * before key runs.
     */
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}

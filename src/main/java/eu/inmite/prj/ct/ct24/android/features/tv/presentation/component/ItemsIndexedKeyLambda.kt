/*
 * Builds a lazy-list key by passing an index and the item at that index to the key function.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.presentation.component

class ItemsIndexedKeyLambda(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}

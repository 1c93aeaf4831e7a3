/*
 * Turns a two-argument key function into an index-only lookup by fetching items[index] first.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation

class MainNewsItemKey(val key: (Int, Any?) -> Any?, val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}

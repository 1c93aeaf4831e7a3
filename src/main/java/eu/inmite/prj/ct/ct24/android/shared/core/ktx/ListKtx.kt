/*
 * Groups list elements into consecutive pairs; an odd last element pairs with null.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.ktx

fun <T> List<T>.toPairs(): List<Pair<T, T?>> {
    return this.chunked(2).map { it[0] to it.getOrNull(1) }
}

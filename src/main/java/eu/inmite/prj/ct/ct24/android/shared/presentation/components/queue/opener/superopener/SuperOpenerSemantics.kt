/*
 * Holds one compile-time string constant naming the mobile super opener.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.superopener

internal object SuperOpenerSemantics {
    const val SuperOpenerMobile = "mobile_super_opener"
}

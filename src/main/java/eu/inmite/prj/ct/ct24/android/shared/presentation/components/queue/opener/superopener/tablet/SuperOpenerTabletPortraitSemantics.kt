/*
 * Holds one compile-time string constant naming the tablet portrait super opener layout.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener.superopener.tablet

internal object SuperOpenerTabletPortraitSemantics {
    const val SuperOpenerTabletPortraitTag = "super_opener_tablet_portrait"
}

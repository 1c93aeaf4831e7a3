/*
 * Three window width categories, from narrowest to widest, mapped from Material size classes.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.utils

enum class WindowSize {
    Compact, Medium, Expanded
}

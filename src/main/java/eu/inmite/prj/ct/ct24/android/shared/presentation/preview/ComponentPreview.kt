/*
 * Marker annotation kept at runtime, so reflection can still find it.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.preview

@Retention(AnnotationRetention.RUNTIME)
annotation class ComponentPreview

/*
 * File-name prefix used both to name and to find cached widget images.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget

internal const val IMAGE_PREFIX = "news-widget-"

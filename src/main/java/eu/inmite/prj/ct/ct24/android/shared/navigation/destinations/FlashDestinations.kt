/*
 * Type-safe routes of the flash news tab: its root and a stream's detail.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation.destinations

import kotlinx.serialization.Serializable

@Serializable
data class FlashRoot(val hasMenu: Boolean = true)

/**
 * Detail of the text stream with the given [id].
 */
@Serializable
data class FlashDetail(val id: String)

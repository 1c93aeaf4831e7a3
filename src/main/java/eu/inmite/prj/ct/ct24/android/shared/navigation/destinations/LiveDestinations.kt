/*
 * Type-safe routes of the live tab: its root, the TV programme and a planned programme's detail.
 */
package eu.inmite.prj.ct.ct24.android.shared.navigation.destinations

import kotlinx.serialization.Serializable

@Serializable
data class LiveRoot(val hasMenu: Boolean = true)

/**
 * TV programme, optionally focused on the broadcast [broadcastId] of the given day and start
 * (ISO 8601 texts).
 */
@Serializable
data class TvProgram(
    val broadcastId: String? = null,
    val programDateIso8601: String? = null,
    val startDateIso8601: String? = null,
)

/**
 * Takes a required Int, so a missing id must be dealt with before navigating here.
 */
@Serializable
data class PlannedProgramDetail(val plannedProgramId: Int)

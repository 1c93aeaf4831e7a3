/*
 * Wraps the list of schedule entries that findCurrentProgram searches.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain.model

data class TvProgram(
    val program: List<ProgramEntry>,
)

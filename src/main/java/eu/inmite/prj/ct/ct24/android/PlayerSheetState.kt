package eu.inmite.prj.ct.ct24.android

/** The two visual states of the player sheet. */
enum class PlayerSheetState { Minimized, Expanded }

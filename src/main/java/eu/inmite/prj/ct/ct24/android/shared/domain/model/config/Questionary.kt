package eu.inmite.prj.ct.ct24.android.shared.domain.model.config

/**
 * The questionary from the remote configuration; nothing in the app reads its content yet.
 */
class Questionary

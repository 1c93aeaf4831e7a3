package eu.inmite.prj.ct.ct24.android.shared.domain.model.config

/**
 * Refresh periods from the remote configuration; nothing in the app reads their values yet.
 */
class RefreshPeriods

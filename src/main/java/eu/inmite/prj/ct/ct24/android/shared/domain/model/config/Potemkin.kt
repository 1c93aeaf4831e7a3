/*
 * Remote switch that replaces the app's normal content with a chosen mode.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model.config

/**
 * Potemkin mode from the remote configuration: the app shows only a block screen or the live TV
 * tabs instead of its content.
 */
data class Potemkin(
    val state: PotemkinState,
    val title: String?,
    val message: String?,
    val streamUrl: String?,
) {
    /**
     * Gson reads the state by constant name, so a renamed constant no longer matches the remote
     * value or the default JSON.
     */
    enum class PotemkinState {
        NONE,
        FULL,
        TV_FAKE_TABS,
        FORCE_TV_URL,
    }
}

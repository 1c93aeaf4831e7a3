package eu.inmite.prj.ct.ct24.android.features.player.presentation

/**
 * Returns the receiver as its own subtype so calls keep chaining; a null position clears the
 * request.
 */
fun <T : VideoInput> T.withInitialPosition(positionMs: Long?): T {
    this.initialPositionRequestMs = positionMs
    return this
}

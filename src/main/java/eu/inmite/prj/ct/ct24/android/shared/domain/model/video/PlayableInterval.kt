package eu.inmite.prj.ct.ct24.android.shared.domain.model.video

data class PlayableInterval(val playableFrom: Int?, val playableTo: Int?) {
    // A missing bound leaves that side of the interval open; both bounds are inclusive.
    fun playableOn(epochSeconds: Int): Boolean {
        // With bounds 100 and 200, times 100 and 200 play, while 99 and 201 do not.
        val afterStart = playableFrom?.let { epochSeconds >= it } ?: true
        val beforeEnd = playableTo?.let { epochSeconds <= it } ?: true

        return afterStart && beforeEnd
    }
}

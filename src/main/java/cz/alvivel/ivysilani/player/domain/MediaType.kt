/*
 * Lists the stream kinds; getSeekMsValue maps every kind to the same 10 000 ms step, and the
 * exhaustive when forces any new kind to choose its own step.
 */
package cz.alvivel.ivysilani.player.domain

/**
 * Kind of stream the player plays; it decides seeking, live handling and how analytics report it.
 */
enum class MediaType {
    LIVE,
    VOD,
    TIMESHIFT,
    PEGI,
    TRAILER;

    companion object {
        private const val SEEK_MS = 10_000L

        /**
         * Step of the seek back and forward buttons. The player is built with this increment, so
         * the timeshift fake time moves by the same amount as the player does.
         */
        fun getSeekMsValue(mediaType: MediaType): Long = when (mediaType) {
            LIVE, VOD, TIMESHIFT, PEGI, TRAILER -> SEEK_MS
        }
    }
}

/*
 * Turns a list of playback segments into a sorted sequence that covers the range from start to
 * end, with each segment reaching the next one's start.
 */
package cz.alvivel.ivysilani.player.domain

fun List<PlaybackSegment>.safe(
    valueRangeStart: Long,
    valueRangeEnd: Long,
    segmentsLimit: Int
): List<PlaybackSegment> {
    return buildList {
        // An empty list becomes one untitled segment spanning the whole range.
        if (this@safe.isEmpty()) {
            add(PlaybackSegment(valueRangeStart, valueRangeEnd - valueRangeStart, ""))
        } else {
            // Too many segments collapse into a single one covering the whole range
            val distinctSorted = if (this@safe.size > segmentsLimit) {
                listOf(PlaybackSegment(valueRangeStart, valueRangeEnd - valueRangeStart, ""))
            } else {
                this@safe.sortedBy { it.startTime }
            }

            // If the range starts before the first segment, an untitled filler is added; for a
            // range starting at 0 with the first segment at 10, the filler is (0, 10).
            if (distinctSorted.first().startTime > valueRangeStart) {
                add(
                    PlaybackSegment(
                        valueRangeStart,
                        distinctSorted.first().startTime - valueRangeStart,
                        ""
                    )
                )
            }

            distinctSorted.forEachIndexed { index, item ->
                val nextStep = distinctSorted.getOrNull(index + 1)?.startTime
                // Each segment is stretched to the next start, so starts 10 and 40 give the first
                // one duration 30; segments sharing a start time, and the last segment, keep their
                // own duration.
                val duration = if (nextStep != null && nextStep > item.startTime) {
                    nextStep - item.startTime
                } else {
                    item.duration
                }
                add(item.copy(duration = duration))

                if (nextStep != null && item.startTime + duration < nextStep) {
                    add(
                        PlaybackSegment(
                            item.startTime + duration,
                            nextStep - (item.startTime + duration),
                            item.title
                        )
                    )
                }
            }

            // Stretch the last segment to the end of the range
            val last = this[lastIndex]
            // For a range 0 to 100 whose last segment is at 40 with duration 20, that segment
            // becomes duration 60 and ends at the range end.
            if (last.startTime + last.duration < valueRangeEnd) {
                this[lastIndex] = last.copy(duration = valueRangeEnd - last.startTime)
            }
        }
    }
}

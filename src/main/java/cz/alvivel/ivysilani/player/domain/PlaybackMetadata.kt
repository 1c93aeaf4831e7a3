/*
 * Holds display metadata for one playback item (titles, image, time range, channel details and
 * segments) and makes it Parcelable. Channel fields are mutable and are set after construction by
 * chained with-methods, which change this instance and return it. writeToParcel and CREATOR handle
 * the same fields in the same order, and the segment list is stored as a count followed by each
 * segment.
 */
package cz.alvivel.ivysilani.player.domain

import android.os.Parcel
import android.os.Parcelable

class PlaybackMetadata(
    var id: String,
    val title: String,
    val subtitle: String? = null,
    val showId: String?,
    val showTitle: String?,
    val imageUrl: String?,
    val description: String?,
    val startsAt: String?,
    val endsAt: String?,
    var channelLogo: String? = null,
    var channelName: String? = null,
    var channelEncoder: String? = null,
    var indexes: List<PlaybackSegment> = emptyList()
) : Parcelable {

    /**
     * Shorter form for items known only by id, title and image; every other field gets null or its
     * default.
     */
    constructor(
        id: String,
        title: String,
        imageUrl: String? = null
    ) : this(id, title, null, null, null, imageUrl, null, null, null)

    /**
     * Both ends must be present: startsAt 20:00 and endsAt 21:00 give 20:00—21:00, and anything
     * else gives null.
     */
    val timeInfoFormatted: String?
        get() {
            if (startsAt != null && endsAt != null) {
                return "$startsAt—$endsAt"
            }
            return null
        }

    /**
     * Changes this instance instead of copying it, so every holder of the same object sees the new
     * value.
     */
    fun withChannelEncoder(encoder: String?): PlaybackMetadata {
        channelEncoder = encoder
        return this
    }

    fun withChannelLogo(url: String?): PlaybackMetadata {
        channelLogo = url
        return this
    }

    fun withChannelName(name: String?): PlaybackMetadata {
        channelName = name
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.title)
        dest.writeString(this.subtitle)
        dest.writeString(this.showId)
        dest.writeString(this.showTitle)
        dest.writeString(this.imageUrl)
        dest.writeString(this.description)
        dest.writeString(this.startsAt)
        dest.writeString(this.endsAt)
        dest.writeString(this.channelLogo)
        dest.writeString(this.channelName)
        dest.writeString(this.channelEncoder)
        // The count is written first so the reader knows how many segments to read back.
        dest.writeInt(indexes.size)
        for (pi in indexes) {
            pi.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaybackMetadata> =
            object : Parcelable.Creator<PlaybackMetadata> {
                override fun createFromParcel(source: Parcel): PlaybackMetadata {
                    // Reads strings in exactly the order writeToParcel wrote them, and id and
                    // title are cast to non-null String.
                    return PlaybackMetadata(
                        source.readString() as String,
                        source.readString() as String,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        (0..<source.readInt()).map {
                            PlaybackSegment.CREATOR.createFromParcel(source)
                        }
                    )
                }

                override fun newArray(size: Int): Array<PlaybackMetadata?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

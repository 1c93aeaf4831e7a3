/*
 * Describes what the player is asked to play: a sealed family of Parcelable inputs, each pairing a
 * typed VideoId with a MediaType and an optional requested start position in milliseconds. Every
 * subclass writes its id first through the id's own writeToParcel, then any extra strings, then
 * the position as an int presence flag followed by the long. Its CREATOR reads the fields back in
 * exactly that order, so the two must always change together. withInitialPosition changes the
 * position on an existing instance rather than copying it.
 */
package eu.inmite.prj.ct.ct24.android.features.player.presentation

import android.os.Parcel
import android.os.Parcelable
import cz.alvivel.ivysilani.player.domain.MediaType
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

/**
 * contentId and mediaType are fixed by each subclass's super call. initialPositionRequestMs is
 * overridden by every subclass, so reads and writes made through the base type reach the
 * subclass's own property.
 */
sealed class VideoInput(
    val contentId: VideoId,
    val mediaType: MediaType,
    open var initialPositionRequestMs: Long? = null,
) : Parcelable {
    /**
     * As a data class, equals and hashCode include the mutable initialPositionRequestMs, so
     * setting a position later changes equality and the hash of an instance already stored in a
     * set or map key.
     */
    data class VodIndexVideoInput(
        val episodeId: VideoId.VodIndexVideoId,
        override var initialPositionRequestMs: Long? = null,
    ) : VideoInput(episodeId, MediaType.VOD, initialPositionRequestMs) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The id must be read back first by VideoId.VodIndexVideoId.CREATOR, so nothing may be
            // written ahead of it.
            episodeId.writeToParcel(dest, flags)
            // A null Long cannot be written as a long, so a 1/0 flag comes first. For example,
            // 30000 writes 1 then 30000, and null writes only 0. The elvis branch runs only on
            // null, because the let block returns Unit, which is never null.
            initialPositionRequestMs?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VodIndexVideoInput> =
                object : Parcelable.Creator<VodIndexVideoInput> {
                    override fun createFromParcel(source: Parcel): VodIndexVideoInput =
                        VodIndexVideoInput(
                            VideoId.VodIndexVideoId.CREATOR.createFromParcel(source),
                            if (source.readInt() == 0) {
                                null
                            } else {
                                source.readLong()
                            },
                        )

                    // Android calls this when it unparcels arrays of this type. The slots start as
                    // null and are filled by the caller.
                    override fun newArray(size: Int): Array<VodIndexVideoInput?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * This is a VOD input keyed by VodMediaExternalVideoId. Its parcel layout matches
     * VodIndexVideoInput: the id, then the flag and the optional long.
     */
    data class VodMediaExternalVideoInput(
        val episodeId: VideoId.VodMediaExternalVideoId,
        override var initialPositionRequestMs: Long? = null,
    ) : VideoInput(episodeId, MediaType.VOD, initialPositionRequestMs) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            episodeId.writeToParcel(dest, flags)
            initialPositionRequestMs?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VodMediaExternalVideoInput> =
                object : Parcelable.Creator<VodMediaExternalVideoInput> {
                    override fun createFromParcel(source: Parcel): VodMediaExternalVideoInput =
                        VodMediaExternalVideoInput(
                            VideoId.VodMediaExternalVideoId.CREATOR.createFromParcel(source),
                            if (source.readInt() == 0) {
                                null
                            } else {
                                source.readLong()
                            },
                        )

                    override fun newArray(size: Int): Array<VodMediaExternalVideoInput?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * This is a VOD input keyed by VodVersionVideoId. It uses the same id, flag and long layout as
     * the other VOD inputs.
     */
    data class VodVersionVideoInput(
        val episodeId: VideoId.VodVersionVideoId,
        override var initialPositionRequestMs: Long? = null,
    ) : VideoInput(episodeId, MediaType.VOD, initialPositionRequestMs) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            episodeId.writeToParcel(dest, flags)
            initialPositionRequestMs?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VodVersionVideoInput> =
                object : Parcelable.Creator<VodVersionVideoInput> {
                    override fun createFromParcel(source: Parcel): VodVersionVideoInput =
                        VodVersionVideoInput(
                            VideoId.VodVersionVideoId.CREATOR.createFromParcel(source),
                            if (source.readInt() == 0) {
                                null
                            } else {
                                source.readLong()
                            },
                        )

                    override fun newArray(size: Int): Array<VodVersionVideoInput?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * This input also carries startsAt and endsAt as plain strings, which are written between the
     * id and the position flag.
     */
    data class LiveVideoIndex(
        val liveVideoIndex: VideoId.LiveVideoIndex,
        val startsAt: String,
        val endsAt: String,
        override var initialPositionRequestMs: Long? = null,
    ) : VideoInput(liveVideoIndex, MediaType.VOD, initialPositionRequestMs) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            liveVideoIndex.writeToParcel(dest, flags)
            // Both strings come after the id and before the flag. The creator reads them in the
            // same order with !!, which holds because these properties are non-null Strings and so
            // are never written as null.
            dest.writeString(startsAt)
            dest.writeString(endsAt)
            initialPositionRequestMs?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LiveVideoIndex> =
                object : Parcelable.Creator<LiveVideoIndex> {
                    override fun createFromParcel(source: Parcel): LiveVideoIndex =
                        LiveVideoIndex(
                            VideoId.LiveVideoIndex.CREATOR.createFromParcel(source),
                            source.readString()!!,
                            source.readString()!!,
                            if (source.readInt() == 0) null else source.readLong(),
                        )

                    override fun newArray(size: Int): Array<LiveVideoIndex?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * This is a LIVE input keyed by LiveVideoId, with only the id and the optional position in its
     * parcel.
     */
    data class LiveStreamVideoInput(
        val liveStreamId: VideoId.LiveVideoId,
        override var initialPositionRequestMs: Long? = null,
    ) : VideoInput(liveStreamId, MediaType.LIVE, initialPositionRequestMs) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            liveStreamId.writeToParcel(dest, flags)
            initialPositionRequestMs?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LiveStreamVideoInput> =
                object : Parcelable.Creator<LiveStreamVideoInput> {
                    override fun createFromParcel(source: Parcel): LiveStreamVideoInput =
                        LiveStreamVideoInput(
                            VideoId.LiveVideoId.CREATOR.createFromParcel(source),
                            if (source.readInt() == 0) null else source.readLong(),
                        )

                    override fun newArray(size: Int): Array<LiveStreamVideoInput?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * This is a LIVE input that carries liveStreamUrl next to its PotemkinLiveVideoId.
     */
    data class PotemkinLiveStreamVideoInput(
        val liveStreamId: VideoId.PotemkinLiveVideoId,
        val liveStreamUrl: String,
        override var initialPositionRequestMs: Long? = null,
    ) : VideoInput(liveStreamId, MediaType.LIVE, initialPositionRequestMs) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            liveStreamId.writeToParcel(dest, flags)
            // The URL sits between the id and the flag. The creator reads it with !! in the same
            // position.
            dest.writeString(liveStreamUrl)
            initialPositionRequestMs?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PotemkinLiveStreamVideoInput> =
                object : Parcelable.Creator<PotemkinLiveStreamVideoInput> {
                    override fun createFromParcel(source: Parcel): PotemkinLiveStreamVideoInput =
                        PotemkinLiveStreamVideoInput(
                            VideoId.PotemkinLiveVideoId.CREATOR.createFromParcel(source),
                            source.readString()!!,
                            if (source.readInt() == 0) null else source.readLong(),
                        )

                    override fun newArray(size: Int): Array<PotemkinLiveStreamVideoInput?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * This is a TIMESHIFT input. Its parcel layout is the same as LiveStreamVideoInput's: the id,
     * the flag and the optional long.
     */
    data class TimeShiftVideoInput(
        val timeshiftId: VideoId.TimeshiftStreamId,
        override var initialPositionRequestMs: Long? = null,
    ) : VideoInput(timeshiftId, MediaType.TIMESHIFT, initialPositionRequestMs) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            timeshiftId.writeToParcel(dest, flags)
            initialPositionRequestMs?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TimeShiftVideoInput> =
                object : Parcelable.Creator<TimeShiftVideoInput> {
                    override fun createFromParcel(source: Parcel): TimeShiftVideoInput =
                        TimeShiftVideoInput(
                            VideoId.TimeshiftStreamId.CREATOR.createFromParcel(source),
                            if (source.readInt() == 0) null else source.readLong(),
                        )

                    override fun newArray(size: Int): Array<TimeShiftVideoInput?> = arrayOfNulls(size)
                }
        }
    }
}

/**
 * This sets the position on the receiver itself and returns that same instance, typed as T so
 * chained calls keep the subclass type. Passing null clears any earlier request. Every holder of
 * the reference sees the change, and because the field takes part in data-class equality, equals
 * and hashCode change with it.
 */
fun <T : VideoInput> T.withInitialPosition(positionMs: Long?): T {
    this.initialPositionRequestMs = positionMs
    return this
}

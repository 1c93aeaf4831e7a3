/*
 * Models the kinds of video the player can open as a closed set of Parcelable ids, each holding an
 * id string and an optional title. Each subtype turns itself into its matching VideoInput through
 * the videoInput getter, which builds a new input on every read. Each subtype writes its own
 * fields to a Parcel by hand and reads them back in the same order in its CREATOR, so the write
 * and read sequences must change together. LiveVideoIndex also carries start and end strings, and
 * PotemkinLiveVideoId carries a stream URL instead of parceling an id.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain.model

import android.os.Parcel
import android.os.Parcelable

import eu.inmite.prj.ct.ct24.android.features.player.presentation.VideoInput

/**
 * Subtypes pass only id to this constructor and override title themselves, so the title read
 * through a VideoId reference comes from the subtype's own property.
 */
sealed class VideoId(
    open val id: String,
    open val title: String? = null,
) : Parcelable {

    abstract val videoInput: VideoInput

    /**
     * Only this subtype is a data class, so two instances with the same id and title compare
     * equal; the other subtypes keep identity equality.
     */
    data class VodIndexVideoId(
        override val id: String,
        override val title: String? = null,
    ) : VideoId(id) {
        override val videoInput: VideoInput get() = VideoInput.VodIndexVideoInput(this)

        /**
         * Returns 0 because no file descriptors are written to the parcel.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
         * up when it rebuilds this class from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<VodIndexVideoId> {
            override fun createFromParcel(parcel: Parcel): VodIndexVideoId {
                // Reads follow the write order of id then title; the !! makes a parcel holding a
                // null id throw NullPointerException rather than build an instance.
                return VodIndexVideoId(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<VodIndexVideoId?> {
                return arrayOfNulls(size)
            }
        }
    }

    class VodVersionVideoId(
        override val id: String,
        override val title: String? = null,
    ) : VideoId(id) {
        override val videoInput: VideoInput get() = VideoInput.VodVersionVideoInput(this)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<VodVersionVideoId> {
            override fun createFromParcel(parcel: Parcel): VodVersionVideoId {
                return VodVersionVideoId(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<VodVersionVideoId?> {
                return arrayOfNulls(size)
            }
        }
    }

    class LiveVideoId(
        override val id: String,
        override val title: String? = null,
    ) : VideoId(id) {
        override val videoInput: VideoInput get() = VideoInput.LiveStreamVideoInput(this)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<LiveVideoId> {
            override fun createFromParcel(parcel: Parcel): LiveVideoId {
                return LiveVideoId(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<LiveVideoId?> {
                return arrayOfNulls(size)
            }
        }
    }

    class TimeshiftStreamId(
        override val id: String,
        override val title: String? = null,
    ) : VideoId(id) {
        /**
         * Uses the same parcel layout as the other single-id subtypes: id, then the nullable
         * title.
         */
        override val videoInput: VideoInput get() = VideoInput.TimeShiftVideoInput(this)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<TimeshiftStreamId> {
            override fun createFromParcel(parcel: Parcel): TimeshiftStreamId {
                return TimeshiftStreamId(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<TimeshiftStreamId?> {
                return arrayOfNulls(size)
            }
        }
    }

    class VodMediaExternalVideoId(
        override val id: String,
        override val title: String? = null,
    ) : VideoId(id) {
        override val videoInput: VideoInput get() = VideoInput.VodMediaExternalVideoInput(this)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<VodMediaExternalVideoId> {
            override fun createFromParcel(parcel: Parcel): VodMediaExternalVideoId {
                return VodMediaExternalVideoId(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<VodMediaExternalVideoId?> {
                return arrayOfNulls(size)
            }
        }
    }

    class LiveVideoIndex(
        override val id: String,
        override val title: String? = null,
        val startsAt: String,
        val endsAt: String,
    ) : VideoId(id) {
        /**
         * The start and end strings are handed to the input unchanged, alongside this object.
         */
        override val videoInput: VideoInput get() = VideoInput.LiveVideoIndex(this, startsAt, endsAt)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            // startsAt and endsAt come after title, so the parcel holds id, title, startsAt,
            // endsAt; both are read back with !!, so a null in either slot throws.
            dest.writeString(startsAt)
            dest.writeString(endsAt)
        }

        companion object CREATOR : Parcelable.Creator<LiveVideoIndex> {
            override fun createFromParcel(parcel: Parcel): LiveVideoIndex {
                return LiveVideoIndex(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LiveVideoIndex?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Always identifies itself with the fixed "CH_24" channel id; the stream comes from liveStreamUrl.
    class PotemkinLiveVideoId(
        val liveStreamUrl: String,
        override val title: String? = null,
    ) : VideoId("CH_24") {
        /**
         * The URL is passed to the input alongside this object, because id here never varies.
         */
        override val videoInput: VideoInput get() = VideoInput.PotemkinLiveStreamVideoInput(this, liveStreamUrl)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The fixed id is not written; the parcel holds only liveStreamUrl then title, and
            // createFromParcel gets the id back through the constructor.
            dest.writeString(liveStreamUrl)
            dest.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<PotemkinLiveVideoId> {
            override fun createFromParcel(parcel: Parcel): PotemkinLiveVideoId {
                return PotemkinLiveVideoId(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<PotemkinLiveVideoId?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Describes one playback segment by start time, duration, title and optional image, and makes it
 * Parcelable.
 */
package cz.alvivel.ivysilani.player.domain

import android.os.Parcel
import android.os.Parcelable

data class PlaybackSegment(
    val startTime: Long,
    val duration: Long,
    val title: String,
    val imageUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the argument order in createFromParcel, and PlaybackMetadata
     * writes its segments inline through this method.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startTime)
        dest.writeLong(duration)
        dest.writeString(title)
        dest.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaybackSegment> = object : Parcelable.Creator<PlaybackSegment> {
            override fun createFromParcel(parcel: Parcel): PlaybackSegment {
                // The title is asserted non-null, matching the non-null title field.
                return PlaybackSegment(parcel.readLong(), parcel.readLong(), parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<PlaybackSegment?> {
                return arrayOfNulls(size)
            }
        }
    }
}

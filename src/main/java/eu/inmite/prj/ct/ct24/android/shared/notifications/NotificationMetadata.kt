/*
 * Carries one received notification's fields and writes them by hand into a Parcel so they can
 * travel as an intent extra. writeToParcel and createFromParcel must keep the same field order, or
 * values land in the wrong properties.
 */
package eu.inmite.prj.ct.ct24.android.shared.notifications

import android.os.Parcel
import android.os.Parcelable

data class NotificationMetadata(
    val id: String?,
    val body: String?,
    val title: String?,
    val appLink: String,
    val topic: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(body)
        dest.writeString(title)
        dest.writeString(appLink)
        dest.writeString(topic)
    }

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<NotificationMetadata> {
        override fun createFromParcel(parcel: Parcel): NotificationMetadata {
            return NotificationMetadata(
                id = parcel.readString(),
                body = parcel.readString(),
                title = parcel.readString(),
                appLink = parcel.readString()!!,
                topic = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotificationMetadata?> {
            return arrayOfNulls(size)
        }
    }
}

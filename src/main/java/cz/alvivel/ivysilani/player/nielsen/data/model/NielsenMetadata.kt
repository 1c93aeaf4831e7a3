package cz.alvivel.ivysilani.player.nielsen.data.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

open class NielsenMetadata : Parcelable {
    /**
     * Subclasses must override this; the base getter always throws.
     */
    open val metadataJson: JSONObject
        get() = throw NotImplementedError()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker int is written; subclass fields are not stored.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<NielsenMetadata> {
        override fun createFromParcel(parcel: Parcel): NielsenMetadata {
            parcel.readInt()
            // Always a plain base instance, whose metadataJson throws.
            return NielsenMetadata()
        }

        override fun newArray(size: Int): Array<NielsenMetadata?> {
            return arrayOfNulls(size)
        }
    }
}

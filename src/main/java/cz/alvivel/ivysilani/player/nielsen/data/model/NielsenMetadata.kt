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
        // Only a marker int is written; each subclass writes its own fields.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<NielsenMetadata> {
        override fun createFromParcel(parcel: Parcel): NielsenMetadata {
            parcel.readInt()
            // A plain base instance, whose metadataJson throws; subclasses have their own CREATOR.
            return NielsenMetadata()
        }

        override fun newArray(size: Int): Array<NielsenMetadata?> {
            return arrayOfNulls(size)
        }
    }
}

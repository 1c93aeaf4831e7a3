/*
 * Holds descriptive metadata of a played content item for AdScript. It turns that metadata into an
 * AdScriptDataObject keyed by AdScript field names, and passes it between components as a
 * Parcelable. writeToParcel and Creator.createFromParcel share one fixed field order. The CREATOR
 * field is what Android reads to rebuild an instance from a Parcel.
 */
package cz.alvivel.ivysilani.player.adscript.model

import android.os.Parcel
import android.os.Parcelable
import com.nad.adscriptapiclient.AdScriptDataObject
import timber.log.Timber

class AdScriptContentMetadata(
    val live: Boolean,
    val assetid: String,
    val program: String,
    val title: String,
    val crossId: String,
    val channelId: String,
    val length: String,
    val attribute: String
) : AdScriptMetadata {
    override fun toJSONObjectWithLength(): AdScriptDataObject {
        val tmp = AdScriptDataObject()
        // An exception thrown while filling the object is logged, and the partly filled object is
        // still returned instead of the exception.
        try {
            tmp["assetId"] = this.assetid
            // The type is fixed to content here, unlike AdScriptPegiMetadata, where the caller
            // supplies it.
            tmp["type"] = "content"
            tmp["program"] = this.program
            tmp["title"] = this.title
            tmp["crossId"] = this.crossId
            tmp["length"] = this.length
            tmp["livestream"] = this.live
            tmp["channelId"] = this.channelId
            tmp["attribute"] = this.attribute
        } catch (ex: Exception) {
            Timber.e(ex, "toJSONObject ")
        }
        return tmp
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as 1 or 0 and read back with != 0. The string order below must match
        // the argument order in createFromParcel exactly.
        dest.writeInt(if (live) 1 else 0)
        dest.writeString(assetid)
        dest.writeString(program)
        dest.writeString(title)
        dest.writeString(crossId)
        dest.writeString(channelId)
        dest.writeString(length)
        dest.writeString(attribute)
    }

    class Creator : Parcelable.Creator<AdScriptContentMetadata> {
        override fun createFromParcel(parcel: Parcel): AdScriptContentMetadata {
            // Each readString()!! throws if a slot holds null. writeToParcel only writes the
            // non-null constructor properties, so parcels written by this class satisfy it.
            return AdScriptContentMetadata(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdScriptContentMetadata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdScriptContentMetadata> = Creator()
    }
}

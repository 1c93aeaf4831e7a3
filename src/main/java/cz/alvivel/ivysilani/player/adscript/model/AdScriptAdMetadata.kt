/*
 * Carries an ad-type AdScript metadata object with no fields of its own through Android Parcels,
 * next to the other AdScriptMetadata kinds.
 */
package cz.alvivel.ivysilani.player.adscript.model

import android.os.Parcel
import android.os.Parcelable
import com.nad.adscriptapiclient.AdScriptDataObject

class AdScriptAdMetadata : AdScriptMetadata {
    override fun toJSONObjectWithLength(): AdScriptDataObject {
        TODO("Not yet implemented")
    }

    override fun describeContents() = 0
    /**
     * Writes one int, which Creator.createFromParcel reads and discards, so both sides must stay
     * in step to keep the parcel position aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    class Creator : Parcelable.Creator<AdScriptAdMetadata> {
        override fun createFromParcel(parcel: Parcel): AdScriptAdMetadata {
            parcel.readInt()
            return AdScriptAdMetadata()
        }

        override fun newArray(size: Int): Array<AdScriptAdMetadata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdScriptAdMetadata> = Creator()
    }
}

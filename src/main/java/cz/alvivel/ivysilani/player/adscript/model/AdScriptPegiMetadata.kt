/*
 * Holds six caller-supplied strings as AdScript metadata and converts them to an
 * AdScriptDataObject. It can also pass them through a Parcel. The Parcel layout is the six strings
 * in constructor order, written by writeToParcel and read back in the same order by Creator.
 */
package cz.alvivel.ivysilani.player.adscript.model

import android.os.Parcel
import android.os.Parcelable
import com.nad.adscriptapiclient.AdScriptDataObject
import timber.log.Timber

class AdScriptPegiMetadata(
    val assetId: String,
    val type: String,
    val length: String,
    val title: String,
    val asmea: String,
    val attribute: String
) : AdScriptMetadata {
    override fun toJSONObjectWithLength(): AdScriptDataObject {
        val tmp = AdScriptDataObject()
        // A failure while setting keys is logged, and the object built so far is returned.
        try {
            tmp["assetId"] = this.assetId
            tmp["type"] = this.type
            tmp["length"] = this.length
            tmp["title"] = this.title
            tmp["asmea"] = this.asmea
            tmp["attribute"] = this.attribute
        } catch (ex: Exception) {
            Timber.e(ex, "toJSONObject ")
        }
        return tmp
    }

    override fun describeContents() = 0
    /**
     * No flag precedes the strings here. Because every field is a string, reordering these writes
     * without changing createFromParcel would swap values such as title and asmea without any
     * error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(assetId)
        dest.writeString(type)
        dest.writeString(length)
        dest.writeString(title)
        dest.writeString(asmea)
        dest.writeString(attribute)
    }

    class Creator : Parcelable.Creator<AdScriptPegiMetadata> {
        /**
         * Each !! throws on a null slot, which writeToParcel does not produce because all
         * properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): AdScriptPegiMetadata {
            return AdScriptPegiMetadata(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdScriptPegiMetadata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdScriptPegiMetadata> = Creator()
    }
}

package cz.alvivel.ivysilani.player.adscript.model

import android.os.Parcelable
import com.nad.adscriptapiclient.AdScriptDataObject

/**
 * AdScript metadata of one playlist item.
 */
interface AdScriptMetadata : Parcelable {
    /**
     * The data pushed with each AdScript event, including the item's length.
     */
    fun toJSONObjectWithLength(): AdScriptDataObject
}

/*
 * Converts the saved-articles protobuf message to and from bytes for DataStore, which uses
 * defaultValue when nothing is stored, readFrom on load and writeTo on each update.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import eu.inmite.prj.ct.ct24.android.SavedArticlesProto.SavedArticles
import java.io.InputStream
import java.io.OutputStream

/**
 * Serializer for SavedArticles protobuf using DataStore.
 */
object SavedArticlesSerializer : Serializer<SavedArticles> {

    override val defaultValue: SavedArticles = SavedArticles.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): SavedArticles {
        try {
            return SavedArticles.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // DataStore's corruption handling reacts to CorruptionException, not to a raw protobuf
            // parse error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: SavedArticles, output: OutputStream) {
        t.writeTo(output)
    }
}

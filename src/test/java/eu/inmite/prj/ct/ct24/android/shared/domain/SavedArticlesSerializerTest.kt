/*
 * Round-trips a saved-articles message through the serializer's write and read, and checks how
 * empty and unparsable input are read.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain

import androidx.datastore.core.CorruptionException
import eu.inmite.prj.ct.ct24.android.SavedArticlesProto
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SavedArticlesSerializerTest {

    private fun article(id: String, saved: Long) =
        SavedArticlesProto.SavedArticle.newBuilder().setId(id).setDateSaved(saved).build()

    @Test
    fun `saved articles survive a write and a read`() = runBlocking {
        // Built from the default value, with articles added one by one and as a list, both
        // appended in order.
        val stored = SavedArticlesSerializer.defaultValue.toBuilder()
            .addArticles(article("42", 1_700_000_000_000))
            .addAllArticles(listOf(article("7", 5)))
            .build()
        val out = ByteArrayOutputStream()
        SavedArticlesSerializer.writeTo(stored, out)

        val read = SavedArticlesSerializer.readFrom(ByteArrayInputStream(out.toByteArray()))

        assertEquals(listOf("42" to 1_700_000_000_000L, "7" to 5L), read.articlesList.map { it.id to it.dateSaved })
        // Empty input reads as a message with no articles.
        assertTrue(SavedArticlesSerializer.readFrom(ByteArrayInputStream(ByteArray(0))).articlesList.isEmpty())
    }

    @Test(expected = CorruptionException::class)
    fun `bytes that are no saved-articles message are reported as corrupt`() {
        // These bytes do not parse as the message, and the serializer reports that as
        // CorruptionException.
        runBlocking { SavedArticlesSerializer.readFrom(ByteArrayInputStream(byteArrayOf(0x0a, 0x05, 0x01))) }
    }
}

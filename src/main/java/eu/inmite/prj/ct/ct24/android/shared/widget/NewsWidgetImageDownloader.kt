/*
 * Caches widget images in the app's cache directory. `downloadImage` fetches a URL over HTTP,
 * decodes the image and stores it as JPEG under a name built from the URL's hash; later calls
 * return that file. `cleanOldImages` deletes such files that are older than a given number of
 * days. Both functions find their files by the shared prefix.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.absoluteValue

class NewsWidgetImageDownloader {
    companion object {
        fun downloadImage(context: Context, imageUrl: String): File? {
            return try {
                // The same URL always maps to the same file name, so an existing file is returned
                // without any network access.
                val file = File(context.cacheDir, "${IMAGE_PREFIX}${imageUrl.hashCode().absoluteValue}.jpg")
                if (file.exists()) {
                    return file
                }
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val inputStream = connection.inputStream
                // A failed decode returns null, which is turned into an exception so the catch
                // below handles it.
                val bitmap = BitmapFactory.decodeStream(inputStream)
                    ?: throw IllegalStateException("Image could not be decoded: $imageUrl")
                val fileOutputStream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()

                file
            } catch (e: Exception) {
                // Any failure, such as a bad URL, a network error or a decode error, is logged and
                // yields null instead of throwing.
                Timber.e(e)
                null
            }
        }

        fun cleanOldImages(context: Context, daysThreshold: Int) {
            val cacheDir = context.cacheDir
            // Converts days to milliseconds; for example, 7 gives 7·24·60·60·1000 = 604800000.
            val oldFilesThreshold = daysThreshold * 24 * 60 * 60 * 1000L
            val currentTime = System.currentTimeMillis()

            // Selects only prefixed files whose last modification is older than the threshold; a
            // null listing is skipped by the safe call below.
            val oldFiles = cacheDir.listFiles { file ->
                file.name.startsWith(IMAGE_PREFIX) &&
                        (currentTime - file.lastModified()) > oldFilesThreshold
            }

            oldFiles?.forEach { file ->
                if (file.delete()) {
                    Timber.d("Deleted old image file: ${file.name}")
                } else {
                    Timber.e("Failed to delete old image file: ${file.name}")
                }
            }
        }
    }
}

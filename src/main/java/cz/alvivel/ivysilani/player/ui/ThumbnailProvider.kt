/*
 * Crops preview thumbnails out of sprite sheets. A playback position becomes a tile index, which
 * picks a numbered sheet image under baseUrl and a row and column inside its grid. The sheet is
 * then downloaded, decoded and cut on the IO dispatcher. getThumbnail numbers sheets in sequence
 * from the position plus an offset, while getLiveThumbnail names the sheet by an epoch second
 * counted back from the wall clock. Both methods share the constructor's grid shape and interval,
 * and both return null on any failure.
 */
package cz.alvivel.ivysilani.player.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * matrixWidth and matrixHeight are the columns and rows of tiles in each sheet. offset is added in
 * seconds, and a null offset counts as 0.
 */
class ThumbnailProvider(
    private val baseUrl: String,
    private val intervalSec: Int = 500,
    private val matrixWidth: Int = 10,
    private val matrixHeight: Int = 10,
    private val offset: Int? = 0
) {

    suspend fun getThumbnail(positionMs: Long): Bitmap? = withContext(Dispatchers.IO) {
        try {
            val width = matrixWidth
            val height = matrixHeight
            val elementsPerBitmap = width * height
            // With the default intervalSec of 500 this is 5000 ms per tile.
            val intervalMillis = intervalSec * 10

            // Example with the defaults and no offset: positionMs 123_000 gives 123_000 / 5000 =
            // 24, which lands in sheet 0 at local index 24, row 2, column 4.
            val globalIndex = ((positionMs + (offset ?: 0) * 1000) / intervalMillis).toInt()

            // Each sheet holds width * height tiles, so the tile index splits into a sheet number
            // and a position inside that sheet, filled row by row.
            val bitmapIndex = globalIndex / elementsPerBitmap
            val localIndex = globalIndex % elementsPerBitmap

            val row = localIndex / width
            val col = localIndex % width

            val imageUrl = "$baseUrl$bitmapIndex.jpg"

            // Any exception here or below, such as a failed download or bytes that do not decode,
            // is caught and turns into a null result.
            val imageBytes = imageUrl.downloadImageIfNeeded()
            val originalBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

            // Calculate the size of each tile (assuming bitmap is a grid)
            val tileWidth = originalBitmap.width / width
            // Integer division drops any leftover pixels at the right and bottom edges of the
            // sheet.
            val tileHeight = originalBitmap.height / height

            // Crop the target tile
            val tileBitmap = Bitmap.createBitmap(
                originalBitmap,
                col * tileWidth,
                row * tileHeight,
                tileWidth,
                tileHeight
            )

            return@withContext tileBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }

    suspend fun getLiveThumbnail(positionMs: Long): Bitmap? = withContext(Dispatchers.IO) {

        try {
            val width = matrixWidth
            val height = matrixHeight
            val elementsPerBitmap = width * height
            val intervalMillis = intervalSec * 10

            // Only the tile's position inside the grid comes from positionMs; the sheet itself is
            // chosen by timestamp below.
            val globalIndex = (positionMs / intervalMillis).toInt()

            val localIndex = globalIndex % elementsPerBitmap

            val row = localIndex / width
            val col = localIndex % width

            // Live thumbnails are named by epoch second, shifted back by the timeshift window
            val timeshiftWindow = Duration.ofHours(3).plusMinutes(3)
            val now = ZonedDateTime.now(ZoneId.systemDefault())
            // The timestamp is the current time minus 3 h 3 min, plus the position, so position 0
            // maps to the start of that window.
            val timestamp = now.minus(timeshiftWindow)
                .plusNanos(positionMs * 1_000_000)
                .toEpochSecond()

            // Round to the nearest thumbnail interval
            val bitmapIndex = (intervalSec / 2 + timestamp) / intervalSec * intervalSec

            val imageUrl = "$baseUrl$bitmapIndex.jpg"

            val imageBytes = imageUrl.downloadImageIfNeeded()
            val originalBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

            // Calculate the size of each tile (assuming bitmap is a grid)
            val tileWidth = originalBitmap.width / width
            val tileHeight = originalBitmap.height / height

            // Crop the target tile
            val tileBitmap = Bitmap.createBitmap(
                originalBitmap,
                col * tileWidth,
                row * tileHeight,
                tileWidth,
                tileHeight
            )

            return@withContext tileBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }
}

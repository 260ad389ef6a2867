/*
 * Derives colors, an aspect ratio and compressed copies from photo files for the PhotoFileHelper
 * contract. Files are decoded with BitmapFactory, and colors are picked with the AndroidX Palette
 * library. fromBitmap samples part of the image, then fromPalette keeps the dominant swatch unless
 * it is near white or black. Compression is delegated unchanged to PhotoCompressorImpl, and the
 * object keeps no mutable state.
 */
package app.ixbetro.component

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.palette.graphics.Palette
import java.io.File
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.PhotoCompressor
import org.welvitra.diary.core.data.repository.ExifInfo
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.extensionFunction.logException
import utils.tryOrNull

object PhotoFileHelperImpl: PhotoFileHelper {
    private const val WHITE_MIN_LIGHTNESS = 0.90f
    private const val BLACK_MAX_LIGHTNESS = 0.08f
    /**
     * The dominant swatch still wins when its population is more than this many times the chosen
     * swatch's; for example, 500 against 150 gives 3.33, so the dominant swatch is kept.
     */
    private const val POPULATION_FRACTION_FOR_WHITE_OR_BLACK = 2.5f

    private val photoCompressor: PhotoCompressor = PhotoCompressorImpl

    override suspend fun extractSwatch(file: File): Color? {
        // decodeFile returns null for an unreadable or non-image file, which makes the result
        // null.
        BitmapFactory.decodeFile(file.path)?.let {
            return fromBitmap(it)
        } ?:
        return null
    }

    override fun getRatio(file: File, exif: ExifInfo?): Float? {
        return try {
            val options = BitmapFactory.Options().apply {
                // Only the dimensions are read and no pixel memory is allocated; if decoding
                // fails, outWidth and outHeight stay non-positive and the next check returns null.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(file.absolutePath, options)
            if (options.outWidth <= 0 || options.outHeight <= 0) return null
            val degree = exif?.rotationDegree ?: 0
            // A 90 or 270 degree rotation swaps the sides, so a stored 4000x3000 image gives
            // 3000/4000 = 0.75.
            if (degree == 90 || degree == 270) {
                options.outHeight.toFloat() / options.outWidth
            } else {
                options.outWidth.toFloat() / options.outHeight
            }
        } catch (e: Exception) {
            logException(e)
            null
        }
    }


    fun fromBitmap(bitmap: Bitmap): Color {

        // The region is x 0 to width/2 and y height/4 to height/2, so a 1000x800 bitmap is sampled
        // over x 0–500 and y 200–400. Clearing the filters keeps near-white and near-black
        // swatches.
        val palette = Palette.from(bitmap).setRegion(0, bitmap.height/4, bitmap.width/2, bitmap.height/2)
                .clearFilters().generate()
        return fromPalette(palette)
    }

    fun fromPalette(palette: Palette): Color {
        // With no dominant swatch, rgb -1 (opaque white, 0xFFFFFFFF) is returned.
        val dominantSwatch = palette.dominantSwatch ?: return Palette.Swatch(-1, 0).toColor()


        val hslArray = dominantSwatch.hsl
        if (!isWhiteOrBlack(hslArray)) {
            return dominantSwatch.toColor()
        }

        // Find a swatch which is suitable and the most populus (and is not the dominant swatch)
        var targetSwatch: Palette.Swatch? = null
        var maxPopulation = -1f

        for (possible in palette.swatches) {
            // Identity comparison skips the dominant swatch, and the population test runs before
            // the HSL lookup.
            if (possible !== dominantSwatch && possible.population > maxPopulation) {
                val hsl = possible.hsl
                if (!isWhiteOrBlack(hsl)) {
                    maxPopulation = possible.population.toFloat()
                    targetSwatch = possible
                }
            }
        }

        // We didn't find a suitable swatch, so we'll use the dominant one
        if (targetSwatch == null) {
            return dominantSwatch.toColor()
        }

        // If the dominant swatch outnumbers the found one by more than the threshold, use the
        // dominant
        return if (dominantSwatch.population / maxPopulation > POPULATION_FRACTION_FOR_WHITE_OR_BLACK) {
            dominantSwatch.toColor()
        } else targetSwatch.toColor()

    }

    override suspend fun extractColors(file: File): List<Color> {
        return tryOrNull {

            val bitmap = BitmapFactory.decodeFile(file.path)
            // At most six swatches are generated; if the block yields null, an empty list is
            // returned.
            val palette = Palette.from(bitmap).maximumColorCount(6)
                    .clearFilters().generate()
            palette.swatches.map { it.rgb }.map { Color.fromAndroidInt(it) }
        } ?: listOf()
    }

    override suspend fun compress(photoFile: File, toFile: File, maxWidth: Int, quality: Int): File {
        return photoCompressor.compress(photoFile, toFile, maxWidth, quality)
    }

    override suspend fun compressTiny(photoFile: File, toFile: File): File {
        return photoCompressor.compressTiny(photoFile, toFile)
    }

    private fun isWhiteOrBlack(hslColor: FloatArray): Boolean {
        return isBlack(hslColor) || isWhite(hslColor)
    }

    private fun isBlack(hslColor: FloatArray): Boolean {
        // Index 2 of the HSL array is lightness, in the range 0 to 1.
        return hslColor[2] <= BLACK_MAX_LIGHTNESS
    }

    private fun isWhite(hslColor: FloatArray): Boolean {
        return hslColor[2] >= WHITE_MIN_LIGHTNESS
    }

    private fun Palette.Swatch.toColor(): Color {
        return Color.fromAndroidInt(rgb)
    }

}

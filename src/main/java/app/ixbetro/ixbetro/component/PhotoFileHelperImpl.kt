/*
 * Pulls colour and shape data out of image files and passes compression on to PhotoCompressorImpl.
 * For colour, extractSwatch decodes the file, fromBitmap builds a Palette from part of the image,
 * and fromPalette picks one swatch using the HSL lightness thresholds below. extractColors returns
 * up to six raw palette colours instead. getRatio reads only the image bounds and swaps them for
 * rotated photos.
 */
package app.ixbetro.ixbetro.component

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.palette.graphics.Palette
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.blockingGet
import com.badoo.reaktive.maybe.maybeFromFunction
import java.io.File
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.PhotoCompressor
import org.welvitra.diary.core.data.repository.ExifInfo
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.extensionFunction.logException
import utils.tryOrNull

object PhotoFileHelperImpl: PhotoFileHelper {

    /**
     * Lightness cut-offs on the 0 to 1 HSL lightness scale: at or below BLACK_MAX_LIGHTNESS a
     * swatch counts as black, and at or above WHITE_MIN_LIGHTNESS it counts as white.
     */
    private const val BLACK_MAX_LIGHTNESS = 0.08f
    private const val WHITE_MIN_LIGHTNESS = 0.9f
    /**
     * For example, a near-white dominant swatch of population 500 against a colourful one of 150
     * gives 3.33, above 2.5, so the dominant swatch stays. At 250 the ratio is 2.0, so the
     * colourful swatch wins.
     */
    internal const val POPULATION_FRACTION_FOR_WHITE_OR_BLACK = 2.5f

    private val photoCompressor: PhotoCompressor = PhotoCompressorImpl

    override suspend fun extractSwatch(file: File): Color? {
        // An undecodable file gives a null bitmap and so null.
        val bitmap = BitmapFactory.decodeFile(file.path)
        bitmap?.let {
            // fromPalette always produces a colour, so blockingGet returns it here, blocking the
            // calling coroutine's thread until then.
            return fromBitmap(it).blockingGet()
        }
        return null
    }

    /**
     * With rotation 90 or 270 the stored width and height are swapped. For example, a 4000x3000
     * image with rotation 90 gives 3000/4000 = 0.75. A null exif counts as no rotation.
     */
    override fun getRatio(file: File, exif: ExifInfo?): Float? {
        return try {
            val options = BitmapFactory.Options().apply {
                // Only the dimensions are read into options, so no pixel memory is allocated.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(file.absolutePath, options)
            // Non-positive bounds mean the file was not read as an image, so there is no ratio.
            if (options.outWidth <= 0 || options.outHeight <= 0) return null
            val orientation = exif?.rotationDegree ?: 0
            return when (orientation) {
                90, 270 ->
                    options.outHeight.toFloat() / options.outWidth.toFloat()
                else ->
                    options.outWidth.toFloat() / options.outHeight.toFloat()
            }
        } catch (e: Exception) {
            logException(e)
            null
        }
    }

    /**
     * The region runs from x 0 to width/2 and from y height/4 to height/2. On a 1000x800 bitmap
     * that is x 0 to 500 and y 200 to 400. clearFilters keeps near-white and near-black swatches,
     * which fromPalette then handles itself.
     */
    fun fromBitmap(bitmap: Bitmap): Maybe<Color> = fromPalette(
        Palette.from(bitmap)
            .setRegion(0, bitmap.height/4, bitmap.width/2, bitmap.height/2)
            .clearFilters()
            .generate()
    )

    // Prefers the dominant swatch unless it is near white/black and a colourful swatch is populous enough
    fun fromPalette(palette: Palette): Maybe<Color> = maybeFromFunction {
        val dominantSwatch = palette.dominantSwatch
        if (dominantSwatch != null) {
            if (!isWhiteOrBlack(dominantSwatch.hsl)) {
                dominantSwatch.toColor()
            } else {
                var largetPopulationNonWhiteBlacklCanditate: Palette.Swatch? = null
                // It starts at -1, so the first swatch that qualifies always becomes the
                // candidate. Later ones replace it only with a strictly larger population.
                var largestPopulation = -1f
                for (swatch in palette.swatches) {
                    if (swatch != dominantSwatch && !isWhiteOrBlack(swatch.hsl) && swatch.population > largestPopulation) {
                        largestPopulation = swatch.population.toFloat()

                        largetPopulationNonWhiteBlacklCanditate = swatch
                    }
                }

                if (largetPopulationNonWhiteBlacklCanditate == null)
                    dominantSwatch.toColor()
                else {
                    if (dominantSwatch.population.toFloat() / largestPopulation > POPULATION_FRACTION_FOR_WHITE_OR_BLACK)
                        dominantSwatch.toColor()
                    else
                        largetPopulationNonWhiteBlacklCanditate.toColor()
                }

            }
        } else {
            // With no dominant swatch, a fixed swatch with rgb -1 and population 0 is used, so a
            // colour is still emitted.
            Palette.Swatch(-1, 0).toColor()
        }
    }

    /**
     * Asks for at most six colours with filters cleared. Whenever tryOrNull returns null, the
     * result is an empty list.
     */
    override suspend fun extractColors(file: File): List<Color> = run {
        tryOrNull {
            Palette.from(BitmapFactory.decodeFile(file.path)).maximumColorCount(6).clearFilters().generate()
                .swatches.map { it.rgb }.map { Color.fromAndroidInt(it) }
        } ?: emptyList()
    }

    override suspend fun compress(photoFile: File, toFile: File, maxWidth: Int, quality: Int): File =
        photoCompressor.compress(photoFile, toFile, maxWidth, quality)

    override suspend fun compressTiny(photoFile: File, toFile: File): File = photoCompressor.compressTiny(photoFile, toFile)

    /**
     * Index 2 of the Palette HSL array is lightness, which is the only component these checks look
     * at.
     */
    internal fun isWhiteOrBlack(hsl: FloatArray): Boolean = isBlack(hsl) || isWhite(hsl)

    private fun isBlack(hslColor: FloatArray): Boolean {
        return hslColor[2] <= BLACK_MAX_LIGHTNESS
    }
    private fun isWhite(hslColor: FloatArray): Boolean {
        return hslColor[2] >= WHITE_MIN_LIGHTNESS
    }
    /**
     * Converts the swatch's packed Android RGB int into the app's Color type.
     */
    internal fun Palette.Swatch.toColor(): Color {
        return Color.fromAndroidInt(this.rgb)
    }
}

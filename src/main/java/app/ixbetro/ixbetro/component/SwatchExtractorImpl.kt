/*
 * Picks one representative color from an image with AndroidX Palette, lists a few palette colors,
 * and reads an image's aspect ratio. fromFile decodes the file and hands the bitmap to fromBitmap,
 * which samples only one region and passes the palette to fromPalette. fromPalette prefers the
 * dominant swatch, but swaps in the most populous swatch that is neither near-black nor near-white
 * when the dominant one is. The selection and color extraction run inside Reaktive Maybe and
 * Single builders, while fromBitmap generates its palette as soon as it is called.
 */
package app.ixbetro.ixbetro.component

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.palette.graphics.Palette
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybeFromFunction
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import java.io.File
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.repository.ExifInfo
import org.welvitra.diary.core.data.repository.SwatchExtractor
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge

object SwatchExtractorImpl : SwatchExtractor {
    /**
     * Thresholds apply to the lightness component of Palette's HSL array on a 0 to 1 scale: at or
     * below 0.08 counts as black, at or above 0.9 as white.
     */
    private var BLACK_MAX_LIGHTNESS = 0.08f
    private var WHITE_MIN_LIGHTNESS = 0.9f
    /**
     * Dominant-to-second population ratio above which a black or white dominant swatch is still
     * kept.
     */
    private var POPULATION_FRACTION_FOR_WHITE_OR_BLACK = 2.5f

    private fun isBlack(hslColor: FloatArray): Boolean {
        return hslColor[2] <= BLACK_MAX_LIGHTNESS
    }

    private fun isWhite(hslColor: FloatArray): Boolean {
        return hslColor[2] >= WHITE_MIN_LIGHTNESS
    }

    fun isWhiteOrBlack(hsl: FloatArray): Boolean {
        return isBlack(hsl) || isWhite(hsl)
    }


    fun toSwatch(swatch: Palette.Swatch): Swatch {
        return Swatch(
            color = Color.fromAndroidInt(swatch.rgb)
        )
    }

    override fun extractColors(file: File): Single<List<Color>> = singleFromFunction {
        val bitmap = BitmapFactory.decodeFile(file.path)
        // clearFilters drops Palette's default filter, so near-black and near-white colors can
        // appear among the at most six results.
        val palette = Palette.from(bitmap).maximumColorCount(6).clearFilters().generate()
        palette.swatches.map { it.rgb }.map { Color.fromAndroidInt(it) }
    }

    fun fromBitmap(bitmap: Bitmap): Maybe<Swatch> {
        val palette = Palette.from(bitmap)
                .setRegion(0, (bitmap.height/4), bitmap.width/2, (bitmap.height)/2)
                .clearFilters()
                .generate()
        return fromPalette(palette)
    }

    override fun fromFile(file: File): Maybe<Swatch> {
        val bitmap = BitmapFactory.decodeFile(file.path)
        return if (bitmap == null) maybeOfEmpty()
        else fromBitmap(bitmap)
    }

    fun fromPalette(palette: Palette): Maybe<Swatch> = maybeFromFunction {
            // With no dominant swatch, plain white with population 0 is returned.
            val dominantSwatch = palette.dominantSwatch ?: return@maybeFromFunction toSwatch(
                Palette.Swatch(
                    android.graphics.Color.WHITE,
                    0
                )
            )
            if (!isWhiteOrBlack(dominantSwatch.hsl)) return@maybeFromFunction toSwatch(dominantSwatch)

            var secondDominantSwatch: Palette.Swatch? = null
            var maxPopulation = -1F
            palette.swatches.forEach {
                // Reference comparison skips the dominant swatch itself; maxPopulation only rises
                // for swatches that pass the color check, so it ends equal to the chosen swatch's
                // population.
                if (it !== dominantSwatch && it.population > maxPopulation) {
                    if (!isWhiteOrBlack(it.hsl)) {
                        secondDominantSwatch = it
                        maxPopulation = it.population.toFloat()
                    }
                }
            }
            // if there is no second dominant swatch that is valid (neither black nor white) then the dominant swatch must be used
            if (secondDominantSwatch == null) return@maybeFromFunction toSwatch(dominantSwatch)

            // Example: dominant population 300 and second 100 give 3, above 2.5, so the dominant
            // stays; 200 against 100 gives 2, so the second is used.
            return@maybeFromFunction if (dominantSwatch.population / maxPopulation > POPULATION_FRACTION_FOR_WHITE_OR_BLACK) toSwatch(
                dominantSwatch
            )
            else toSwatch(secondDominantSwatch!!)

        }

    override fun fromSingleColor(color: Color): Swatch {
        // Population 0 is fine here; this Palette swatch is only logged.
        val swatch =  Palette.Swatch(color.toSolidColor().toAndroidInt(), 0)
        loge { "SwatchExtractorImpl fromSingleColor: $color \n${swatch.rgb}\n${color.toSolidColor()}"}
        return Swatch(
            color = color.toSolidColor()
        )
    }

    override fun getRatio(file: File, exif: ExifInfo): Float? {
        return try {
            val bitmapOptions = BitmapFactory.Options()
            // Only dimensions are read and no pixels are allocated; the call returns null but
            // fills outWidth and outHeight.
            bitmapOptions.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.absolutePath, bitmapOptions)
            // Non-positive dimensions mean the file could not be read as an image.
            if (bitmapOptions.outWidth <= 0 || bitmapOptions.outHeight <= 0) return null
            val rotation = exif?.rotationDegree ?: 0
            // A quarter turn swaps the axes: a 4000 by 3000 image rotated 90 degrees gives 0.75
            // instead of 1.33.
            return if (rotation == 90 || rotation == 270) {
                bitmapOptions.outHeight.toFloat() / bitmapOptions.outWidth.toFloat()
            } else {
                bitmapOptions.outWidth.toFloat() / bitmapOptions.outHeight.toFloat()
            }
        } catch (e: Exception) {
            logException(e)
            null
        }
    }

}

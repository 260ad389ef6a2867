/*
 * Turns image files and bitmaps into colors with the support Palette library. extractColors lists
 * up to six swatch colors, and getRatio reads only the image bounds to get an aspect ratio that
 * follows EXIF rotation. fromFile decodes a bitmap, fromBitmap builds a palette from one region of
 * it, and fromPalette picks a single representative swatch, steered by the shared lightness
 * thresholds.
 */
package org.welvitra.diary.android

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.support.v7.graphics.Palette
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.File
import org.welvitra.diary.appcore.component.ExifInfo
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.extensionFunction.logException

object SwatchExtractorImpl : SwatchExtractor {

    override fun extractColors(file: File): Single<List<Int>> {
        // Decoding and palette generation wait until subscription; clearFilters lets near-black
        // and near-white colors count among the six.
        return Single.fromCallable {
            val bitmap = BitmapFactory.decodeFile(file.path)
            val palette = Palette.from(bitmap)
                    .maximumColorCount(6)
                    .clearFilters()
                    .generate()
            palette.swatches.map { it.rgb }
        }

    }

    override fun getRatio(file: File, exif: ExifInfo?): Float? {
        return try {
            // Only dimensions are read; when the file cannot be decoded, outWidth and outHeight
            // stay negative and null is returned.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, options)
            if (options.outWidth < 0 || options.outHeight < 0) return null
            val rotationDegree = exif?.rotationDegree ?: 0
            // A 4000x3000 image rotated 90 degrees gives 3000/4000 = 0.75; unrotated it gives
            // about 1.33.
            if (rotationDegree == 90 || rotationDegree == 270) {
                options.outHeight.toFloat() / options.outWidth.toFloat()
            } else {
                options.outWidth.toFloat() / options.outHeight.toFloat()
            }
        } catch (e: Exception) {
            // Any failure is logged and reported as an unknown ratio.
            logException(e)
            null
        }
    }

    override fun fromSingleColor(color: Int): Swatch {
        return Swatch(org.welvitra.diary.appcore.entity.support.Color.fromAndroidInt(color))
    }

    override fun fromFile(file: File): Maybe<org.welvitra.diary.appcore.entity.support.Swatch> {
        // Decoding and palette generation run on the calling thread here; only the final selection
        // is deferred. An undecodable file gives an empty Maybe.
        val bitmap = BitmapFactory.decodeFile(file.path)
        return if (bitmap != null) fromBitmap(bitmap) else Maybe.empty()
    }

    fun fromBitmap(bitmap: Bitmap): Maybe<org.welvitra.diary.appcore.entity.support.Swatch> {
        // For an 800x1200 bitmap the sampled region is (0, 300, 400, 600): the left half, between
        // a quarter and a half of the height.
        val palette = Palette.from(bitmap)
                .setRegion(0, bitmap.height / 4, bitmap.width / 2, bitmap.height / 2)
                .clearFilters()
                .generate()
        return fromPalette(palette)
    }

    private fun toSwatch(swatch: Palette.Swatch): org.welvitra.diary.appcore.entity.support.Swatch {
        return Swatch(org.welvitra.diary.appcore.entity.support.Color.fromAndroidInt(swatch.rgb))
    }

    // Lightness bounds (HSL index 2) below/above which a color counts as black/white
    private var lowLightnessThreshold = .08f
    private var highLightnessThreshold = .9f
    private var POPULATION_FRACTION_FOR_WHITE_OR_BLACK = 2.5f

    private fun isBlack(fs: FloatArray): Boolean {
        // Both bounds are inclusive, so lightness exactly .08 is black.
        return fs[2] <= lowLightnessThreshold
    }


    private fun isWhite(fs: FloatArray): Boolean {
        return fs[2] >= highLightnessThreshold
    }

    fun fromPalette(palette: Palette): Maybe<org.welvitra.diary.appcore.entity.support.Swatch> {
        return Maybe.fromCallable {
            // With no dominant swatch, white with population 0 is returned, so this callable
            // yields a swatch.
            palette.dominantSwatch?.let { dominantSwatch ->
                if (isWhiteOrBlack(dominantSwatch.hsl).not()) {
                    toSwatch(dominantSwatch)
                } else {
                    // Dominant color is white or black: prefer the most populous colored swatch
                    // unless the dominant one outweighs it by the given fraction
                    var swatch: Palette.Swatch? = null
                    // Starting at -1 lets any colored swatch qualify; the loop keeps the most
                    // populous one other than the dominant swatch.
                    var cPopulation = -1f
                    palette.swatches.forEach {
                        if (it != dominantSwatch && it.population > cPopulation && !isWhiteOrBlack(it.hsl)) {
                            cPopulation = it.population.toFloat()
                            swatch = it
                        }
                    }
                    swatch?.let {
                        // A dominant white of 1000 against a colored 300 gives 3.33 > 2.5, so
                        // white stays; against 500 the ratio is 2.0 and the colored swatch wins.
                        if (dominantSwatch.population / cPopulation > POPULATION_FRACTION_FOR_WHITE_OR_BLACK) {
                            toSwatch(dominantSwatch)
                        } else {
                            toSwatch(it)
                        }
                    } ?: run {
                        // Every other swatch is black or white, so the dominant one is used.
                        toSwatch(dominantSwatch)
                    }
                }
            } ?: toSwatch(Palette.Swatch(Color.WHITE, 0))
        }
    }

    private fun isWhiteOrBlack(hsl: FloatArray): Boolean {
        return isBlack(hsl) || isWhite(hsl)
    }
}

/*
 * Picks a representative color, with text colors, from an image. Files are decoded to bitmaps, a
 * Palette is built from part of the bitmap without its default filters, and fromPalette chooses
 * between the dominant swatch and the most populous swatch that is neither near black nor near
 * white. extractColors instead returns the raw RGB values of up to six palette swatches.
 */
package org.welvitra.diary.entity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.support.v7.graphics.Palette
import io.reactivex.Single
import java.io.File

object SwatchExtractor {
    /**
     * These thresholds apply to HSL lightness, from 0 to 1: at most 0.08 counts as black, and at
     * least 0.9 counts as white.
     */
    private const val BLACK_MAX_LIGHTNESS = 0.08f
    private const val WHITE_MIN_LIGHTNESS = 0.9f
    /**
     * A black or white dominant swatch still wins when it outnumbers the best accent by more than
     * this factor.
     */
    private const val POPULATION_FRACTION_FOR_WHITE_OR_BLACK = 2.5f

    fun fromFile(file: File): Single<Swatch> {
        val bitmap = BitmapFactory.decodeFile(file.path)
                ?: return Single.error(IllegalArgumentException("Cannot decode image: ${file.path}"))
        return fromBitmap(bitmap)
    }

    fun fromBitmap(bitmap: Bitmap): Single<Swatch> {
        // Samples the left half, using rows from a quarter to half the height: a 400x800 bitmap
        // uses (0,200) to (200,400). Clearing filters keeps near-white and near-black colors,
        // which fromPalette then weighs itself.
        val palette = Palette.from(bitmap)
                .setRegion(0, bitmap.height / 4, bitmap.width / 2, bitmap.height / 2)
                .clearFilters()
                .generate()
        return fromPalette(palette)
    }

    fun fromPalette(palette: Palette): Single<Swatch> {
        return Single.fromCallable {
            val dominant = palette.dominantSwatch ?: return@fromCallable toSwatch(Palette.Swatch(-1, 0))
            if (!isWhiteOrBlack(dominant.hsl)) {
                toSwatch(dominant)
            } else {
                // Dominant color is too dark or too light: look for the most populated other swatch
                var accentSwatch: Palette.Swatch? = null
                var accentSwatchPopulation = -1.0f
                for (swatch in palette.swatches) {
                    if (swatch != dominant) {
                        if (swatch.population > accentSwatchPopulation) {
                            if (!isWhiteOrBlack(swatch.hsl)) {
                                accentSwatch = swatch
                                accentSwatchPopulation = swatch.population.toFloat()
                            }
                        }
                    }
                }
                if (accentSwatch != null) {
                    // For example, a dominant population of 300 against an accent of 100 gives
                    // 3.0, above 2.5, so the dominant stays; 200 against 100 picks the accent.
                    if (dominant.population / accentSwatchPopulation > POPULATION_FRACTION_FOR_WHITE_OR_BLACK) {
                        toSwatch(dominant)
                    } else {
                        toSwatch(accentSwatch)
                    }
                } else {
                    toSwatch(dominant)
                }
            }
        }

    }

    fun extractColors(file: File): Single<List<Int>> {
        return Single.fromCallable {
            val bitmap = BitmapFactory.decodeFile(file.path)
            val palette = Palette.from(bitmap)
                    .maximumColorCount(6)
                    .clearFilters()
                    .generate()
            palette.swatches.map {
                it.rgb
            }
        }
    }


    private fun isWhiteOrBlack(hsl: FloatArray): Boolean {
        return isBlack(hsl) || isWhite(hsl)
    }

    private fun isBlack(hsl: FloatArray): Boolean {
        return hsl[2] <= BLACK_MAX_LIGHTNESS
    }

    private fun isWhite(hsl: FloatArray): Boolean {
        return hsl[2] >= WHITE_MIN_LIGHTNESS
    }

    private fun toSwatch(swatch: Palette.Swatch): Swatch {
        return Swatch(swatch.rgb, swatch.titleTextColor, swatch.bodyTextColor)
    }

}

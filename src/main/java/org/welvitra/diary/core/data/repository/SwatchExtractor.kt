/*
 * Contract for building swatches from image files or a single color, listing a file's colors and
 * reading an aspect ratio with EXIF data.
 */
package org.welvitra.diary.core.data.repository

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.single.Single
import java.io.File
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch

interface SwatchExtractor {
    /**
     * Being a Maybe, the result may complete without any swatch.
     */
    fun fromFile(file: File): Maybe<Swatch>
    fun fromSingleColor(color: Color): Swatch
    fun getRatio(file: File, exif: ExifInfo): Float?
    fun extractColors(file: File): Single<List<Color>>
}

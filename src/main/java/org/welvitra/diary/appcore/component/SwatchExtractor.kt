/*
 * Derives colors and aspect ratio from image files. fromFile returns a Maybe, which can complete
 * without a Swatch, and extractColors returns a Single list. getRatio and fromSingleColor return
 * at once.
 */
package org.welvitra.diary.appcore.component

import io.reactivex.Maybe
import io.reactivex.Single
import java.io.File
import org.welvitra.diary.appcore.entity.support.Swatch

interface SwatchExtractor {
    fun fromFile(file: File): Maybe<Swatch>

    fun getRatio(file: File, exif: ExifInfo?): Float?

    fun fromSingleColor(color: Int): Swatch

    fun extractColors(file: File): Single<List<Int>>
}

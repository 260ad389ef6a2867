/*
 * Media for PDF output: a photo or a video, each with a local file and an optional ratio; videos
 * add a duration.
 */
package data.pdf

import com.soywiz.klock.DateTimeSpan
import java.io.File

sealed class PDFMedia(open val file: File, open val ratio: Double?) {
    data class Photo(
            override val file: File,
            override val ratio: Double?
    ) : PDFMedia(file, ratio)

    data class Video(
            override val file: File,
            val duration: DateTimeSpan,
            override val ratio: Double?
    ) : PDFMedia(file, ratio)
}

/*
 * Media attached to a PDF entry, either a photo or a video; both carry a file and an optional
 * ratio.
 */
package presentation.communication.renderData

sealed class RDPDFMedia (open val file: RDFile, open val ratio: Double?){
    data class Photo(
            override val file: RDFile,
            override val ratio: Double?
    ) : RDPDFMedia(file, ratio)
    /**
     * A video also carries its duration, held as an already formatted string.
     */
    data class Video (
            override val file: RDFile,
            val duration: String,
            override val ratio: Double?
    ) : RDPDFMedia(file, ratio)
}

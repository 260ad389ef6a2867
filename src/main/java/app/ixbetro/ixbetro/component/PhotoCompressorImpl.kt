/*
 * Compresses photos to JPEG through the Compressor library, using the application context from
 * getAppContext. Both methods write the result to the given destination file. compress takes its
 * size limit and quality from the caller, while compressTiny uses fixed small values.
 */
package app.ixbetro.ixbetro.component

import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import java.io.File
import org.welvitra.diary.core.component.PhotoCompressor
import org.welvitra.diary.utils.extensionFunction.getAppContext

/**
 * Compression runs as a coroutine, which returns the written file or fails with the compressor's
 * error.
 */
object PhotoCompressorImpl: PhotoCompressor {
    override suspend fun compress(
        photoFile: File,
        toFile: File,
        maxWidth: Int,
        quality: Int
    ): File = run {
        Compressor.compress(getAppContext(), photoFile) {
            // maxWidth is passed as both the width and the height limit, so the longer side is
            // bounded, not only the width.
            default(maxWidth, maxWidth, Bitmap.CompressFormat.JPEG, quality)
            destination(toFile)
        }
    }

    override suspend fun compressTiny(photoFile: File, toFile: File): File = run {
        Compressor.compress(getAppContext(), photoFile) {
            // Fixed limits of 200 by 200 at quality 60 give a small thumbnail-style file.
            default(200, 200, Bitmap.CompressFormat.JPEG, quality = 60)
            destination(toFile)
        }
    }
}

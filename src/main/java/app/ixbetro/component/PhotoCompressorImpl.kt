/*
 * Compresses photos to JPEG with the Compressor library. The output is written into the given
 * destination file, which is then returned. compress applies the caller's maxWidth to both width
 * and height and uses the caller's quality. compressTiny uses a fixed 200 by 200 limit at quality
 * 60.
 */
package app.ixbetro.component

import android.graphics.Bitmap

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination

import java.io.File

import org.welvitra.diary.core.component.PhotoCompressor
import org.welvitra.diary.utils.extensionFunction.appContext

object PhotoCompressorImpl: PhotoCompressor {
    override suspend fun compress(photoFile: File, toFile: File, maxWidth: Int, quality: Int): File {
        return Compressor.compress(appContext, photoFile) {
            default(width = maxWidth, height = maxWidth, format = Bitmap.CompressFormat.JPEG, quality = quality)
            destination(toFile)
        }
    }

    override suspend fun compressTiny(photoFile: File, toFile: File): File {
        return Compressor.compress(appContext, photoFile) {
            default(width = 200, height = 200, format = Bitmap.CompressFormat.JPEG, quality = 60)
            destination(toFile)
        }
    }
}

package org.welvitra.diary.data.repository.photo.compressor

import android.content.Context
import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import io.reactivex.Single
import java.io.File
import kotlinx.coroutines.runBlocking
import org.welvitra.diary.appcore.component.photo.PhotoCompressor
import org.welvitra.diary.appcore.extensionFunction.loge

class PhotoCompressorImpl(val context: Context) : PhotoCompressor {
    override fun compress(photoFile: File, toFile: File): Single<File> {
        loge { "Compress file: ${photoFile.absolutePath} ${photoFile.length()} to file: ${toFile.name} path: ${toFile.parent}" }
        // Output is capped at 1080 px wide as JPEG at quality 60 and written to toFile; the
        // compression runs when the Single is subscribed to.
        return Single.fromCallable {
            runBlocking {
                Compressor.compress(context, photoFile) {
                    default(width = 1080, format = Bitmap.CompressFormat.JPEG, quality = 60)
                    destination(toFile)
                }
            }
        }
    }
}

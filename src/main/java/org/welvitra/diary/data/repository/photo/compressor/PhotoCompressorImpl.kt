package org.welvitra.diary.data.repository.photo.compressor

import android.content.Context
import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import io.reactivex.Single
import java.io.File
import org.welvitra.diary.appcore.component.photo.PhotoCompressor
import org.welvitra.diary.appcore.extensionFunction.loge

class PhotoCompressorImpl(val context: Context) : PhotoCompressor {
    override fun compress(photoFile: File, toFile: File): Single<File> {
        loge { "Compress file: ${photoFile.absolutePath} ${photoFile.length()} to file: ${toFile.name} path: ${toFile.parent}" }
        // Output is capped at 1080 px wide as JPEG at quality 60. It is written into toFile's
        // directory under toFile's name. singleOrError fails unless exactly one file is emitted.
        return Compressor(context)
                .setMaxWidth(1080)
                .setQuality(60)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setDestinationDirectoryPath(toFile.parent)
                .compressToFileAsFlowable(photoFile, toFile.name)
                .singleOrError()
    }
}

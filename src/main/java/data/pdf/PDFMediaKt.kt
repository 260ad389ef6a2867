/*
 * Maps UI file entries to PDF media, keeping only entries whose usable local static file resolves
 * and whose file type is photo or video; mapNotNull drops every other entry.
 */
package data.pdf

import com.soywiz.klock.DateTimeSpan
import entity.support.isPhoto
import entity.support.isVideo
import entity.support.ui.assetMetadata
import entity.support.ui.fileType
import entity.support.ui.UIJIFile
import operation.pdf.PDFGetUsableLocalStaticMediaFile
import org.welvitra.diary.core.data.Repositories

suspend fun List<UIJIFile>.toPDFMedias(repositories: Repositories): List<PDFMedia> {
    return mapNotNull {
        val staticFile = PDFGetUsableLocalStaticMediaFile(it.entity, repositories).run()
        if (staticFile != null) {
            val fileType = it.fileType
            when {
                fileType.isPhoto() -> {
                    PDFMedia.Photo(staticFile.file, it.assetMetadata?.ratio?.toDouble())
                }
                fileType.isVideo() -> {
                    // A missing duration falls back to an empty DateTimeSpan, and a missing ratio
                    // stays null.
                    PDFMedia.Video(staticFile.file, it.assetMetadata?.duration ?: DateTimeSpan(), it.assetMetadata?.ratio?.toDouble())
                }
                else -> null
            }
        } else null
    }
}

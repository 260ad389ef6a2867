package org.welvitra.diary.core.operation.photo

import entity.Asset
import entity.JIFile
import java.io.FileNotFoundException
import org.welvitra.diary.appcore.business.useCase.TimeAndPlaceFromMedia
import org.welvitra.diary.core.data.FileProvider

sealed class NewJIFileResult {
    data class Success(val jiFile: JIFile, val timeAndPlace: TimeAndPlaceFromMedia?, val asset: Asset) : NewJIFileResult()

    /**
     * Every error keeps the file provider it came from, so callers can tell which source failed.
     */
    sealed class Error(open val fileProvider: FileProvider) : NewJIFileResult() {
        data class FileNotFound(override val fileProvider: FileProvider) : Error(fileProvider) {
            /**
             * Only this case and FileExtensionNotSupported convert to a throwable; the other
             * errors must be handled as values.
             */
            fun asThrowable() = FileNotFoundException("NewPhotoResult $fileProvider")
        }
        data class FileTooBig(override val fileProvider: FileProvider) : Error(fileProvider)
        data class FileExtensionNotSupported(override val fileProvider: FileProvider, val fileName: String) : Error(fileProvider) {
            fun asThrowable() = UnsupportedFileFormatException(fileName)
        }
        data class CorruptedFile(override val fileProvider: FileProvider, val message: String) : Error(fileProvider)
        data class Other(override val fileProvider: FileProvider, val error: Throwable) : Error(fileProvider)
    }
}

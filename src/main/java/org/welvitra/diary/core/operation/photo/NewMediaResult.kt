/*
 * Models the outcome of adding a media file: a success with the media, optional time-and-place
 * data and an optional asset, or an error naming the source file provider.
 */
package org.welvitra.diary.core.operation.photo

import entity.Asset
import entity.Media

import java.io.FileNotFoundException

import org.welvitra.diary.appcore.business.useCase.TimeAndPlaceFromMedia
import org.welvitra.diary.core.data.FileProvider

sealed class NewMediaResult {
    data class Success(val media: Media, val timeAndPlace: TimeAndPlaceFromMedia?, val asset: Asset? = null): NewMediaResult()

    /**
     * Every error subtype overrides fileProvider, so callers can report the failing source without
     * matching on the subtype.
     */
    sealed class Error(open val fileProvider: FileProvider): NewMediaResult() {
        data class FileNotFound(override val fileProvider: FileProvider): Error(fileProvider) {
            /**
             * Only this case and FileExtensionNotSupported offer an exception form, for callers
             * that need a Throwable.
             */
            fun asThrowable() = FileNotFoundException("NewPhotoResult $fileProvider")
        }
        data class Other(override val fileProvider: FileProvider, val error: Throwable): Error(fileProvider)
        data class CorruptedFile(override val fileProvider: FileProvider, val message: String): Error(fileProvider)
        data class FileTooBig(override val fileProvider: FileProvider): Error(fileProvider)
        data class FileExtensionNotSupported(override val fileProvider: FileProvider, val fileName: String): Error(fileProvider) {
            fun asThrowable() = UnsupportedFileFormatException(fileName)
        }
    }
}

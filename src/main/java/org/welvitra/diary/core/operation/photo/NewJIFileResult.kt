/*
 * Models the outcome of turning a file source into a JIFile: a Success that carries the file, its
 * asset and an optional time and place, or an Error subtype that keeps the FileProvider it came
 * from. The extension properties below read a result without a `when` at each call site. They
 * yield the file, its asset names or a message for the user.
 */
package org.welvitra.diary.core.operation.photo

import entity.Asset
import entity.JIFile
import java.io.FileNotFoundException
import org.welvitra.diary.appcore.business.useCase.TimeAndPlaceFromMedia
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.FileProvider
import utils.getExtensionOrNull

sealed class NewJIFileResult {
    data class Success(val jiFile: JIFile, val timeAndPlace: TimeAndPlaceFromMedia?, val asset: Asset) : NewJIFileResult()

    sealed class Error(open val fileProvider: FileProvider) : NewJIFileResult() {
        data class FileNotFound(override val fileProvider: FileProvider) : Error(fileProvider) {
            /**
             * Lets a caller rethrow a missing-file result as a standard FileNotFoundException that
             * names the provider.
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

/**
 * Most texts come from DI.strings. For Other, a throwable with no message gives "Error, other:
 * null".
 */
val NewJIFileResult.Error.displayingMessage:String
    get() {
        return when(this) {
            is NewJIFileResult.Error.CorruptedFile -> "Corrupted file"
            is NewJIFileResult.Error.Other -> "Error, other: ${this.error.message}"
            is NewJIFileResult.Error.FileExtensionNotSupported -> "${DI.strings.unsupported_file_format}: ${this.fileName.getExtensionOrNull()}"
            is NewJIFileResult.Error.FileNotFound -> DI.strings.error_file_not_found
            is NewJIFileResult.Error.FileTooBig -> DI.strings.file_size_limit("250MB")
        }
    }

val NewJIFileResult.jiFileOrNull: JIFile?
    get() {
        return when(this) {
            is NewJIFileResult.Error -> null
            is NewJIFileResult.Success -> this.jiFile
        }
    }

/**
 * For any result, exactly one of jiFileOrNull and errorMessageOrNull is non-null, because Success
 * and Error are the only branches.
 */
val NewJIFileResult.errorMessageOrNull: String?
    get() {
        return when(this) {
            is NewJIFileResult.Error -> this.displayingMessage
            is NewJIFileResult.Success -> null
        }
    }

/**
 * Gives an empty list for any Error, so callers can iterate without checking for success first.
 */
val NewJIFileResult.assets: List<String>
    get() = this.jiFileOrNull?.assets ?: listOf()

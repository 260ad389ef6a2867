package org.welvitra.diary.core.operation.photo

import entity.JIFile
import org.welvitra.diary.core.component.DI
import utils.getExtensionOrNull

/**
 * Outcome of turning a file into a JIFile. Error is sealed, so the when blocks below cover every
 * case without an else branch.
 */
sealed class NewJIFileResult {
    data class Success(val jiFile: JIFile) : NewJIFileResult()
    sealed class Error: NewJIFileResult() {
        class FileNotFound : Error()
        data class FileExtensionNotSupported(val fileName: String) : Error()
        class CorruptedFile : Error()
        class FileTooBig : Error()
        class Other(val error: Throwable): Error()
    }
}

/**
 * A file name with no extension shows as the text "null" after the unsupported-format label. The
 * size limit shown is always the fixed "250MB".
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

val NewJIFileResult.errorMessageOrNull: String?
    get() {
        return when(this) {
            is NewJIFileResult.Error -> this.displayingMessage
            is NewJIFileResult.Success -> null
        }
    }

/**
 * Errors give an empty list, so callers never need a null check.
 */
val NewJIFileResult.assets: List<String>
    get() = this.jiFileOrNull?.assets ?: listOf()

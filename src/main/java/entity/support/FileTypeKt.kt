/*
 * Derives facts from a FileType: the type of a File by its extension, photo and video tests, a
 * MIME type, a Uniform Type Identifier and the MediaType. The FileType-level tests cast to Media
 * and answer false for anything else, so PDF, Zip, Json, Csv, Other and Unknown are never photo or
 * video.
 */
package entity.support

import common.getExtension_
import java.io.File

/**
 * Goes through fromExtension, so the result is never Unknown.
 */
val File.type: FileType
    get() = FileType.fromExtension(this.getExtension_())

fun FileType.Media.isVideo(): Boolean {
    return this is FileType.Media.MP4 || this is FileType.Media.MOV
}

fun FileType.Media.isPhoto(): Boolean {
    return this is FileType.Media.PNG || this is FileType.Media.JPEG || this is FileType.Media.HEIC
}

/**
 * GIF counts here but not in isPhoto.
 */
fun FileType.Media.isPhotoOrGif(): Boolean {
    return this.isPhoto() || this is FileType.Media.GIF
}

fun FileType.isVideo(): Boolean = (this as? FileType.Media)?.isVideo() ?: false
fun FileType.isPhoto(): Boolean = (this as? FileType.Media)?.isPhoto() ?: false
fun FileType.isPhotoOrGif(): Boolean = (this as? FileType.Media)?.isPhotoOrGif() ?: false

val FileType.mimeType: String
    get() = when (this) {
        FileType.Media.PNG -> "image/png"
        FileType.Media.HEIC -> "image/heic"
        FileType.Media.JPEG -> "image/jpeg"
        FileType.Media.GIF -> "image/gif"
        FileType.Media.MP4 -> "video/mp4"
        FileType.Media.MOV -> "video/quicktime"
        FileType.PDF -> "application/pdf"
        FileType.Zip -> "application/zip"
        FileType.Json -> "application/json"
        FileType.Csv -> "text/csv"
        is FileType.Other -> {
            // Only an svg extension gets its own MIME type; every other extension falls back to
            // the generic binary type.
            if (this.lowerCaseExtension == "svg") "image/svg+xml"
            else "application/octet-stream"
        }

        FileType.Unknown -> "application/octet-stream"
    }

val FileType.uti: String
    get() = when (this) {
        FileType.Media.PNG -> "public.png"
        FileType.Media.JPEG -> "public.jpeg"
        FileType.Media.GIF -> "com.compuserve.gif"
        FileType.Media.MP4 -> "public.mpeg-4"
        FileType.Media.MOV -> "com.apple.quicktime-movie"
        FileType.Media.HEIC -> "public.heic"
        FileType.PDF -> "com.adobe.pdf"
        FileType.Zip -> "com.pkware.zip-archive"
        FileType.Json -> "public.json"
        FileType.Csv -> "public.comma-separated-values-text"
        is FileType.Other -> {
            // Same svg special case as mimeType, with public.data as the fallback.
            if (this.lowerCaseExtension == "svg") "public.svg-image"
            else "public.data"
        }

        FileType.Unknown -> "public.data"
    }

/**
 * Null for every non-Media type, e.g. PDF.
 */
val FileType.asMediaType: MediaType?
    get() = when (this) {
        is FileType.Media -> this.mediaType
        else -> null
    }

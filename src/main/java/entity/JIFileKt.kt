/*
 * Derives a file's type, media type and file-manager status from its title extension and
 * placement. Also splits file lists into media and non-media, and converts them into attachments.
 */
package entity

import entity.support.FileType
import entity.support.asMediaType
import utils.getExtensionOrNull
import value.Attachment
import value.JIFileType

/**
 * A title with no extension falls back to FileType.Unknown.
 */
val JIFile.fileType get() = title.getExtensionOrNull()?.let { FileType.fromExtension(it) } ?: FileType.Unknown

val JIFile.mediaType
        get() = fileType.asMediaType

val JIFile.isInFileManager get() = fileManagerInfo != null

val List<JIFile>.medias get() = filter { it.mediaType != null }

val List<JIFile>.nonMedias get() = filter { it.mediaType == null }

val List<JIFile>.asAttachments get() = map { Attachment.Entity(it.id, null, it.toItem()) }

val JIFile.type get() =
        if (fileManagerInfo == null) {
                JIFileType.NotInFileManager
        } else {
                JIFileType.InFileManager
        }

package org.welvitra.diary.core.presentation.communication.renderData

/**
 * className holds a fixed subtype name, so each new subclass must pass its own.
 */
sealed class RDViewingPhoto(open val file: RDFile?, val className: String) {
        data class OfEntity(
                val photo: RDEntity,
                override val file: RDFile?,
                val hasOriginal: Boolean,
                val isDownloading: Boolean

        ):RDViewingPhoto(file, "OfEntity")
        data class OfFile(override val file: RDFile?): RDViewingPhoto(file, "OfFile")
}

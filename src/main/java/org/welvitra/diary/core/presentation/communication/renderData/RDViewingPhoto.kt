/*
 * Render data for a photo being viewed, backed either by an entity plus download state or by a
 * file alone, together with its map form. Each subtype hands a fixed class name to the sealed
 * base, and toMap writes that name under "className" beside the subtype's own fields.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import presentation.communication.renderData.toMap

/**
 * file is open so each subtype can declare it as its own constructor property while still passing
 * it to the base.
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

/**
 * Keys are the property names, className included, so the receiver tells the two kinds apart.
 */
fun RDViewingPhoto.toMap(): Map<String, Any?> = when (this) {
        is RDViewingPhoto.OfEntity -> mapOf(
                "className" to className,
                "photo" to photo.toMap(),
                "file" to file?.toMap(),
                "hasOriginal" to hasOriginal,
                "isDownloading" to isDownloading
        )
        is RDViewingPhoto.OfFile -> mapOf(
                "className" to className,
                "file" to file?.toMap()
        )
}

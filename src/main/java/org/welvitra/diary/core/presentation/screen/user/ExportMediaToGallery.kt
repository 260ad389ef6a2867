/*
 * Serializable UserEvent subtype holding a single media string, named for export to the gallery.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class ExportMediaToGallery(
        val media: String
): UserEvent()

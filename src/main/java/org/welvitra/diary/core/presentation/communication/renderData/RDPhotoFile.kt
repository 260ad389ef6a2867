/*
 * Render-data pairing of a file with its photo file type.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDPhotoFile(val file: RDFile, val type: RDPhotoFileType)

/*
 * Pairs a photo's render entity with an optional render file.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDPhotoWithFile(
    val photo: RDEntity,
    val file: RDFile?
)

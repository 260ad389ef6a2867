/*
 * Immutable value holder for person-edit text fields and an optional avatar photo id.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDEditPersonParams(
    val title: String,
    val description: String,
    val avatarPhotoId: String?,
)

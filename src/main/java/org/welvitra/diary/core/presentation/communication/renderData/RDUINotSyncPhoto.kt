/*
 * Pairs a not-yet-synced photo's render data with whether it is uploading now.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUINotSyncPhoto(
    val notSyncedPhoto: RDNotSyncedPhoto,
    val isUploading: Boolean
)

/*
 * Wraps the error object of a Google Drive error body; an absent error field decodes to an empty
 * list.
 */
package org.welvitra.diary.core.component.drive

import kotlinx.serialization.Serializable

@Serializable
data class GoogleDriveErrorResponse(
    val error: GoogleDriveErrorList = GoogleDriveErrorList()
)

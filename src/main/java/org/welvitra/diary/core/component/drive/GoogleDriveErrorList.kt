/*
 * Holds a Google Drive error's code, message and error entries; absent fields decode to defaults.
 */
package org.welvitra.diary.core.component.drive

import kotlinx.serialization.Serializable

@Serializable
data class GoogleDriveErrorList(
    val errors: List<GoogleDriveError> = emptyList(),
    val code: Int = 0,
    val message: String = ""
)

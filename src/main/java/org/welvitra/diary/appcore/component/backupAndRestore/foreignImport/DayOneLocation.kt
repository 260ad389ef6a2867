package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import kotlinx.serialization.Serializable

/**
 * Where a Day One entry was written; any field may be missing in the export.
 */
@Serializable
data class DayOneLocation(
    val placeName: String? = null,
    val address: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)

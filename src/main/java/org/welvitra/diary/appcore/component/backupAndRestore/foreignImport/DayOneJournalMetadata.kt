/*
 * Holds a journal export's metadata; a missing version decodes as "N/A".
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import kotlinx.serialization.Serializable

@Serializable
data class DayOneJournalMetadata(
    val version: String = "N/A",
)

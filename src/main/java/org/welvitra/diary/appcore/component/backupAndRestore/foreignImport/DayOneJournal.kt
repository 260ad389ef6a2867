package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import kotlinx.serialization.Serializable

/**
 * Model for Day One's exported journal file.
 */
@Serializable
data class DayOneJournal(
    val metadata: DayOneJournalMetadata? = null,
    val entries: List<DayOneEntry> = emptyList(),
)

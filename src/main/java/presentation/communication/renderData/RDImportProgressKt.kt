/*
 * Copies an ImportProgress into render data one field at a time, converting each skipped entry
 * with its own toRD.
 */
package presentation.communication.renderData

import component.backupAndRestore.ImportProgress

/**
 * skippedCount is copied as given, not derived from the skippedEntries size.
 */
fun ImportProgress.toRD(): RDImportProgress {
    return RDImportProgress(
        entriesCount = entriesCount,
        photosCount = photosCount,
        skippedCount = skippedCount,
        skippedEntries = skippedEntries.map { it.toRD() },
        isMigrating = isMigrating
    )
}

package org.welvitra.diary.core.component.backupAndRestore

import component.backupAndRestore.ImportProgress

/**
 * Represents the status of an import operation, including preparation and processing stages.
 */
sealed class ImportStatus {

    /**
     * Preparing to import.
     */
    object Preparing : ImportStatus()

    /**
     * Processing items, with the current [ImportProgress].
     */
    data class Processing(val progress: ImportProgress) : ImportStatus()
}

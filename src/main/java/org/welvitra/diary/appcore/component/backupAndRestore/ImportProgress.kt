/*
 * Mutable counts of entries and photos for an import.
 */
package org.welvitra.diary.appcore.component.backupAndRestore

data class ImportProgress(
        var entriesCount: Int,
        var photosCount: Int
)

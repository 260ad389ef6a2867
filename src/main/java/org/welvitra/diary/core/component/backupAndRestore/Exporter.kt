package org.welvitra.diary.core.component.backupAndRestore

import kotlinx.coroutines.flow.Flow

/**
 * Writes the user's data, and optionally the media files, into one backup file, reporting the
 * stages on the way; the last status is Completed or Error.
 */
interface Exporter {
    fun export(downloadMissingAssets: Boolean, includeFiles: Boolean): Flow<ExportStatus>
}

/*
 * Closed set of import stages: preparing, processing with a finished count, cleaning up.
 */
package org.welvitra.diary.appcore.component.backupAndRestore

sealed class ImportStatus {
    object Preparing: ImportStatus()
    data class Processing(val finishedCount: Int): ImportStatus()
    object CleaningUp: ImportStatus()
}

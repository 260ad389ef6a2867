/*
 * Sealed set of import phases: preparing, processing with a finished count, cleaning up.
 */
package org.welvitra.diary.business.importAndBackup.foreignImport

sealed class ImportStatus {
    object Preparing: ImportStatus()
    data class Processing(val finishedCount: Int): ImportStatus()
    object CleaningUp: ImportStatus()
}

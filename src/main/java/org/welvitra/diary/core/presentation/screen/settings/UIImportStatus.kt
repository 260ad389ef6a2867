/*
 * Import states each carry the UIImportSource they belong to, and the base class exposes it, so
 * callers can read the source without checking the subtype.
 */
package org.welvitra.diary.core.presentation.screen.settings

import component.backupAndRestore.ImportProgress

sealed class UIImportStatus(
    open val source: UIImportSource
) {
    data class Started(override val source: UIImportSource) : UIImportStatus(source)
    data class OnProgress(override val source: UIImportSource, val progress: ImportProgress) : UIImportStatus(source)
    data class CleaningUp(override val source: UIImportSource) : UIImportStatus(source)
    data class Syncing(override val source: UIImportSource) : UIImportStatus(source)
    /**
     * Unlike OnProgress, progress here may be null, so consumers must handle a success that has no
     * progress data.
     */
    data class Success(override val source: UIImportSource, val progress: ImportProgress?) : UIImportStatus(source)
}

/*
 * Describes the phases of an import for the settings screen, each carrying the UIImportSource it
 * concerns.
 */
package org.welvitra.diary.appcore.presentation.screen.settings


sealed class UIImportStatus(open val source: UIImportSource) {
    data class Started(override val source: UIImportSource): UIImportStatus(source)
    data class Success(override val source: UIImportSource): UIImportStatus(source)
    /**
     * Only this phase carries a progress value, and nothing here limits its range.
     */
    data class OnProgress(override val source: UIImportSource, val progress: Int): UIImportStatus(source)
    data class Syncing(override val source: UIImportSource): UIImportStatus(source)
    data class CleaningUp(override val source: UIImportSource): UIImportStatus(source)
}

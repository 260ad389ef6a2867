/*
 * Import status states, each carrying its UIImportSource; as data classes, two states are equal
 * only when they have the same type and the same fields.
 */
package org.welvitra.diary.screen.settings

sealed class UIImportStatus(open val source: UIImportSource) {
    data class Started(override val source: UIImportSource): UIImportStatus(source)
    data class Success(override val source: UIImportSource): UIImportStatus(source)
    /**
     * Progress is a plain Int, and no range is enforced here.
     */
    data class OnProgress(override val source: UIImportSource, val progress: Int): UIImportStatus(source)
    data class Syncing(override val source: UIImportSource): UIImportStatus(source)
    data class CleaningUp(override val source: UIImportSource): UIImportStatus(source)
}

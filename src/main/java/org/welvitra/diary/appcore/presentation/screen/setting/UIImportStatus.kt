/*
 * Sealed set of import states, each carrying the UIImportSource it concerns, so a when over them
 * can be exhaustive.
 */
package org.welvitra.diary.appcore.presentation.screen.setting

sealed class UIImportStatus(open val source: UIImportSource) {
    data class Started(override val source: UIImportSource): UIImportStatus(source)
    data class Success(override val source: UIImportSource): UIImportStatus(source)
    /**
     * The only state with extra data: an Int progress value, which is not range-checked here.
     */
    data class OnProgress(override val source: UIImportSource, val progress: Int): UIImportStatus(source)
    data class Syncing(override val source: UIImportSource): UIImportStatus(source)
    data class CleaningUp(override val source: UIImportSource): UIImportStatus(source)
}

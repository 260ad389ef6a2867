/*
 * Maps a UIImportStatus onto the matching RDUIImportStatus case, keeping only the source's name
 * and, for OnProgress, the progress value. JvmName fixes the Java class name of this top-level
 * function.
 */
@file:JvmName("RDUIImportStatusKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.settings.UIImportStatus

fun UIImportStatus.toRD(): RDUIImportStatus {
    // The when has no else branch, so any new UIImportStatus subtype stops compilation until it is
    // mapped here.
    return when (this) {
        is UIImportStatus.Started -> RDUIImportStatus.Started(source.name)
        is UIImportStatus.Success -> RDUIImportStatus.Success(source.name)
        is UIImportStatus.OnProgress -> RDUIImportStatus.OnProgress(source.name, progress)
        is UIImportStatus.Syncing -> RDUIImportStatus.Syncing(source.name)
        is UIImportStatus.CleaningUp -> RDUIImportStatus.CleaningUp(source.name)
    }
}

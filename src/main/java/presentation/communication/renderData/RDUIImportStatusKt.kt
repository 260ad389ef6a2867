/*
 * Turns a settings-screen import status into render data for Flutter, reducing the source to its
 * name and converting any progress.
 */
package presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.settings.UIImportStatus

/**
 * The `when` covers every UIImportStatus case; the source is stored by its name.
 */
fun UIImportStatus.toRD(): RDUIImportStatus {
    // Success may have no progress, so it converts through `?.`; OnProgress always has progress
    // and converts it directly.
    return when (this) {
        is UIImportStatus.Started -> RDUIImportStatus.Started(this.source.name)
        is UIImportStatus.Success -> RDUIImportStatus.Success(this.source.name, this.progress?.toRD())
        is UIImportStatus.OnProgress -> RDUIImportStatus.OnProgress(this.source.name, this.progress.toRD())
        is UIImportStatus.Syncing -> RDUIImportStatus.Syncing(this.source.name)
        is UIImportStatus.CleaningUp -> RDUIImportStatus.CleaningUp(this.source.name)
    }
}

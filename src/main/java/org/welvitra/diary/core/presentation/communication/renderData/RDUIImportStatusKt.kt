/*
 * Maps each presentation import status to the matching render stage, keeping only the source's
 * name and converting progress through its own toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.settings.UIImportStatus

fun UIImportStatus.toRD(): RDUIImportStatus {
    // With no else branch, every status kind must be matched here.
    return when(this) {
        is UIImportStatus.CleaningUp -> RDUIImportStatus.CleaningUp(this.source.name)
        is UIImportStatus.OnProgress -> RDUIImportStatus.OnProgress(this.source.name, this.progress.toRD())
        is UIImportStatus.Started -> RDUIImportStatus.Started(this.source.name)
        is UIImportStatus.Success -> RDUIImportStatus.Success(this.source.name)
        is UIImportStatus.Syncing -> RDUIImportStatus.Syncing(this.source.name)
    }
}

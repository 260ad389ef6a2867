/*
 * Converts the cleanup screen's view-state phase into the matching render-data phase, one case
 * each.
 */
@file:JvmName("RDCleanupPhaseKt")

package presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.CleanupLocalFilesViewState

fun CleanupLocalFilesViewState.State.toRD(): RDCleanupPhase {
    // As an expression this when must be exhaustive, so any new State case needs a branch here.
    return when (this) {
        CleanupLocalFilesViewState.State.Ready -> RDCleanupPhase.Ready
        CleanupLocalFilesViewState.State.Scanning -> RDCleanupPhase.Scanning
        CleanupLocalFilesViewState.State.Cleaning -> RDCleanupPhase.Cleaning
        CleanupLocalFilesViewState.State.Done -> RDCleanupPhase.Done
        is CleanupLocalFilesViewState.State.Error -> RDCleanupPhase.Error(message)
    }
}

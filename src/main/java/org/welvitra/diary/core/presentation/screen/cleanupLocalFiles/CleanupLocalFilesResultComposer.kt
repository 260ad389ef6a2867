/*
 * Folds each use case result into the cleanup view state. Scan and execute outcomes from
 * CleanupLocalFilesUseCase, plus the UI-only results the event composer emits, each select a
 * transition method on the state. Any other result falls through to the base composer's
 * updateState.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import component.architecture.UseCaseResult
import org.welvitra.diary.core.business.useCase.CleanupLocalFilesUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class CleanupLocalFilesResultComposer(
    viewState: CleanupLocalFilesViewState
) : BaseResultComposer<CleanupLocalFilesViewState>(
    viewState
) {
    /**
     * Errors whose exception carries no message fall back to fixed text, so a scan exception built
     * without a message yields "Scan failed". Progress passes processed, total, freed bytes,
     * deleted and failed counts to cleanupProgress unchanged. DismissRequested sets finished on
     * the passed-in state through apply and returns that same instance.
     */
    override fun updateState(result: UseCaseResult, state: CleanupLocalFilesViewState): CleanupLocalFilesViewState =
        when (result) {
            // Scan results
            is CleanupLocalFilesUseCase.Scan.Started -> state.scanStarted()
            is CleanupLocalFilesUseCase.Scan.Success -> state.scanSuccess(result.assets, result.summary)
            is CleanupLocalFilesUseCase.Scan.Error -> state.scanError(result.error.message ?: "Scan failed")

            // Execute results
            is CleanupLocalFilesUseCase.Execute.Started -> state.cleanupStarted(result.totalCount)
            is CleanupLocalFilesUseCase.Execute.Progress -> state.cleanupProgress(
                result.processed,
                result.total,
                result.freedBytes,
                result.deletedCount,
                result.failedCount
            )
            is CleanupLocalFilesUseCase.Execute.Success -> state.cleanupSuccess(result.result)
            is CleanupLocalFilesUseCase.Execute.Error -> state.cleanupError(result.error.message ?: "Cleanup failed")

            // UI-only results
            is DateSelected -> state.dateSelected(result.date)
            is RetryRequested -> state.resetToReady()
            is DismissRequested -> state.apply { finished = true }
            is CleanupCancelled -> {
                // If partial result exists, show success state instead of reset
                result.partialResult?.let {
                    // When partialResult is null, the elvis falls back to resetToReady, so a
                    // cancel with nothing done returns the screen to its ready state.
                    state.cleanupSuccess(it)
                } ?: state.resetToReady()
            }

            else -> super.updateState(result, state)
        }

}

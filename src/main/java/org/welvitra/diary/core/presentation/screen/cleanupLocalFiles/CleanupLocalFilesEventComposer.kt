/*
 * Turns screen events into use case lists for the cleanup screen. The date, retry and dismiss
 * events each become a single JustResult wrapping DateSelected, RetryRequested or
 * DismissRequested, while the scan, start and cancel events map to an empty list here.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DirectDI

class CleanupLocalFilesEventComposer(
    val injector: DirectDI,
    val viewState: CleanupLocalFilesViewState,
    val repositories: Repositories,
) : EventComposer<CleanupLocalFilesEvent> {

    override fun toUseCase(event: CleanupLocalFilesEvent): List<UseCase> {
        // The when has no else branch, so as an expression it compiles only while every
        // CleanupLocalFilesEvent subtype is listed; a new subtype forces a new branch here.
        return when (event) {
            // UI-only events map directly to results
            is SetDateEvent -> listOf(JustResult(DateSelected(event.date.toDateTimeDate())))
            is RetryEvent -> listOf(JustResult(RetryRequested()))
            is DismissEvent -> listOf(JustResult(DismissRequested()))

            is ScanEligibleAssetsEvent -> emptyList()
            is StartCleanupEvent -> emptyList()
            is CancelCleanupEvent -> emptyList()
        }
    }
}

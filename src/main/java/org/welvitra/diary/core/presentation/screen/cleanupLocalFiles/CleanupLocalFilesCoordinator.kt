/*
 * Runs a screen that scans for local files eligible for cleanup, deletes them on request and lets
 * the user cancel. On construction it starts event emission and scans for the view state's
 * selected date, then sends each event to a scan, a cleanup or a cancel. Both use cases run as
 * flows in coordinatorScope on the dispatcher named by their schedulerType, and every emitted
 * value goes to fireResult. Errors are only logged, which ends that flow without a result.
 * Starting a scan or cleanup cancels the previous one of its kind.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

import org.welvitra.diary.core.business.useCase.CleanupLocalFilesUseCase
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.PhotoLocalStorage
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.component.toDispatcher
import org.welvitra.diary.core.extensionFunction.logException

class CleanupLocalFilesCoordinator internal constructor(
    viewState: CleanupLocalFilesViewState,
    eventComposer: CleanupLocalFilesEventComposer,
    resultComposer: CleanupLocalFilesResultComposer,
    private val photoLocalStorage: PhotoLocalStorage
) : BaseCoordinator<CleanupLocalFilesViewState, CleanupLocalFilesEvent, CleanupLocalFilesEventComposer>(
    "CleanupLocalFiles", viewState, eventComposer, resultComposer
) {

    private var executeJob: Job? = null
    /**
     * Unlike executeJob, this is never cleared, only replaced.
     */
    private var scanJob: Job? = null

    init {
        startEventEmission()
        startScan(viewState.selectedDate)
        // SetDateEvent scans the event's date, not the stored selectedDate; DismissEvent does
        // nothing here.
        listenToEvent { event ->
            when (event) {
                is StartCleanupEvent -> startCleanup()
                is CancelCleanupEvent -> cancelCleanup()
                is RetryEvent -> startScan(viewState.selectedDate)
                is SetDateEvent -> startScan(event.date.toDateTimeDate())
                is ScanEligibleAssetsEvent -> startScan(viewState.selectedDate)
                is DismissEvent -> {}
            }
        }
    }

    private fun startScan(date: DateTimeDate) {
        // Cancelling first stops results for an older date from arriving after a newer scan's.
        scanJob?.cancel()
        val useCase = CleanupLocalFilesUseCase.Scan(eventComposer.repositories, photoLocalStorage, date)
        scanJob = coordinatorScope.launch {
            // flowOn moves only the use case work to the other dispatcher, so fireResult runs in
            // coordinatorScope's context.
            useCase.executeAsFlow()
                .flowOn(useCase.schedulerType.toDispatcher())
                .catch { logException(it) }
                .collect { fireResult(it) }
        }
    }

    private fun startCleanup() {
        executeJob?.cancel()
        // Uses whatever eligibleAssets the view state holds now, without waiting for a running
        // scan.
        val useCase = CleanupLocalFilesUseCase.Execute(
            viewState.eligibleAssets,
            photoLocalStorage
        )
        executeJob = coordinatorScope.launch {
            useCase.executeAsFlow()
                .flowOn(useCase.schedulerType.toDispatcher())
                .catch { logException(it) }
                .collect { fireResult(it) }
        }
    }

    private fun cancelCleanup() {
        executeJob?.cancel()
        executeJob = null
        val progress = viewState.progress
        // Progress with 3 deleted, 2048 bytes freed and 1 failed gives Result(3, 2048, 1); with no
        // progress the result is null.
        val partialResult = progress?.let {
            CleanupLocalFilesViewState.Result(
                deletedCount = it.deletedCount,
                freedBytes = it.freedBytes,
                failedCount = it.failedCount
            )
        }
        fireResult(CleanupCancelled(partialResult))
    }

    override fun destroy() {
        // Cancelling the scope stops any scan or cleanup still running before the base teardown.
        coordinatorScope.cancel()
        super.destroy()
    }
}

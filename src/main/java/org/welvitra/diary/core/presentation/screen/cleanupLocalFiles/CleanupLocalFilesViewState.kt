/*
 * Holds the mutable state of the local-file cleanup screen and the transitions between scanning,
 * cleaning, done and error. Each transition changes fields, calls renderContent and returns the
 * same instance so calls can be chained. Date, assets, summary and phase persist, while progress
 * and result are transient.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import entity.Asset
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

class CleanupLocalFilesViewState(
        // Controller state
        var selectedDate: DateTimeDate = DateTimeDate.today(),
        var eligibleAssets: List<Asset> = emptyList(),
        var summary: Summary = Summary(0, 0L),
        var state: State = State.Ready,

        // Transient state (cleared in resetTransientState)
        var progress: Progress? = null,
        var result: Result? = null,
) : ViewState() {

    sealed class State {
        object Ready : State()
        object Scanning : State()
        object Cleaning : State()
        object Done : State()
        data class Error(val message: String) : State()
    }

    data class Summary(
            val fileCount: Int,
            val totalSizeBytes: Long
    )

    data class Progress(
            val processedCount: Int,
            val totalCount: Int,
            val freedBytes: Long,
            val deletedCount: Int,
            val failedCount: Int
    )

    data class Result(
            val deletedCount: Int,
            val freedBytes: Long,
            val failedCount: Int
    )

    // ── Scan state transitions ────────────────────────────────────────────────

    fun scanStarted(): CleanupLocalFilesViewState {
        state = State.Scanning
        renderContent()
        return this
    }

    fun scanSuccess(assets: List<Asset>, summary: Summary): CleanupLocalFilesViewState {
        eligibleAssets = assets
        this.summary = summary
        // A finished scan goes back to Ready, so only the assets and summary set above tell it
        // apart from the initial Ready.
        state = State.Ready
        renderContent()
        return this
    }

    fun scanError(message: String): CleanupLocalFilesViewState {
        // Assets and summary are left untouched, so the last successful scan's data stays in
        // place.
        state = State.Error(message)
        renderContent()
        return this
    }

    // ── Cleanup state transitions ─────────────────────────────────────────────

    fun cleanupStarted(totalCount: Int): CleanupLocalFilesViewState {
        state = State.Cleaning
        // Counters start at zero, so cleanupStarted(12) gives 0 of 12 processed, nothing freed,
        // deleted or failed.
        progress = Progress(0, totalCount, 0L, 0, 0)
        renderContent()
        return this
    }

    /**
     * Replaces the whole snapshot instead of adding to it, so callers pass running totals.
     */
    fun cleanupProgress(processed: Int, total: Int, freedBytes: Long, deletedCount: Int, failedCount: Int): CleanupLocalFilesViewState {
        progress = Progress(processed, total, freedBytes, deletedCount, failedCount)
        renderContent()
        return this
    }

    fun cleanupSuccess(result: Result): CleanupLocalFilesViewState {
        // Progress is kept; only resetToReady or resetTransientState clear it.
        state = State.Done
        this.result = result
        renderContent()
        return this
    }

    fun cleanupError(message: String): CleanupLocalFilesViewState {
        state = State.Error(message)
        renderContent()
        return this
    }

    // ── Other transitions ─────────────────────────────────────────────────────

    fun dateSelected(date: DateTimeDate): CleanupLocalFilesViewState {
        selectedDate = date
        renderContent()
        return this
    }

    /**
     * Clears every scan and cleanup field but keeps selectedDate.
     */
    fun resetToReady(): CleanupLocalFilesViewState {
        state = State.Ready
        eligibleAssets = emptyList()
        summary = Summary(0, 0L)
        progress = null
        result = null
        renderContent()
        return this
    }

    // ── Transient state reset ─────────────────────────────────────────────────

    override fun resetTransientState() {
        // The base reset runs first; state is not touched, so Done or Error survive the reset.
        super.resetTransientState()
        progress = null
        result = null
    }
}

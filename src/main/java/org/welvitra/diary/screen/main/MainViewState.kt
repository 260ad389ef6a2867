/*
 * Mutable view state for the main screen: each action method sets one or more fields on this same
 * instance and returns it, so calls can be chained. Sync progress is tracked by `syncState`
 * together with `updateSyncState`, and the request flag changes how `syncFinished` behaves.
 * `reset` clears only the one-shot flags. So `syncState`, `syncDetail`, `newEntryInfo`,
 * `showReviewRequestWhenExit`, `doneScheduleAfterSync` and `onProcessSyncRequestFromMain` keep
 * their values across resets until they are set again.
 */
package org.welvitra.diary.screen.main

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.business.NewEntryInfo
import org.welvitra.diary.entity.operation.SyncDetail

data class MainViewState(
        var updateSyncState: Boolean = false,
        var syncState: SyncState? = null,

        var welcomeNewUser: Boolean = false,
        var showWhatNew: Boolean = false,
        var showSyncDetail: Boolean = false,
        var startNewEntry: Boolean = false,
        var newEntryInfo: NewEntryInfo? = null,

        var sendFeedbackDone: Boolean = false,
        var showReviewRequestWhenExit: Boolean = false,
        var displayRemoveAdsChallenge: Boolean = false,
        var doneScheduleAfterSync: Boolean = false,
        var onProcessSyncRequestFromMain: Boolean = false,
        var syncDetail: SyncDetail? = null,
        var scheduleTodosError: Throwable? = null
): ViewState() {

    /**
     * Four sync states; only the two problem variants carry the `SyncDetail` that caused them.
     */
    sealed class SyncState {
        object OnSync: SyncState()
        object SyncOk: SyncState()
        data class MinorSyncProblem(val detail: SyncDetail): SyncState()
        data class BigSyncProblem(val detail: SyncDetail): SyncState()
    }

    /**
     * The parent reset runs first, then only the one-shot flags and `scheduleTodosError` go back
     * to defaults; fields holding data or sync progress are deliberately left untouched.
     */
    override fun reset() {
        super.reset()
        updateSyncState = false
        showWhatNew = false
        showSyncDetail = false
        startNewEntry = false
        sendFeedbackDone = false
        welcomeNewUser = false
        displayRemoveAdsChallenge = false
        scheduleTodosError = null
    }

    /**
     * Sets the flag that `syncFinished` checks, so the next finish is consumed by this request.
     */
    fun requestSync(): MainViewState {
        onProcessSyncRequestFromMain = true
        return this
    }

    fun syncStarted(): MainViewState {
            updateSyncState = true
            syncState = SyncState.OnSync
        return this
    }

    // A sync requested from the main screen only clears the request flag when it finishes.
    fun syncFinished(): MainViewState {
        // Example: `requestSync()` then `syncFinished()` only clears the flag, leaving `syncState`
        // as it was (say `OnSync`) and `updateSyncState` unchanged; a second `syncFinished()` then
        // sets `SyncOk` and raises `updateSyncState`.
        if (!onProcessSyncRequestFromMain) {
            syncState = SyncState.SyncOk
            updateSyncState = true
        } else onProcessSyncRequestFromMain = false
        return this
    }

    fun showSyncInfo(syncDetail: SyncDetail): MainViewState {
        showSyncDetail = true
        this.syncDetail = syncDetail
        return this
    }

    fun startNewEntry(info: NewEntryInfo): MainViewState {
        startNewEntry = true
        newEntryInfo = info
        return this
    }

    fun sendFeedbackDone(): MainViewState {
        sendFeedbackDone = true
        return this
    }

    fun showReviewRequest(): MainViewState {
        showReviewRequestWhenExit = true
        return this
    }

    fun displayRemoveAdsChallenge(): MainViewState {
        displayRemoveAdsChallenge = true
        return this
    }

    fun doneScheduleAfterSync(): MainViewState {
        doneScheduleAfterSync = true
        return this
    }

    /**
     * Unlike `syncFinished`, this sets `SyncOk` regardless of any pending main-screen sync
     * request.
     */
    fun allDataSynced(): MainViewState {
        syncState = SyncState.SyncOk
        updateSyncState = true
        return this
    }

    fun problemWithPhotosSync(syncDetail: SyncDetail): MainViewState {
        updateSyncState = true
        // `hasFailedToSync` true gives `BigSyncProblem`, false gives `MinorSyncProblem`; both keep
        // the detail.
        syncState = if (syncDetail.hasFailedToSync) SyncState.BigSyncProblem(syncDetail) else SyncState.MinorSyncProblem(syncDetail)
        return this
    }

    fun scheduleTodosError(error: Throwable): MainViewState {
        // The error stays set until the next `reset`, which nulls it.
        scheduleTodosError = error
        return this
    }

    fun showWhatNew(): MainViewState {
        showWhatNew = true
        return this
    }

    fun welcomeNewUser(): MainViewState {
        welcomeNewUser = true
        return this
    }
}

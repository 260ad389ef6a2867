/*
 * Reduces results into new MainViewState values. Each recognised result selects one transition
 * method on the view state, and anything unmatched falls through to the base composer's
 * updateState.
 */
package org.welvitra.diary.screen.main

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.Com
import org.welvitra.diary.business.usecase.FeedbackUseCase
import org.welvitra.diary.business.usecase.SyncUseCase
import org.welvitra.diary.business.usecase.TodoUseCase
import org.welvitra.diary.entity.operation.SyncDetail

class MainResultComposer(viewState: MainViewState) : BaseResultComposer<MainViewState>(viewState) {
    override fun updateState(result: Result, state: MainViewState): MainViewState {
        // Single objects such as OnSync are matched by equality, while the `is` branches match
        // result classes and read their payload.
        return when (result) {
            OnSync -> state.syncStarted()
            Com.GenerateInitialDataSuccess -> state.welcomeNewUser()
            is SyncUseCase.CheckSyncInfo.Success -> state.showSyncInfo(result.syncDetail)
            is ToNewEntry -> state.startNewEntry(result.newEntryInfo)
            is SendFeedbackSuccess -> state.sendFeedbackDone()
            FeedbackUseCase.CheckReviewRequest.ReadyForReviewRequest -> state.showReviewRequest()
            ToDisplayRemoveAdsChallenge -> state.displayRemoveAdsChallenge()
            DoneScheduleAfterSync -> state.doneScheduleAfterSync()
            is SyncUseCase.SyncData.Success -> viewSyncResult(result.syncDetail)
            SyncUseCase.SyncData.SyncStarted -> state.requestSync()
            SyncFinished -> state.syncFinished()
            is TodoUseCase.ScheduleTodos.Error -> state.scheduleTodosError(result.error)
            else -> super.updateState(result, state)
        }
    }

    private fun viewSyncResult(detail: SyncDetail): MainViewState {
        // For example, a detail with allPhotosSynced false yields problemWithPhotosSync(detail),
        // which passes the detail on to the state.
        return if (detail.allPhotosSynced) {
            viewState.allDataSynced()
        } else {
            viewState.problemWithPhotosSync(detail)
        }
    }
}

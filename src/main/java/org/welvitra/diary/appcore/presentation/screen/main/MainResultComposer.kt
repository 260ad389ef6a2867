/*
 * Turns results from the main screen's use cases and sync into new MainViewState values.
 * updateState is one when over the result, and each known result calls a single transition method
 * on the current state. The prompt and subscription checks change the state in only one branch of
 * their flag. Any result not matched is passed to BaseResultComposer.updateState. A finished sync
 * builds its state through stateForSyncDetail and, if a data-migration notice is showing, also
 * calls notifyDataMigratingDone.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.operation.SyncDetail
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.FeedbackUseCase
import org.welvitra.diary.appcore.business.useCase.PurchaseUseCase
import org.welvitra.diary.appcore.business.useCase.SyncUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase

/**
 * The only state it holds is the MainViewState given to the base class, which stateForSyncDetail
 * reads.
 */
class MainResultComposer(
    viewState: MainViewState
) : BaseResultComposer<MainViewState>(viewState) {

    /**
     * Always returns a state: matched results get a transition on state, and all others fall
     * through the else branch to the base composer. Singleton results are matched by equality, the
     * rest by type with is.
     */
    override fun updateState(result: Result, state: MainViewState): MainViewState =
        when (result) {
            SyncStarted -> {
                state.syncStarted()
            }

            is SyncFinished -> {
                // SyncFinished builds from the sync detail rather than from state, and apply
                // returns that same object after the migration check.
                stateForSyncDetail(result.syncDetail)
                    .apply {
                        // notifyDataMigratingDone is called only when the built state has
                        // onDataMigrating set.
                        if (this.onDataMigrating) {
                            notifyDataMigratingDone()
                        }
                    }
            }
            EntityUseCase.GenerateInitialData.Success -> state.welcomeNewUser()


            is SyncUseCase.CheckSyncInfo.Success -> state.showSyncInfo(result.syncDetail)


            is SyncUseCase.SyncLatestOrSyncAllIfNeededData.Error -> state.syncError(result.error)
            is SyncUseCase.SyncLatestOrSyncAllIfNeededData.SyncAlreadyStarted -> state.syncAlreadyStarted()
            is SyncUseCase.SyncLatestOrSyncAllIfNeededData.NoInternet -> state.noInternet()
            is SyncUseCase.SyncAll.NoInternet -> state.noInternet()
            is SyncUseCase.SyncLatestOrSyncAllIfNeededData.FailedToConnectToFirebase -> state.failedToConnectToFirebase()
            is SyncUseCase.SyncAll.Error -> state.syncError(result.error)

            is ToNewEntry -> state.startNewEntry(result.newItemInfo)
            is SendFeedbackSuccess -> state.sendFeedbackDone()
            FeedbackUseCase.CheckReviewRequest.ReadyForReviewRequest -> state.showReviewRequest()
            ToDisplayRemoveAdsChallenge -> state.displayRemoveAdsChallenge()
            DoneScheduleAfterSync -> state.doneScheduleAfterSync()
            is TodoUseCase.ScheduleTodosAndReminders.Error -> state.scheduleTodosError(result.error)
            ToNotifyDataMigrating -> {
                state.notifyDataMigrating()
            }

            is UserUseCase.CheckShouldPromptUserToJoinTheFacebookGroup.Success -> {
                // If shouldPrompt is false, state is returned unchanged, so the check has no
                // visible effect.
                if (result.shouldPrompt) {
                    state.promptFacebookGroup()
                } else {
                    state
                }
            }

            is UserUseCase.CheckShouldPromptUserGetTheDesktopApp.Success -> {
                if (result.shouldPrompt) {
                    state.promptDesktopApp()
                } else {
                    state
                }
            }

            is PurchaseUseCase.CheckAndUpdateSubscription.Success -> {
                // The condition is the reverse of the prompt checks: only a non-premium result
                // changes the state, and a premium user keeps state as it is.
                if (!result.premium) {
                    state.notAPremiumUser()
                } else {
                    state
                }
            }

            else -> super.updateState(result, state)
        }


    /**
     * Chooses by syncOk: true gives syncSuccess, and false passes the whole detail to
     * problemWithPhotosSync. It builds from the base class's viewState, not from the state
     * argument of updateState.
     */
    private fun stateForSyncDetail(detail: SyncDetail): MainViewState = if (detail.syncOk) {
        viewState.syncSuccess()
    } else {
        viewState.problemWithPhotosSync(detail)
    }
}

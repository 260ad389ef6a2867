/*
 * Turns app-wide sync and purchase signals into main-screen events and results. The constructor
 * first starts the base streams. It then subscribes to sync status, bus notifications and
 * subscription results, each disposed on destroy. Last, it requests a data sync.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.appcore.business.useCase.PurchaseUseCase
import org.welvitra.diary.appcore.component.Analytics
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.sync.Sync
import org.welvitra.diary.appcore.component.sync.SyncStatus
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus

class MainCoordinator(
        preference: PreferenceEditor,
        sync: Sync,
        analytics: Analytics,
        viewState: MainViewState,
        eventComposer: MainEventComposer,
        resultComposer: MainResultComposer
): BaseCoordinator<MainViewState, MainEvent, MainEventComposer>(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreams()
        startEventEmission()

        // Only DataEmpty statuses pass ofType, and each one triggers initial data generation.
        sync.getSyncStatus()
            .observeOn(DI.schedulers.main)
            .ofType(SyncStatus.DataEmpty::class.java)
            .subscribe {
                fireEvent(GenerateInitialDataEvent)
            }.disposeOnDestroy()

        // The bus type is fully qualified because the unqualified SyncStarted below resolves to
        // this package's result.
        EventBus.onEventOf(org.welvitra.diary.appcore.architecture.SyncStarted::class.java)
            .observeOn(DI.schedulers.main)
            .subscribe {
                fireResult(SyncStarted)
            }.disposeOnDestroy()

        EventBus.onEventOf(org.welvitra.diary.appcore.architecture.SyncFinished::class.java)
                .subscribe {
                    fireEvent(SyncFinishedEvent(it.syncDetail))
                    fireEvent(CheckSubscriptionEvent)
                }.disposeOnDestroy()
        // Only the first sync finish counts, so the challenge is offered at most once per
        // coordinator and only while not ended.
        EventBus.onSyncFinished()
            .firstElement()
            .doOnComplete {
                loge { "MainCoordinator isRemoveAdsChallengeEnded: ${preference.isRemoveAdsChallengeEnded} " }
            }
            .filter {
                !preference.isRemoveAdsChallengeEnded
            }
            .observeOn(DI.schedulers.main)
            .subscribe {
                loge { "MainCoordinator ToDisplayRemoveAdsChallenge: " }
                fireResult(ToDisplayRemoveAdsChallenge)
                analytics.logOfferChallenge()
            }.disposeOnDestroy()

        observeForResult(PurchaseUseCase.CheckAndUpdateSubscription.Success::class.java)
            .subscribe {
                fireEvent(CheckShouldPromptFacebookGroupAndDesktopVersionEvent)
            }.disposeOnDestroy()

        // This is fired after all the subscriptions above exist, so their handlers are attached
        // before the sync is requested.
        fireEvent(SyncDataRequestEvent)
    }
}

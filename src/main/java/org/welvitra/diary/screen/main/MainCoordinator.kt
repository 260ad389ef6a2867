/*
 * Coordinates the main screen's startup. Once its base streams are wired, it turns sync status
 * changes into results and events, and it offers the remove-ads challenge after the first finished
 * sync. It then requests a subscription check and a data sync. Both subscriptions made here are
 * disposed when the coordinator is destroyed.
 */
package org.welvitra.diary.screen.main

import io.realm.Realm
import org.welvitra.diary.android.EventBus
import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.data.Analytics
import org.welvitra.diary.data.sync.Sync
import org.welvitra.diary.data.sync.SyncStatus
import org.welvitra.diary.utils.extensionFunction.getSchedulers
import timber.log.Timber

class MainCoordinator(
        eventBus: EventBus,
        preference: PreferenceInterface,
        sync: Sync,
        viewState: MainViewState,
        actionComposer: MainActionComposer,
        eventComposer: MainEventComposer,
        resultComposer: MainResultComposer,
        realm: Realm,
        schedulers: Schedulers) : BaseCoordinator<MainViewState, MainEvent, MainActionComposer, MainEventComposer>(
        viewState, actionComposer, eventComposer, resultComposer, realm, schedulers
) {

    init {
        // Runs first so the streams exist before the events and results fired below.
        coordinateDataStreams()
        startEventEmission()
        sync.syncStatus
                .observeOn(getSchedulers().main)
                .subscribe {syncStatus ->
                    Timber.e("getSyncStatus: ${syncStatus::class.java.simpleName} ")
                    // Syncing yields OnSync, Synced yields a SyncFinishedEvent, and DataEmpty
                    // yields a GenerateInitialDataEvent; other statuses are ignored.
                    when (syncStatus) {
                        is SyncStatus.Syncing -> {
                            fireResult(OnSync)
                        }
                        SyncStatus.Synced -> {

                            MyLogger.e { "MainCoordinator synced: " }
                            fireEvent(SyncFinishedEvent())
                        }
                        SyncStatus.DataEmpty -> {
                            fireEvent(GenerateInitialDataEvent)
                        }
                        else -> {}
                    }
                }.disposeOnDestroy()
        // Only the first sync finish counts. If the challenge has ended by then, the stream
        // completes and never fires.
        val disposable = eventBus.onSyncFinished()
                .firstElement()
                .filter { !preference.isRemoveAdsChallengeEnded }
                .observeOn(schedulers.main)
                .subscribe {
            fireResult(ToDisplayRemoveAdsChallenge)
            Analytics.logEvent("offer_challenge")
        }
        disposeOnDestroy(disposable)

        // The subscription check is requested before the sync request.
        fireEvent(CheckSubscriptionEvent)

        fireEvent(SyncDataRequestEvent)

    }

}

/*
 * Runs the sync sequence for a user who already has an account and reports each stage to the given
 * FlowCollector as a SyncState. The stages run in a fixed order: text data, a status check,
 * schedule cleanup, external calendars, overdue items, assets, a final status check and then
 * SyncDone. Only the stages from the external calendars onward sit inside the try block.
 * Cancellation is rethrown there, OAuth and storage failures become error states, and any other
 * failure is rethrown.
 */
package operation.sync

import component.auth.OAuthReAuthRequiredException
import component.sync.DeviceSyncData
import component.sync.SyncResult
import component.sync.SyncState

import entity.support.integration.IntegrationProvider

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

import operation.DriveOutOfStorageException

import org.welvitra.diary.core.component.OAuthProviderException
import org.welvitra.diary.core.component.getAppleCalendars
import org.welvitra.diary.core.component.getLastSync
import org.welvitra.diary.core.component.getWifiUploadOnly
import org.welvitra.diary.core.component.setNeedForceReupload
import org.welvitra.diary.core.data.integrationsForProvider
import org.welvitra.diary.core.extensionFunction.isBeforeToday
import org.welvitra.diary.core.extensionFunction.flatten

internal suspend fun SyncUserInfoAndDataNew.syncExistingUserFlow(
    collector: FlowCollector<SyncState>,
    isNewDevice: Boolean,
    shouldBlockUI: Boolean,
    syncData: DeviceSyncData,
    forceReupload: Boolean
) {
    // sync text data of user: new and old device
    collector.emit(SyncState.Syncing.TextDataStarted(isNewDevice, shouldBlockUI))

    val syncTextData = SyncTextData(
        data = syncData,
        backend = backend,
        repositories = repositories,
        networking = networking,
        forceReupload = forceReupload
    )
    // This runs to completion before the reupload flag is cleared, so if it throws, the flag stays
    // set and the next sync still forces a reupload.
    syncTextData.run()

    if (forceReupload) {
        // mark done reupload
        preferences.setNeedForceReupload(false)
    }

    collector.emit(SyncState.Syncing.TextDataProcessingStarted(textData = null, shouldBlockUI = shouldBlockUI))

    // Checked after the text sync so that dateJoined, lastSync and unSyncEntries reflect the data
    // that was just synced.
    val syncDetailAfterSyncingTextData = checkSyncStatus()

    val textDataResult = SyncResult.TextData(
        isNewDevice,
        syncDetailAfterSyncingTextData.dateJoined,
        syncDetailAfterSyncingTextData.lastSync,
        syncDetailAfterSyncingTextData.unSyncEntries
    )

    collector.emit(SyncState.Syncing.TextDataDone(textDataResult, shouldBlockUI = shouldBlockUI))

    collector.emit(
        SyncState.Syncing.UpdateScheduleStarted(textDataResult)
    )

    val lastTimeSyncTask = repositories.preferences.getLastSync(repositories.uid)
    // Cleanup runs when no last sync is stored, when the last sync was before today, or when
    // dataProcessingAfterSync is set. For example, a last sync earlier today with
    // dataProcessingAfterSync false skips cleanup and yields false. Note that
    // ExternalCalendarStarted is emitted before UpdateScheduleDone.
    val shouldUpdateExternalCalendar =
        if (lastTimeSyncTask == null || lastTimeSyncTask.isBeforeToday() || dataProcessingAfterSync) {
            cleanUpMigrateAndSchedule(syncData.remoteDatabaseSchema)
        } else false

    collector.emit(SyncState.Syncing.ExternalCalendarStarted(textDataResult))
    collector.emit(SyncState.Syncing.UpdateScheduleDone(textDataResult, shouldUpdateExternalCalendar))

    // Failures from the text sync or schedule stages above are not caught here and reach the
    // caller unchanged.
    try {
        val hasIntegratedGoogle = repositories.integrationsForProvider(
            provider = IntegrationProvider.GoogleCalendar
        ).isNotEmpty()
        val hasIntegratedAppleCalendar = preferences.getAppleCalendars()
        val hasIntegratedMicrosoftCalendar = repositories.integrationsForProvider(
            provider = IntegrationProvider.MicrosoftCalendar
        ).isNotEmpty()
        // Calendars sync only when at least one provider is integrated and dataProcessingAfterSync
        // is set. Otherwise an empty error list is reported, which looks the same as a clean run.
        // Per-provider errors come back as data rather than being thrown.
        val externalCalendars = if (
            (hasIntegratedGoogle || hasIntegratedAppleCalendar || hasIntegratedMicrosoftCalendar) &&
            dataProcessingAfterSync
        ) {
            // sync integrated external calendars
            val syncExternalCalendars =
                SyncExternalCalendars(repositories = repositories)
            SyncResult.ExternalCalendars(
                errors = syncExternalCalendars.run(
                    hasIntegratedGoogle,
                    hasIntegratedAppleCalendar,
                    hasIntegratedMicrosoftCalendar
                )
            )
        } else SyncResult.ExternalCalendars(emptyList())

        // process scheduled items that are already overdue
        val processOverDueUseCase = ProcessOverdueScheduledItems(
            repositories = repositories,
            notificationScheduler = notificationScheduler,
            notificationHelper = notificationHelper
        )
        // This runs whichever calendar branch was taken, and before ExternalCalendarDone is
        // emitted.
        processOverDueUseCase.run()

        collector.emit(SyncState.Syncing.ExternalCalendarDone(null, externalCalendars))
        collector.emit(
            SyncState.Syncing.AssetStarted(
                textData = null,
                externalCalendars = externalCalendars
            )
        )

        // Anonymous users skip asset upload, and the default SyncAssetsResult supplies the
        // oversizedAssets used below.
        val syncAssetsResult = if (syncData.userInfo.isAnonymous()) {
            SyncAssetsResult()
        } else {
            val syncAssets = SyncAssets(repositories = repositories)
            syncAssets.run()
        }
        collector.emit(
            SyncState.Syncing.AssetDone(
                textData = null,
                externalCalendars = externalCalendars
            )
        )
        // Checked a second time so that the final lastSync and unSyncEntries include the asset
        // changes. The copy keeps isNewDevice and dateJoined from the first check.
        val syncDetail = checkSyncStatus()
        val syncResultTextData = textDataResult.copy(
            lastSync = syncDetail.lastSync,
            unSyncEntries = syncDetail.unSyncEntries
        )

        val asset = SyncResult.Asset(
            needToUploadCount = syncDetail.notYetSyncedMediasCount,
            wifiUploadOnly = preferences.getWifiUploadOnly(),
            oversizedAssets = syncAssetsResult.oversizedAssets
        )

        collector.emit(
            SyncState.SyncDone(
                false,
                syncResultTextData,
                asset,
                externalCalendars,
                null
            )
        )
    } catch (e: Throwable) {
        // Rethrown so that coroutine cancellation is not turned into an error state.
        if (e is CancellationException) {
            throw e
        } else {
            val throwables = e.flatten()
            // The whole flattened list is searched, so a match nested anywhere in it is found.
            // OAuthProviderException is preferred over OAuthReAuthRequiredException, and an auth
            // error wins over a storage error.
            val oAuthProviderException =
                throwables.filterIsInstance<OAuthProviderException>().firstOrNull()
                    ?: throwables.filterIsInstance<OAuthReAuthRequiredException>().firstOrNull()
            val storageError =
                throwables.filterIsInstance<DriveOutOfStorageException>().firstOrNull()

            when {
                oAuthProviderException != null -> {
                    // For an anonymous user, an auth error emits nothing and is swallowed, so the
                    // flow ends with neither SyncDone nor an error state.
                    if (!syncData.userInfo.isAnonymous()) {
                        collector.emit(
                            SyncState.Error.DriveAuth(oAuthProviderException.message)
                        )
                    }
                }

                storageError != null -> {
                    collector.emit(
                        SyncState.Error.DriveOutOfStorage(storageError.provider)
                    )
                }

                else -> {
                    // Any other failure propagates after the earlier stage states have already
                    // been emitted.
                    throw e
                }
            }
        }
    }
}

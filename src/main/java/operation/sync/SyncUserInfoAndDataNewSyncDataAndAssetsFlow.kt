/*
 * Chooses a sync path from the server's sync data, streams that path's SyncState updates into the
 * collector, then runs one shared finishing sequence. The extension draws its state from the
 * receiver: `preferences`, `repositories`, `backend` and `networking`. The previous last-sync time
 * is captured before any path runs, because the finishing step overwrites it with the server time
 * and then uses the old value to limit reindexing. Only same-day users with stored new-user
 * configs reach the text-data sync and the choice of generating starter data.
 */
package operation.sync

import com.soywiz.klock.DateTimeTz

import component.backend.UpdateDeviceSyncInfoRequest
import component.sync.DeviceSyncData
import component.sync.SyncState

import data.repository.QuerySpec

import entity.support.sync.DeviceInfo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import operation.search.IndexAllEntitiesUpToDate

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.getLastSync
import org.welvitra.diary.core.component.getNewUserConfigsData
import org.welvitra.diary.core.component.setFavoriteColors
import org.welvitra.diary.core.component.setLastSync
import org.welvitra.diary.core.component.setNewUserConfigsData
import org.welvitra.diary.core.extensionFunction.isToday
import org.welvitra.diary.core.extensionFunction.toDateTime

suspend fun SyncUserInfoAndDataNew.syncDataAndAssetsFlow(
    collector: FlowCollector<SyncState>,
    syncData: DeviceSyncData,
    isNewDevice: Boolean,
    shouldBlockUI: Boolean,
    forceReupload: Boolean,
    deviceInfo: DeviceInfo
) {
    // A schema above 31 emits NeedUpdateApp and returns before finishing, so the last sync time,
    // the favorite colors and the index stay unchanged.
    if (syncData.maxSchema > 31) {
        collector.emit(SyncState.Error.NeedUpdateApp)
        return
    }
    // This is null when there was no earlier sync, and then null is passed on to reindexing.
    val lastSync = preferences.getLastSync(repositories.uid)
    // A user who joined on any earlier day always takes the existing-user path.
    if (!syncData.userInfo.dateJoined.isToday()) {
        collector.emitAll(syncExistingUser(syncData, isNewDevice, shouldBlockUI, forceReupload))
        finishSyncDataAndAssets(syncData, deviceInfo, lastSync)
        return
    }
    //from here, assume new user (joined today)
    val newUserConfigsData = preferences.getNewUserConfigsData()
    // A same-day user without stored configs is synced as an existing user.
    if (newUserConfigsData == null) {
        collector.emitAll(syncExistingUser(syncData, isNewDevice, shouldBlockUI, forceReupload))
        finishSyncDataAndAssets(syncData, deviceInfo, lastSync)
        return
    }

    //sync text data
    SyncTextData(syncData, backend, repositories, networking).run()

    //generate data for the new user only if there are no areas yet
    val areaCount = repositories.areas.count(QuerySpec.allItems())
    // Because text data was just synced, areas already on the server are counted here. Zero means
    // starter data is generated; otherwise the existing-user path runs.
    if (areaCount == 0L) {
        collector.emitAll(syncForNewUser(syncData.userInfo, newUserConfigsData))
    } else {
        collector.emitAll(syncExistingUser(
            syncData,
            isNewDevice,
            shouldBlockUI,
            forceReupload
        ))
    }

    //done sync new data, remove data
    preferences.setNewUserConfigsData(null)

    // The configs were cleared just above, so a later sync on the same day takes the null branch.
    finishSyncDataAndAssets(syncData, deviceInfo, lastSync)
}

/**
 * The device info is reported and the last sync time is stored in order. If the backend call
 * throws, the stored last sync keeps its old value.
 */
private suspend fun SyncUserInfoAndDataNew.finishSyncDataAndAssets(
    syncData: DeviceSyncData,
    deviceInfo: DeviceInfo,
    lastSync: DateTimeTz?
) {
    // The database is persisted twice: here before the backend call, and again after reindexing.
    DI.os.persistDataBaseIfNeeded()

    // update device sync info on the backend
    backend.updateDeviceSyncInfo(UpdateDeviceSyncInfoRequest(deviceInfo, syncData.serverTime))
    preferences.setLastSync(repositories.uid, syncData.serverTime)
    preferences.setFavoriteColors(syncData.userInfo.favoriteColors)
    // reindex entities
    IndexAllEntitiesUpToDate(repositories, false, lastSync?.toDateTime()).run()
    // persist database

    DI.os.persistDataBaseIfNeeded()
}

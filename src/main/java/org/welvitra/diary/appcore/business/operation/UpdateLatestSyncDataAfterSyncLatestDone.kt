/*
 * Rewrites the remote latest-sync data after this device has applied it. It loads the devices that
 * need sync info and drops this device from that list. Each update is turned into a delete map if
 * all other devices already have it, or into an update map if not. All maps are merged and sent in
 * a single updateChildren call.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.observeOn
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.map
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.data.sync.LatestSyncData
import org.welvitra.diary.core.data.sync.SingleItemSyncData
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import java.util.HashMap

class UpdateLatestSyncDataAfterSyncLatestDone(
        val userDAO: UserDAO,
        val oldLatestSyncData: LatestSyncData,
        val firebase: Firebase,
        val deviceId: String
) : Operation {
    private fun toUpdateOrDeleteOperationMap(update: SingleItemSyncData.LatestUpdate<Entity>, devicesNeedLatestSyncInfoNotIncludingThis: List<String>): HashMap<String, Any> {
        // For example, with other devices [A, B] and update.devices [A, B, this], the update is
        // deleted; with update.devices [A, this] it is kept as an update. With no other devices,
        // containsAll of an empty list is true, so the update is deleted.
        return if (update.updatedInAllDevices(devicesNeedLatestSyncInfoNotIncludingThis)) {
            update.updateOperationAfterSync.toDeleteMap(update.id)
        } else {
            update.updateOperationAfterSync.toUpdateMap(update.id)
        }
    }

    // true when every other device needing sync info has already received this update
    private fun SingleItemSyncData.LatestUpdate<Entity>.updatedInAllDevices(devicesNeedLatestSyncInfoNotIncludingThis: List<String>): Boolean {
        return devices.containsAll(devicesNeedLatestSyncInfoNotIncludingThis)
    }

    fun run(): Completable {
        // This device is removed first, so its own id is never needed in update.devices for an
        // update to count as delivered everywhere.
        return userDAO.getDevicesNeedLatestSyncInfo().map { it.filter { id -> id != deviceId } }
                .flatMapCompletable { devicesNeedLatestSyncInfoNotIncludingThis ->
                    val maps = oldLatestSyncData.operations.map { toUpdateOrDeleteOperationMap(it, devicesNeedLatestSyncInfoNotIncludingThis) }
                    //combine all operation Maps into one
                    val combinedAllOperationsMap: HashMap<String, Any> = HashMap()
                    // putAll overwrites on duplicate keys, so if two operations yield the same
                    // key, the later operation's value wins.
                    for (map in maps) {
                        combinedAllOperationsMap.putAll(map)
                    }
                    loge { "UpdateLatestSyncDataAfterSyncLatestDone run: update syncData to firebase size = ${combinedAllOperationsMap.keys.size}" }
                    //update firebase
                    firebase.updateChildren(combinedAllOperationsMap).observeOn(DI.schedulers.sync)
                }
    }
}

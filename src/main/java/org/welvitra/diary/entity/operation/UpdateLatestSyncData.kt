/*
 * Cleans up pending sync operations after the latest sync finishes. It gets the devices that
 * synced recently, leaves out this device, and then checks each stored operation. An operation
 * whose device list holds all of those devices is deleted. Any other operation is rewritten with
 * its after-sync form. The work for each operation is merged into one Completable.
 */
package org.welvitra.diary.entity.operation

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.business.user.UserDAO
import org.welvitra.diary.data.repository.Firebase
import org.welvitra.diary.data.sync.LatestSyncData
import org.welvitra.diary.utils.extensionFunction.toIterableObservable

class UpdateLatestSyncData(val userDAO: UserDAO, val oldLatestSyncData: LatestSyncData, val realm: Realm, val firebase: Firebase): Operation{
    fun updateAfterSyncLatestDone(): Completable = userDAO.getDevicesSyncRecently(realm)
                .flatMapCompletable {devices ->
                    devices.filter { it!= Environment.deviceId }
                            .also { MyLogger.e { "UpdateLatestSyncData syncLatestItems: devices = $it" } }
                            .let { devicesSyncRecently ->
                                oldLatestSyncData.operations
                                        .toIterableObservable()
                                        .flatMapCompletable {update ->
                                            if (update.devices.containsAll(devicesSyncRecently)) {
                                                MyLogger.e { "UpdateLatestSyncData syncLatestItems: delete operation: ${update.id}" }
                                                // When deleteOperation returns null, control falls
                                                // through and the operation is updated instead.
                                                firebase.deleteOperation(update.id)?.let { return@flatMapCompletable it }
                                            }
                                            firebase.updateOperation(update.id, update.getUpdateOperationAfterSync()).also {
                                                MyLogger.e { "UpdateLatestSyncData syncLatestItems: update operation: ${update.id}" }
                                            }
                                        }
                            }
                }
}

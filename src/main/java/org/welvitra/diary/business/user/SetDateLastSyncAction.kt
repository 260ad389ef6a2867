/*
 * Stamps this device's local dateLastSync with the current time, and reuses the caller's Realm
 * transaction when one is already open.
 */
package org.welvitra.diary.business.user

import io.reactivex.functions.Action
import io.realm.Realm
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.utils.extensionFunction.getThisDevice

internal class SetDateLastSyncAction(private val realm: Realm): Action {
    override fun run() {
        // Only a transaction opened here is committed here, so an outer caller keeps control of
        // its own transaction.
        val startedTransaction = !realm.isInTransaction
        if (startedTransaction) {
            realm.beginTransaction()
        }
        try {
            realm.getThisDevice().setDateLastSync(currentTime())
        } finally {
            if (startedTransaction) {
                realm.commitTransaction()
            }
        }
    }

}

/*
 * Turns a one-shot read of the pending sync operations into a SingleEmitter result. A successful
 * read becomes LatestSyncData tagged with this device's id. A cancelled read is sent to
 * CrashReporter and then emitted as an error.
 */
package org.welvitra.diary.data.repository

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import io.reactivex.SingleEmitter

import org.welvitra.diary.android.Android
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.appcore.component.FirebaseNoSyncDataException
import org.welvitra.diary.appcore.data.sync.LatestSyncData
import org.welvitra.diary.business.User

import timber.log.Timber

class LatestOperationsListener(private val emitter: SingleEmitter<LatestSyncData>): ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        Timber.e("getLatestOperations success count = ${dataSnapshot.childrenCount}")
        // The snapshot is wrapped as is, together with Android.deviceId. An empty node still
        // succeeds, with a child count of zero.
        emitter.onSuccess(LatestSyncData(LatestRemoteDataOperationsImpl(dataSnapshot, Android.deviceId)))
    }

    override fun onCancelled(databaseError: DatabaseError) {
        // The exception records both the app's User.uid and the auth layer's current uid, which is
        // null when nobody is signed in, so the two can be compared in the crash report.
        val exception = FirebaseNoSyncDataException(User.uid, FirebaseAuth.getInstance().currentUser?.uid, databaseError.toString())
        CrashReporter.logException(exception)
        emitter.onError(exception)
    }
}

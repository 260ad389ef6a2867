/*
 * Turns a one-shot Firebase read of the whole user node into an RxJava Single. The listener holds
 * the Single's emitter and settles it with either the wrapped snapshot or an error.
 */
package org.welvitra.diary.data.repository

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import io.reactivex.SingleEmitter

import org.welvitra.diary.appcore.component.FirebaseListenForSingleValueEventException
import org.welvitra.diary.appcore.data.sync.AllRemoteData

import timber.log.Timber

class AllUserDataListener(private val emitter: SingleEmitter<AllRemoteData>): ValueEventListener {
    override fun onCancelled(p0: DatabaseError) {
        Timber.e("getAllUserData onCancelled $p0")
        // The DatabaseError's text goes into the exception, so subscribers can see why the read
        // was cancelled.
        emitter.onError(FirebaseListenForSingleValueEventException(p0.toString()))
    }

    override fun onDataChange(p0: DataSnapshot) {
        Timber.e("getAllUserData success")
        // The raw snapshot is wrapped here, not parsed; AllRemoteUserDataImpl decides how the tree
        // is read.
        emitter.onSuccess(AllRemoteData(AllRemoteUserDataImpl(p0)))
    }
}

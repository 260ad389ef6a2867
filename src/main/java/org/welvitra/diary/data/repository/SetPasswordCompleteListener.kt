/*
 * Turns a finished password-update Task into the result of a CompletableEmitter.
 */
package org.welvitra.diary.data.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import io.reactivex.CompletableEmitter

class SetPasswordCompleteListener(private val emitter: CompletableEmitter): OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            emitter.onComplete()
        } else {
            // If a failed task carries no exception, an IllegalStateException with the task's text
            // is emitted instead, so failure is always reported as an error.
            emitter.onError(task.exception ?: IllegalStateException("setPassword: error on updatePassword: $task"))
        }
    }
}

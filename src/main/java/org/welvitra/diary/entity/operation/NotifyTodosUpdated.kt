package org.welvitra.diary.entity.operation

import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import org.welvitra.diary.android.EventBus
import org.welvitra.diary.android.TodosUpdated
import org.welvitra.diary.base.architecture.Operation

class NotifyTodosUpdated : Operation {
    fun run() : Completable {
        // The event is fired on each subscription, not when run() is called.
        return CompletableFromAction(FireTodosUpdated)
    }
    private object FireTodosUpdated: Action{
        override fun run() {
            EventBus.fire(TodosUpdated)
        }
    }
}

/*
 * Action that, each time it runs, builds a new NotifyTodosUpdated operation and subscribes with no
 * callbacks, so nothing waits on its outcome.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.functions.Action
import org.welvitra.diary.entity.operation.NotifyTodosUpdated

internal class NotifyTodosUpdatedAction : Action {
    companion object {
        val instance = NotifyTodosUpdatedAction()
    }

    override fun run() {
        NotifyTodosUpdated().run().subscribe()
    }
}

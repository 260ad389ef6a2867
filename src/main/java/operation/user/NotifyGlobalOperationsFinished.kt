/*
 * Announces on the EventBus that the given user operations have finished: run fires one
 * GlobalOperationsFinished event with the list passed to the constructor.
 */
package operation.user

import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.GlobalOperationsFinished
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.presentation.screen.user.UserOperation

/**
 * Fires a [GlobalOperationsFinished] event.
 */
class NotifyGlobalOperationsFinished(
    val operations: List<UserOperation>
) : Operation {
    suspend fun run() {
        EventBus.fire(GlobalOperationsFinished(operations))
    }
}

/*
 * Announces on the EventBus that the given user operations are starting, firing one
 * GlobalOperationsStarted event with the constructor's list.
 */
package operation.user

import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.GlobalOperationsStarted
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.presentation.screen.user.UserOperation

class NotifyGlobalOperationsStarted(
    val operations: List<UserOperation>
) : Operation {
    suspend fun run() {
        EventBus.fire(GlobalOperationsStarted(operations))
    }
}

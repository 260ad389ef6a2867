/*
 * Stages emitted by the state-update flow: the database stage carries its result, and the external
 * stage carries an optional error.
 */
package operation.scheduledItem

import operation.UpdateEntityError

sealed class UpdateScheduledItemStateOperationResult {
    data class DatabaseStageDone(
        val result: MarkScheduledItemAsDoneResult?,
    ) : UpdateScheduledItemStateOperationResult()
    data class ExternalStageDone(
        val error: UpdateEntityError? = null,
    ) : UpdateScheduledItemStateOperationResult()
}

/*
 * Models the outcome of saving a scheduled item, to an external calendar or the database.
 */
package operation.scheduler

import operation.UpdateEntityError
import operation.UpdateEntityResult

sealed class SaveScheduledItemResult {
    /**
     * The error defaults to null, so callers may pass only the success flag.
     */
    data class SaveToExternalCalendar(val success: Boolean, val error: UpdateEntityError? = null): SaveScheduledItemResult()
    data class SavedToDatabase(val result: UpdateEntityResult): SaveScheduledItemResult()
}

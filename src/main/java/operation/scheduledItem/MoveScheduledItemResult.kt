/*
 * Outcome of moving a scheduled item: success carries the moved item, an optional block-removal
 * suggestion and the entity update result, while the two failure cases carry no data.
 */
package operation.scheduledItem

import entity.support.planner.RemoveBlockSuggestion
import entity.support.ui.UIScheduledItem
import operation.UpdateEntityResult

sealed class MoveScheduledItemResult {
    data class Success(val item: UIScheduledItem, val removeBlockSuggestion: RemoveBlockSuggestion?,
                       val updateEntityResult: UpdateEntityResult
    ) : MoveScheduledItemResult()
    data object GoogleCalendarReadOnly : MoveScheduledItemResult()
    data object InvalidSpan : MoveScheduledItemResult()
}

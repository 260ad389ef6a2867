/*
 * Mutates entity data in place, setting its completable state to Ended.Completed whatever state it
 * held before.
 */
package business.useCase

import entity.entityData.ScheduledDateItemData
import entity.support.CompletableItemState

internal object MarkCompleted : (ScheduledDateItemData) -> Unit {
    override fun invoke(it: ScheduledDateItemData) {
        it.completableState = CompletableItemState.Ended.Completed
    }
}

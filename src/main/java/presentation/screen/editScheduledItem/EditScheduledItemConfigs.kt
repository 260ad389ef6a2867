/*
 * Picks what a scheduled-item editor opens on: an existing item looked up by identifier, or a new
 * item built from a type, creation info and an optional calendar draft.
 */
package presentation.screen.editScheduledItem

import entity.Objective
import entity.support.Item
import entity.support.ScheduledItemIdentifier
import entity.support.dateScheduler.CalendarSessionInfo
import org.welvitra.diary.core.data.NewItemInfo
import value.ScheduledItemType

sealed class EditScheduledItemConfigs {
    data class Existing   (val identifier: ScheduledItemIdentifier): EditScheduledItemConfigs()
    /**
     * Both subclasses override the three shared properties, so code holding a New can read them
     * without knowing which case it has.
     */
    sealed class New(
        open val type: ScheduledItemType,
        open val newItemInfo: NewItemInfo,
        open val draft: CalendarSessionInfo.Draft?
    ): EditScheduledItemConfigs() {
        /**
         * Only this case links the new item to a parent objective.
         */
        data class ForParent  (override val type: ScheduledItemType,
                               val parent: Item<Objective>,
                               override val newItemInfo: NewItemInfo,
                               override val draft: CalendarSessionInfo.Draft?
        ): New(type, newItemInfo, draft)
        data class Quick      (override val type: ScheduledItemType,
                               override val newItemInfo: NewItemInfo,
                               override val draft: CalendarSessionInfo.Draft?
        ): New(type, newItemInfo, draft)
    }
}

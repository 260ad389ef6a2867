/*
 * Describes how the create-new-item screen was opened: Planning carries a starting schedule and
 * planning options, while Recording carries only the shared new-item info.
 */
package presentation.screen.createNewItem

import entity.support.dateScheduler.SchedulingDateAndTime
import entity.support.whiteboard.MindmapSubtreeSource
import org.welvitra.diary.core.data.NewItemInfo

sealed class CreateNewItemConfigs(open val newItemInfo: NewItemInfo) {
    /**
     * mindmapSource and openOnCreate default to null and false, so callers may omit them.
     */
    data class Planning(
            val initialSchedule: SchedulingDateAndTime,
            override val newItemInfo: NewItemInfo,
            val forCalendarSession: Boolean,
            val mindmapSource: MindmapSubtreeSource? = null,
            val openOnCreate: Boolean = false
    ): CreateNewItemConfigs(newItemInfo)


    data class Recording(override val newItemInfo: NewItemInfo): CreateNewItemConfigs(newItemInfo)
}

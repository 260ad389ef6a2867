/*
 * Arguments for adding a planner item: only newItemInfo is required, the schedule and mindmap
 * source are nullable, and openOnCreate defaults to false.
 */
package presentation.screen.addPlannerItem

import entity.support.dateScheduler.SchedulingDateAndTime
import entity.support.whiteboard.MindmapSubtreeSource
import org.welvitra.diary.core.data.NewItemInfo

data class AddPlannerItemConfigs(val initialSchedule: SchedulingDateAndTime?, val newItemInfo: NewItemInfo, val mindmapSource: MindmapSubtreeSource? = null, val openOnCreate: Boolean = false)

/*
 * Event pairing a planning item with new-item info, annotated Excluded rather than Serializable.
 */
package org.welvitra.diary.core.presentation.screen.editPlanningItem

import entity.PlanningItem
import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.data.NewItemInfo

@Excluded
data class CreateDefaultSessionEvent(val planningItem: PlanningItem, val newItemInfo: NewItemInfo): EditPlanningItemEvent()

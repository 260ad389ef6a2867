/*
 * Event carrying a planning item's data and id for its first save; marked Excluded.
 */
package org.welvitra.diary.core.presentation.screen.editPlanningItem

import entity.entityData.PlanningItemData
import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class InitialSaveEvent(val data: PlanningItemData, val id: String) : EditPlanningItemEvent()

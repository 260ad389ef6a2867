/*
 * Serializable user event that requests the date scheduler view for one planning item.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.PlanningItemDataSerializable

/**
 * The data field is nullable, so this event may carry no planning item data.
 */
@Serializable
data class ViewDateSchedulerForPlanningItemEvent(val planningItem: String, val alsoSaveDataBeforeCreatingNewDateScheduler: PlanningItemDataSerializable?): UserEvent()

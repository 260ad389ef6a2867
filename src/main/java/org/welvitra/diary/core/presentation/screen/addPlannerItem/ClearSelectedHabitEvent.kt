/*
 * Serializable AddPlannerItemEvent whose only field, dummy, is a Boolean defaulting to true.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable

@Serializable
data class ClearSelectedHabitEvent(val dummy: Boolean = true): AddPlannerItemEvent()

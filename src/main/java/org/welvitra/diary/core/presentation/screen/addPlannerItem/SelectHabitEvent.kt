/*
 * Defines a serializable AddPlannerItemEvent whose only payload is a habit id.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable

@Serializable
data class SelectHabitEvent(val habitId: String): AddPlannerItemEvent()

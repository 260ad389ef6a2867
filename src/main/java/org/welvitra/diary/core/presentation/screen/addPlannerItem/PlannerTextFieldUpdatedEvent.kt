/*
 * Add-planner-item event carrying the planner text field's updated text.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable

@Serializable
data class PlannerTextFieldUpdatedEvent(
    val textField: String
) : AddPlannerItemEvent()

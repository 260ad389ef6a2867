/*
 * Serializable event that carries the new planner text field string.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import kotlinx.serialization.Serializable

@Serializable
data class PlannerTextFieldUpdatedEvent(val textField: String): CreateNewItemEvent()

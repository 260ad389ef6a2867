/*
 * Event that asks the create-new-item screen for plan-mode suggestions tied to a serializable
 * scheduling date.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import kotlinx.serialization.Serializable
import serializable.SchedulingDateSerializable

@Serializable
data class LoadPlanModeSuggestionsEvent(val date: SchedulingDateSerializable): CreateNewItemEvent()

/*
 * A serializable AddPlannerItemEvent holding textField, a RepeatSerializable and trailing;
 * data-class equality compares all three.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable
import serializable.RepeatSerializable

@Serializable
data class PlannerTextApplyRepeatEvent(val textField: String, val repeat: RepeatSerializable, val trailing: String): AddPlannerItemEvent()

/*
 * Serializable create-new-item event that pairs a serialized repeat with the text field string and
 * a trailing string.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import kotlinx.serialization.Serializable

import serializable.RepeatSerializable

@Serializable
data class PlannerTextApplyRepeatEvent(
val textField: String,
val repeat: RepeatSerializable,
val trailing: String
): CreateNewItemEvent()

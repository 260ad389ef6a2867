/*
 * Serializable edit-habit event carrying a list of serialized label items.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class EditLabelsEvent(val labels: List<ItemSerializable>): EditHabitEvent()

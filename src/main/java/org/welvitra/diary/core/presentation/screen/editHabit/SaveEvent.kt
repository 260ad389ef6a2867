/*
 * Serializable EditHabitEvent carrying habit data plus notifyDatabaseChanged and doneEditing
 * flags.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import kotlinx.serialization.Serializable
import serializable.HabitDataSerializable

@Serializable
data class SaveEvent(
        val data: HabitDataSerializable,
        val notifyDatabaseChanged: Boolean,
        val doneEditing: Boolean
): EditHabitEvent()

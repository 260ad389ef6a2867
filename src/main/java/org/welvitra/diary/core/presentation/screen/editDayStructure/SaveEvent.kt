/*
 * Wraps a day structure and its date as a serializable save event for the day-structure editor.
 */
package org.welvitra.diary.core.presentation.screen.editDayStructure

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.DayStructureSerializable

@Serializable
data class SaveEvent(
    val data: DayStructureSerializable,
    val date: DateTimeDateSerializable
) : EditDayStructureEvent()

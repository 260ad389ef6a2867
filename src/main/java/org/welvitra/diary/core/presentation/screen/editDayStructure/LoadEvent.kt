/*
 * Event that carries the serializable date of the day structure to load.
 */
package org.welvitra.diary.core.presentation.screen.editDayStructure

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class LoadEvent(val date: DateTimeDateSerializable) : EditDayStructureEvent()

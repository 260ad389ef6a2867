/*
 * Serializable UserEvent that carries one day structure, the list of dates it is saved for, and a
 * boolean flag about the primary theme.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.DayStructureSerializable

@Serializable
data class SaveDayStructureEvent(
    val dayStructure: DayStructureSerializable,
    val days: List<DateTimeDateSerializable>,
    val alsoApplyBlocksToPrimaryTheme: Boolean
) : UserEvent()

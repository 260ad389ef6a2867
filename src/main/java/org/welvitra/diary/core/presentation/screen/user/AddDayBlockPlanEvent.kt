/*
 * A serializable user event pairing a date and a day block with two lists of session strings.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.DayBlockSerializable

/**
 * Neither list is checked here, so either may be empty or share entries with the other.
 */
@Serializable
data class AddDayBlockPlanEvent(
    val date: DateTimeDateSerializable,
    val block: DayBlockSerializable,
    val sessionsToDuplicate: List<String>,
    val sessionsToMoveIn: List<String>
) : UserEvent()

/*
 * Serializable user event that pairs a list of subtasks with the identifier of the scheduled item
 * they move to.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable
import serializable.ScheduledItemSubtaskSerializable

@Serializable
data class MoveCalendarSessionSubtasksEvent(
    val subtasks: List<ScheduledItemSubtaskSerializable>,
    val target: ScheduledItemIdentifierSerializable
) : UserEvent()

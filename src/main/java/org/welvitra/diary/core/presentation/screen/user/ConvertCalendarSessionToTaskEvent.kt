/*
 * User event pairing a session identifier with a task stage, encodable and decodable by
 * kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable
import serializable.TaskStageSerializable

@Serializable
data class ConvertCalendarSessionToTaskEvent (
    val session: ScheduledItemIdentifierSerializable,
    val stage: TaskStageSerializable
) : UserEvent()

/*
 * Describes, as a serializable user event, a request to give one scheduled item a new repeat
 * schedule.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.RepeatScheduleSerializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class SetRepeatForScheduledItemEvent(val session: ScheduledItemIdentifierSerializable, val repeat: RepeatScheduleSerializable): UserEvent()

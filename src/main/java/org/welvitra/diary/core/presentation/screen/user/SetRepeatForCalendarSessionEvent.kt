/*
 * A user event asking that one scheduled calendar session take the given repeat rule.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.RepeatSerializable
import serializable.ScheduledDateItemIdentifierSerializable

/**
 * Both fields must themselves be serializable for this event to encode.
 */
@Serializable
data class SetRepeatForCalendarSessionEvent(
    val session: ScheduledDateItemIdentifierSerializable,
    val repeat: RepeatSerializable,
) : UserEvent()

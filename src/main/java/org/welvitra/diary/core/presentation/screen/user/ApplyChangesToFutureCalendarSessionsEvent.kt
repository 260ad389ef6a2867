/*
 * Serializable user event carrying a scheduler string, session info, an optional parent item and a
 * target identifier.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CalendarSessionInfoIdentifierSerializable
import serializable.CalendarSessionInfoSerializable
import serializable.ItemSerializable

/**
 * kotlinx.serialization generates its serializer from the constructor properties.
 */
@Serializable
data class ApplyChangesToFutureCalendarSessionsEvent(
    val scheduler: String,
    val sessionInfo: CalendarSessionInfoSerializable,
    val parent: ItemSerializable?,
    val target: CalendarSessionInfoIdentifierSerializable
): UserEvent()

/*
 * A UserEvent subtype that kotlinx.serialization can encode, carrying a draft calendar session's
 * id, task and session data plus the notifySaved flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CalendarSessionInfoSerializable

@Serializable
data class SaveDraftCalendarSessionEvent(
    val id: String,
    val task: String,
    val data: CalendarSessionInfoSerializable,
    val notifySaved: Boolean
): UserEvent()

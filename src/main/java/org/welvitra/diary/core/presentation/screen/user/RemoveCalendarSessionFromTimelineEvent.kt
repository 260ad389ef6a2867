/*
 * A kotlinx-serializable UserEvent subclass that carries one calendar session, as an
 * ItemSerializable, to be removed from the timeline.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class RemoveCalendarSessionFromTimelineEvent(val calendarSession: ItemSerializable): UserEvent()

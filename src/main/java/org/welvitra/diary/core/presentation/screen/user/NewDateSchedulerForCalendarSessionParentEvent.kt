/*
 * A serializable UserEvent pairing an item with a repeat setting; as a data class, its equality
 * follows both fields.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable
import serializable.RepeatSerializable

@Serializable
data class NewDateSchedulerForCalendarSessionParentEvent(val parent: ItemSerializable, val repeat: RepeatSerializable): UserEvent()

/*
 * Defines a kotlinx-serializable UserEvent subclass holding an id, date-item data, a nullable
 * scheduler-session string and an isNew flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledDateItemDataSerializable

@Serializable
data class SaveScheduledDateItemEvent(val id: String, val data: ScheduledDateItemDataSerializable, val alsoApplyChangesToSchedulerSession: String?, val isNew: Boolean): UserEvent()

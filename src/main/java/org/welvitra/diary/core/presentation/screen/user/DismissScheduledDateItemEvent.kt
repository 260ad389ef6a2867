/*
 * A serializable user event that names the scheduled date item to dismiss by its serializable
 * identifier.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledDateItemIdentifierSerializable

@Serializable
data class DismissScheduledDateItemEvent (val identifier: ScheduledDateItemIdentifierSerializable): UserEvent()

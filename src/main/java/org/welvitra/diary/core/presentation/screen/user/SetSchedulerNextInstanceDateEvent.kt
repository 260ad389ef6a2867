/*
 * Serializable user event pairing a scheduler string with its requested next instance date.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.SchedulingDateSerializable

@Serializable
data class SetSchedulerNextInstanceDateEvent(val scheduler: String, val nextInstanceDate: SchedulingDateSerializable): UserEvent() {
}

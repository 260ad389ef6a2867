/*
 * Pairs one scheduler string with one scheduling date, as a kotlinx-serializable UserEvent
 * subtype.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.SchedulingDateSerializable

@Serializable
data class SetDateSchedulerNextInstanceDateEvent(
    val scheduler: String,
    val nextInstanceDate: SchedulingDateSerializable
) : UserEvent()

/*
 * An EditScheduledItemEvent subtype carrying a nullable scheduler string and a scheduling date,
 * serializable as data.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import kotlinx.serialization.Serializable
import serializable.SchedulingDateSerializable

/**
 * kotlinx.serialization generates a serializer covering both fields, and the scheduler may be
 * null.
 */
@Serializable
data class FindValidDateOfSchedulingDateEvent(
    val scheduler: String?,
    val schedulingDate: SchedulingDateSerializable
): EditScheduledItemEvent()

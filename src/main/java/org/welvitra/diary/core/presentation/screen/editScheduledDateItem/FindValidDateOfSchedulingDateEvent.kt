/*
 * Wraps a serializable scheduling date as an edit-scheduled-date-item event.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import kotlinx.serialization.Serializable
import serializable.SchedulingDateSerializable

/**
 * The annotation lets kotlinx.serialization encode it.
 */
@Serializable
data class FindValidDateOfSchedulingDateEvent(val schedulingDate: SchedulingDateSerializable): EditScheduledDateItemEvent()

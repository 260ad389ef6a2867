/*
 * Serializable event of this screen that carries a date range in its serializable form.
 */
package org.welvitra.diary.core.presentation.screen.dayStructureOfRange

import kotlinx.serialization.Serializable
import serializable.DateRangeSerializable

@Serializable
data class LoadForRangeEvent(val range: DateRangeSerializable): DayStructureOfRangeEvent()

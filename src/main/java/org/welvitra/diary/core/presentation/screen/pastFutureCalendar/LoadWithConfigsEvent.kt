/*
 * Serializable calendar event that carries a set of configs to load with.
 */
package org.welvitra.diary.core.presentation.screen.pastFutureCalendar

import kotlinx.serialization.Serializable
import serializable.PastFutureCalendarConfigsSerializable

@Serializable
data class LoadWithConfigsEvent(
        val configs: PastFutureCalendarConfigsSerializable
): PastFutureCalendarEvent()

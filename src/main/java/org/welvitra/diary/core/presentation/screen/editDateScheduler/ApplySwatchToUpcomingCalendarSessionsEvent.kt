/*
 * Serializable scheduler-editing event that carries one serializable swatch and nothing else.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import kotlinx.serialization.Serializable
import serializable.SwatchSerializable

@Serializable
data class ApplySwatchToUpcomingCalendarSessionsEvent(val swatch: SwatchSerializable): EditDateSchedulerEvent()

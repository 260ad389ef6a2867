/*
 * Serializable repeat-schedule event with an optional serialized schedule, which is null when the
 * view state has no value.
 */
package org.welvitra.diary.core.presentation.screen.repeatSchedule

import kotlinx.serialization.Serializable
import serializable.RepeatScheduleSerializable

@Serializable
data class LoadEvent(val value: RepeatScheduleSerializable?): RepeatScheduleEvent()

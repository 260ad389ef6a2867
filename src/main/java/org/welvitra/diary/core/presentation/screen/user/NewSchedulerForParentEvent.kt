/*
 * Defines a serializable UserEvent that bundles three serializable values: a timeframe provider
 * item, a scheduling date and time, and the scheduled item's info.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable
import serializable.ScheduledItemInfoSerializable
import serializable.SchedulingDateAndTimeSerializable

@Serializable
data class NewSchedulerForParentEvent(val timeframeProvider: ItemSerializable, val schedule: SchedulingDateAndTimeSerializable, val itemInfo: ScheduledItemInfoSerializable): UserEvent()

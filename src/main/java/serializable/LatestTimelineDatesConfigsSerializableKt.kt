/*
 * Builds the serializable settings either from an existing configs object or from its two parts;
 * both paths convert the timeline config and copy numberOfDays as it is.
 */
@file:JvmName("LatestTimelineDatesConfigsSerializableKt")

package serializable

import presentation.screen.latestTimelineDates.LatestTimelineDatesConfigs
import presentation.screen.newTimeline.TimelineConfigs

fun LatestTimelineDatesConfigs.toSerializable() = LatestTimelineDatesConfigsSerializable(timelineConfigs.toSerializable(), numberOfDays)

fun newLatestTimelineDatesConfigsSerializable(timelineConfigs: TimelineConfigs, numberOfDays: Int) = LatestTimelineDatesConfigsSerializable(timelineConfigs.toSerializable(), numberOfDays)

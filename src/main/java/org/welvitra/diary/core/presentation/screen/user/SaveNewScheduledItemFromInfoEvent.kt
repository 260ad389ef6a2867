/*
 * Holds, as a serializable UserEvent, the data for a new scheduled item: the item info, scheduling
 * date, and optional scheduler instance, repeat schedule and parent item.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable
import serializable.MindmapSubtreeSourceSerializable
import serializable.RepeatScheduleSerializable
import serializable.ScheduledItemInfoSerializable
import serializable.SchedulerInstanceInfoSerializable
import serializable.SchedulingDateSerializable

/**
 * If mindmapSource or openOnCreate is missing on decode, it takes its default: null or false.
 */
@Serializable
data class SaveNewScheduledItemFromInfoEvent(
    val info: ScheduledItemInfoSerializable,
    val instanceInfo: SchedulerInstanceInfoSerializable?,
    val schedulingDate: SchedulingDateSerializable,
    val repeat: RepeatScheduleSerializable?,
    val parent: ItemSerializable?,
    val mindmapSource: MindmapSubtreeSourceSerializable? = null,
    val openOnCreate: Boolean = false
) : UserEvent()

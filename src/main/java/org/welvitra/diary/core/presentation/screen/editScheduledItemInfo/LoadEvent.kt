/*
 * Event carrying scheduled item info in serializable form, so the event itself can be serialized.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItemInfo

import kotlinx.serialization.Serializable
import serializable.ScheduledItemInfoSerializable

@Serializable
data class LoadEvent(
    val data: ScheduledItemInfoSerializable
) : EditScheduledItemInfoEvent()

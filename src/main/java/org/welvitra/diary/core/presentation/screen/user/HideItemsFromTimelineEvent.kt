/*
 * A serializable UserEvent that carries a list of timeline record strings and a nullable
 * ItemSerializable.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class HideItemsFromTimelineEvent(
    val timelineRecords: List<String>,
    val organizerTimelineOrMain: ItemSerializable?
): UserEvent()

/*
 * Serializable timeline list event holding serialized list configs, which the composer turns into
 * a timeline use case.
 */
package org.welvitra.diary.core.presentation.screen.timelineItemList

import kotlinx.serialization.Serializable
import serializable.TimelineItemListConfigsSerializable

@Serializable
data class QueryEvent(val configs: TimelineItemListConfigsSerializable): TimelineItemListEvent()

/*
 * A serializable MediasEvent that carries the timeline configs for a media query.
 */
package org.welvitra.diary.core.presentation.screen.medias

import kotlinx.serialization.Serializable
import serializable.TimelineConfigsSerializable

@Serializable
data class QueryEvent(
        val configs: TimelineConfigsSerializable
): MediasEvent()

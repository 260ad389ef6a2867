/*
 * Serializable event that carries the place names a timeline query should cover.
 */
package org.welvitra.diary.core.presentation.screen.timelineForPlaces

import kotlinx.serialization.Serializable

@Serializable
data class QueryEvent(val places: List<String>): TimelineForPlacesEvent()

/*
 * Event carrying a nullable container item, encodable through kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.detailedTrackerList

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class LoadEvent(val container: ItemSerializable?) : DetailedTrackerListEvent()

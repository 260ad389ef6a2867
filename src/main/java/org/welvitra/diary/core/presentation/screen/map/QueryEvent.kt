/*
 * Serializable map event that carries the region to query.
 */
package org.welvitra.diary.core.presentation.screen.map

import kotlinx.serialization.Serializable
import serializable.RegionSerializable

@Serializable
data class QueryEvent(val region: RegionSerializable) : MapEvent()

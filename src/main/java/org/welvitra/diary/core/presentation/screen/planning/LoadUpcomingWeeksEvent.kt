/*
 * A planning event that requests upcoming weeks, serialized with kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.planning

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

/**
 * The container item is nullable.
 */
@Serializable
data class LoadUpcomingWeeksEvent(val container: ItemSerializable?): PlanningEvent()

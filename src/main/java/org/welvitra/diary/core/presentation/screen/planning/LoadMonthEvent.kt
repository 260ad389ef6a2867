/*
 * Describes a planning request for one month, which kotlinx serialization can encode as a single
 * PlanningEvent value.
 */
package org.welvitra.diary.core.presentation.screen.planning

import kotlinx.serialization.Serializable
import serializable.DateTimeMonthSerializable
import serializable.ItemSerializable

/**
 * The container may be null, so any handler must cover the case where no item is given.
 */
@Serializable
data class LoadMonthEvent(
    val container: ItemSerializable?,
    val month: DateTimeMonthSerializable,
    val thisMonthFutureDaysOnly: Boolean
) : PlanningEvent()

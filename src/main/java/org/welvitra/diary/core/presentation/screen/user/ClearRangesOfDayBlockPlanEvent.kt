/*
 * Serializable user event carrying a date, a block info string and a notifyChanged flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

import serializable.DateTimeDateSerializable

@Serializable
data class ClearRangesOfDayBlockPlanEvent(
    val date: DateTimeDateSerializable,
    val blockInfo: String,
    val notifyChanged: Boolean
): UserEvent()

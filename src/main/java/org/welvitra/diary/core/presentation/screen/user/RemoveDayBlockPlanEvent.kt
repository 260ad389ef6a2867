/*
 * Serializable user event holding a date, a block string and a nullable index.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class RemoveDayBlockPlanEvent(
    val date: DateTimeDateSerializable,
    val blockInfo: String,
    val index: Int?
): UserEvent()

/*
 * Serializable user event that pairs a planning item string with the state to set on it.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.PlanningItemStateSerializable

@Serializable
data class SetPlanningItemStateEvent(val planningItem: String, val state: PlanningItemStateSerializable): UserEvent()

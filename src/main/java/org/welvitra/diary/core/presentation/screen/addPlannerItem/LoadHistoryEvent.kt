/*
 * A single serializable AddPlannerItemEvent instance with no fields, so every reference to it
 * compares equal.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable

@Serializable
data object LoadHistoryEvent : AddPlannerItemEvent()

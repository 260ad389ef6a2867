/*
 * A stateless serializable AddPlannerItemEvent singleton; as a data object it generates toString,
 * equals and hashCode.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable

@Serializable
data object LoadHabitsEvent : AddPlannerItemEvent()

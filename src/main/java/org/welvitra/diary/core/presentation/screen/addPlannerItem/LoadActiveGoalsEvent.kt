/*
 * Singleton AddPlannerItemEvent with no fields, marked Serializable so it can be encoded.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable

@Serializable
data object LoadActiveGoalsEvent: AddPlannerItemEvent()

/*
 * Field-free singleton AddPlannerItemEvent; being a data object, every reference shares one
 * instance.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable

@Serializable
data object LoadActiveTasksEvent: AddPlannerItemEvent()

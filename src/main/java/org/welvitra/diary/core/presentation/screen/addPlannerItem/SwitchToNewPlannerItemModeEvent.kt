/*
 * Field-less serializable AddPlannerItemEvent, declared as one data object instance.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable

@Serializable
data object SwitchToNewPlannerItemModeEvent : AddPlannerItemEvent()

/*
 * Serializable AddPlannerItemEvent subtype whose only payload is a scheduler id string.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable

@Serializable
data class SelectSchedulerEvent(val schedulerId: String) : AddPlannerItemEvent()

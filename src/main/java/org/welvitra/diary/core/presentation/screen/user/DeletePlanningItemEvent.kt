/*
 * A serializable user event that names one planning item by a plain String.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeletePlanningItemEvent(val planningItem: String): UserEvent()

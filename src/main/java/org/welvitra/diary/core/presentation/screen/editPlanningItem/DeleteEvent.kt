/*
 * Stateless serializable singleton event for the planning item editor.
 */
package org.welvitra.diary.core.presentation.screen.editPlanningItem

import kotlinx.serialization.Serializable

@Serializable
object DeleteEvent : EditPlanningItemEvent()

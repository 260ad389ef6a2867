/*
 * Serializable singleton event asking for more planner history; it carries no data.
 */
package org.welvitra.diary.core.presentation.screen.plannerHistory

import kotlinx.serialization.Serializable

@Serializable
object LoadMoreEvent: PlannerHistoryEvent()

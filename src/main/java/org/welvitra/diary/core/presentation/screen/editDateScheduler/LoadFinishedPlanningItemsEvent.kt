/*
 * Serializable event carrying a scheduler string for the date-scheduler editor.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import kotlinx.serialization.Serializable

@Serializable
data class LoadFinishedPlanningItemsEvent(val scheduler: String) : EditDateSchedulerEvent()

/*
 * A serializable singleton event in the schedule selection event hierarchy that carries no data.
 */
package org.welvitra.diary.core.presentation.screen.scheduleSelection

import kotlinx.serialization.Serializable

@Serializable
object LoadAllBlocksAndThemesEvent : ScheduleSelectionEvent()

/*
 * Declares a stateless, serializable singleton that is one ScheduleSelectionEvent.
 */
package org.welvitra.diary.core.presentation.screen.scheduleSelection

import kotlinx.serialization.Serializable

@Serializable
object LoadMoveOrDuplicateSuggestionEvent: ScheduleSelectionEvent()

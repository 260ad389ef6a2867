/*
 * Serializable event holding one Int day count; nothing here checks its range.
 */
package org.welvitra.diary.core.presentation.screen.latestTimelineDates

import kotlinx.serialization.Serializable

@Serializable
data class SetNumberOfDaysEvent(val numberOfDays: Int) : LatestTimelineDatesEvent()

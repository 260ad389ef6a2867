/*
 * Holds one day's mood level, as a Double, for rendering.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDMoodLevelOfDay(
    val moodLevel: Double,
    val date: RDDateTimeDate
)

/*
 * Render data for a time of day: optional start, duration and block.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUITimeOfDay(
    val from: RDLocalTime?,
    val duration: RDTimeSpan?,
    val block: RDUIItem?
)

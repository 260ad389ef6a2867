/*
 * Time of day as plain hour and minute numbers for rendering.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDLocalTime(
    val hourOfDay: Int,
    val minuteOfHour: Int
)

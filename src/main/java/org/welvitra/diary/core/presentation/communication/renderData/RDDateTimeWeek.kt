/*
 * Render data for a week, identified only by its Monday date.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDDateTimeWeek(val monday: RDDateTimeDate)

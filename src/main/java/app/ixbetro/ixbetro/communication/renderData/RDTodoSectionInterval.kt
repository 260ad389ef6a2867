/*
 * Render-data section interval, made of an interval type and an integer length.
 */
package app.ixbetro.ixbetro.communication.renderData

import presentation.communication.renderData.RDIntervalType

data class RDTodoSectionInterval(
    val intervalType: RDIntervalType,
    val length: Int
)

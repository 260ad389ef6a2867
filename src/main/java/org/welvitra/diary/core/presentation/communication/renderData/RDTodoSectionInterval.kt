/*
 * Render-data section interval: an interval type paired with an integer length.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDTodoSectionInterval(
    val intervalType: RDIntervalType,
    val length: Int
)

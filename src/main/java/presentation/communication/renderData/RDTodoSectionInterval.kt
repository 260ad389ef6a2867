/*
 * Pairs an interval type with an Int length, both plain values.
 */
package presentation.communication.renderData

data class RDTodoSectionInterval(val intervalType: RDIntervalType, val length: Int)

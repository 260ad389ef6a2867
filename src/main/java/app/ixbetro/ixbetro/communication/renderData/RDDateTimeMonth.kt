/*
 * Holds a month as the render-data form of its first date.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDDateTimeMonth(
        val firstDate: RDDateTimeDate
)

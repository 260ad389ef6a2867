/*
 * Pairs two render-data dates as the start and end of a range.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDDateTimeRange(
        val from: RDDateTimeDate,
        val to: RDDateTimeDate
)

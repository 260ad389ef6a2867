/*
 * Closed set of statistics range kinds, each carrying its name as a string.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDRangeType(val className: String) {
    object Week: RDRangeType("Week")
    object Month: RDRangeType("Month")
    object Year: RDRangeType("Year")
}

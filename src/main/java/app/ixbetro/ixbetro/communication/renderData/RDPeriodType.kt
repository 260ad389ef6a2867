/*
 * Render-data period type, either Month or Week, each carrying its own name as className.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDPeriodType(val className: String) {
    object Month: RDPeriodType("Month")
    object Week: RDPeriodType("Week")
}

/*
 * Singleton markers for which time unit a chart's x-axis uses.
 */
package presentation.communication.renderData

sealed class RDChartXValueType {
    object Date: RDChartXValueType()
    object Month: RDChartXValueType()
    object Week: RDChartXValueType()
}

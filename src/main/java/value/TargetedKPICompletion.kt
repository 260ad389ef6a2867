/*
 * Holds the progress of one KPI as a target value and a current value.
 */
package value

data class TargetedKPICompletion(
    val kpiId: String,
    val target: Double,
    val current: Double
)

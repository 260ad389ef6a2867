/*
 * Serializable mirror of a pie-chart quantity range that holds an id, bounds and swatch, writes
 * itself as JSON text and converts back to the domain range, returning null on failure.
 */
package serializable

import entity.support.chart.PieChartQuantityRange

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException

@Serializable
data class PieChartQuantityRangeSerializable(
    val id: String,
    val from: Double,
    val toExclusive: Double,
    val swatch: SwatchSerializable
) {
    fun stringify(): String = stringify(JSON, serializer(), this)

    /**
     * Any throwable while building the range is logged and turned into null, including a swatch
     * that converts to null and trips the !! assertion.
     */
    fun toPieChartQuantityRange(): PieChartQuantityRange? {
        return try {
            PieChartQuantityRange(
                id,
                from,
                toExclusive,
                swatch.toSwatch()!!
            )
        } catch (e: Throwable) {
            logException(e)
            null
        }
    }
}

/*
 * Keeps a tracker chart configuration in a flat serializable shape, where the integer type decides
 * which optional fields count, and rebuilds the matching TrackerChartConfigs variant from it.
 * Codes 0, 1 and 3 read series, while only code 2 reads field and sectionsConfigs.
 */
package serializable

import entity.support.chart.PieChartSectionsConfigs
import entity.support.tracker.TrackerChartConfigs
import entity.support.tracker.TrackerChartSeriesConfigs
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TrackerChartConfigsSerializable(
        val type: Int, //0 line, 1 = bar, 2 = pie, 3 = calendar
        val id: String,
        val title: String,
        val series: List<TrackerChartSeriesConfigsSerializable>? = null,
        val field: String? = null,
        val sectionsConfigs: PieChartSectionsConfigsSerializable? = null
) {
    /**
     * Encodes through the shared JSON component with this class's generated serializer.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toTrackerChartConfigs(): TrackerChartConfigs {
        return when (type) {
            // Line and bar keep only the series that convert to the Quantitative kind and silently
            // drop the others. A null list becomes empty.
            0 -> TrackerChartConfigs.TimeSeries.Line(
                    id = id,
                    title = title,
                    series = series?.mapNotNull { it.toTrackerChartSeriesConfigs() as? TrackerChartSeriesConfigs.Quantitative }
                            ?: listOf()
            )
            1 -> TrackerChartConfigs.TimeSeries.Bar(
                    id = id,
                    title = title,
                    series = series?.mapNotNull { it.toTrackerChartSeriesConfigs() as? TrackerChartSeriesConfigs.Quantitative }
                            ?: listOf()
            )
            // A pie requires field and throws when it is null. A missing sectionsConfigs falls
            // back to a Quantity config with no sections.
            2 -> TrackerChartConfigs.Pie(
                    id = id,
                    title = title,
                    field = field!!,
                    sectionsConfigs = sectionsConfigs?.toPieChartSectionsConfigs() ?: PieChartSectionsConfigs.Quantity(listOf())
            )

            // A calendar accepts series of any kind and drops only those whose conversion gives
            // null.
            3 -> TrackerChartConfigs.TimeSeries.Calendar(
                    id = id,
                    title = title,
                    series = series?.mapNotNull { it.toTrackerChartSeriesConfigs() }
                            ?: listOf()
            )
            else -> throw IllegalArgumentException("TrackerChartConfigsSerializable toTrackerChartConfigs with type $type")
        }
    }
}

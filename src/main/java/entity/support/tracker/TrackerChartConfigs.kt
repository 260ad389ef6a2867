/*
 * Describes a tracker's chart settings as a sealed hierarchy: either a pie chart tied to one named
 * field, or a time-series chart holding a list of series configs. Every variant carries a title
 * and an id, and the id is exposed through HasId.
 */
package entity.support.tracker

import entity.HasId
import entity.support.chart.PieChartSectionsConfigs

sealed class TrackerChartConfigs(
    override val id: String,
    open val title: String,
) : HasId {
    /**
     * Pie names a single field as a string instead of holding series configs.
     */
    data class Pie(
        override val id: String,
        override val title: String,
        val field: String,
        val sectionsConfigs: PieChartSectionsConfigs,
    ) : TrackerChartConfigs(id, title)

    /**
     * Line and Bar narrow series to Quantitative entries, while Calendar accepts any
     * TrackerChartSeriesConfigs.
     */
    sealed class TimeSeries(
        override val id: String,
        override val title: String,
        open val series: List<TrackerChartSeriesConfigs>,
    ) : TrackerChartConfigs(id, title) {

        data class Line(
            override val id: String,
            override val title: String,
            override val series: List<TrackerChartSeriesConfigs.Quantitative>,
        ) : TimeSeries(id, title, series)

        data class Bar(
            override val id: String,
            override val title: String,
            override val series: List<TrackerChartSeriesConfigs.Quantitative>,
        ) : TimeSeries(id, title, series)

        data class Calendar(
            override val id: String,
            override val title: String,
            override val series: List<TrackerChartSeriesConfigs>,
        ) : TimeSeries(id, title, series)
    }
}

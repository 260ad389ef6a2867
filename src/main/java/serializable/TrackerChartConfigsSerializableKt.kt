/*
 * Maps each TrackerChartConfigs variant to the flat serializable form. It writes the type code
 * that toTrackerChartConfigs reads back and fills only the fields that variant uses.
 */
@file:JvmName("TrackerChartConfigsSerializableKt")

package serializable

import entity.support.tracker.TrackerChartConfigs

/**
 * Codes 0 to 3 for line, bar, pie and calendar must match the decoder's when, or stored charts
 * reload as another kind. A pie leaves series null, and the other kinds leave field and
 * sectionsConfigs null.
 */
fun TrackerChartConfigs.toSerializable(): TrackerChartConfigsSerializable {
    return when (this) {
        is TrackerChartConfigs.TimeSeries.Line -> TrackerChartConfigsSerializable(
                type = 0,
                id = id,
                title = title,
                series = series.map { it.toSerializable() }
        )
        is TrackerChartConfigs.TimeSeries.Bar -> TrackerChartConfigsSerializable(
                type = 1,
                id = id,
                title = title,
                series = series.map { it.toSerializable() }
        )
        is TrackerChartConfigs.Pie -> TrackerChartConfigsSerializable(
                type = 2,
                id = id,
                title = title,
                field = field,
                sectionsConfigs = sectionsConfigs.toSerializable()
        )
        is TrackerChartConfigs.TimeSeries.Calendar -> TrackerChartConfigsSerializable(
                type = 3,
                id = id,
                title = title,
                series = series.map { it.toSerializable() }
        )
    }
}

/*
 * Builds the serializable configs by converting only the view configs' range.
 */
package serializable

import presentation.screen.statistics.StatisticsViewConfigs

fun StatisticsViewConfigs.toSerializable(): StatisticsViewConfigsSerializable {
    return StatisticsViewConfigsSerializable(this.range.toSerializable())
}

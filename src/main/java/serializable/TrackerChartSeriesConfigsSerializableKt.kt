/*
 * Flattens each variant of the tracker chart series configs into one serializable record, tagging
 * it with an integer type code and copying only the fields that variant carries. The shared id,
 * swatch and range-method values are converted through their own toSerializable calls.
 */
package serializable

import entity.support.tracker.TrackerChartSeriesConfigs

fun TrackerChartSeriesConfigs.toSerializable(): TrackerChartSeriesConfigsSerializable {
    // Because this when is returned as an expression, it must cover every subtype, so adding a
    // variant will not compile until it gets a branch and a code.
    return when(this) {
        is TrackerChartSeriesConfigs.Quantitative.Quantity -> {
            // Code 0 is the only variant that carries unit, factors and progressive; the
            // parameters left out in each branch take the constructor defaults.
            TrackerChartSeriesConfigsSerializable(
                    type = 0,
                    id = id,
                    swatch = swatch.toSerializable(),
                    getValueOfRangeMethod = getValueOfRangeMethod.toSerializable(),
                    unit = unit,
                    fieldsWithFactors = fieldsWithFactors,
                    progressive = progressive
            )
        }
        is TrackerChartSeriesConfigs.Quantitative.Selection -> {
            TrackerChartSeriesConfigsSerializable(
                    type = 1,
                    id = id,
                    swatch = swatch.toSerializable(),
                    getValueOfRangeMethod = getValueOfRangeMethod.toSerializable(),
                    fields = fields
            )
        }
        is TrackerChartSeriesConfigs.Descriptive.Field -> {
            TrackerChartSeriesConfigsSerializable(
                    type = 2,
                    id = id,
                    swatch = swatch.toSerializable(),
                    getValueOfRangeMethod = getValueOfRangeMethod.toSerializable(),
                    field = field
            )
        }
        is TrackerChartSeriesConfigs.Descriptive.ChecklistOption -> {
            TrackerChartSeriesConfigsSerializable(
                    type = 3,
                    id = id,
                    swatch = swatch.toSerializable(),
                    getValueOfRangeMethod = getValueOfRangeMethod.toSerializable(),
                    field = field,
                    choiceOption = choiceOption
            )
        }
    }
}

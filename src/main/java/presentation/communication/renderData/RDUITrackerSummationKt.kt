/*
 * Maps each entity tracker summation variant to the matching render-data variant, copying the id
 * and storing the data's serializable form, stringified, as jsonString. Variants built on a single
 * field convert that field and cast it to a quantity field, so any other converted field type
 * throws ClassCastException. SumOfFields instead converts each element and the unit, and carries
 * the title and latestValuesOnly flag over unchanged.
 */
package presentation.communication.renderData

import entity.support.UITrackerSummation
import serializable.toSerializable

fun UITrackerSummation.toRD(): RDUITrackerSummation {
    // This when is a returned expression with no else branch, so it must cover every variant, and
    // any new summation variant needs its own branch here.
    return when (this) {
        is UITrackerSummation.Invalid -> RDUITrackerSummation.Invalid(
            id = id,
            jsonString = data.toSerializable().stringify()
        )

        is UITrackerSummation.SumOf -> RDUITrackerSummation.SumOf(
            id = id,
            jsonString = data.toSerializable().stringify(),
            field = field.toRD() as RDUITrackingFieldInfo.Valid.Quantity,
        )

        is UITrackerSummation.AverageOf -> RDUITrackerSummation.AverageOf(
            id = id,
            jsonString = data.toSerializable().stringify(),
            field = field.toRD() as RDUITrackingFieldInfo.Valid.Quantity,
        )

        is UITrackerSummation.SumOfFields -> RDUITrackerSummation.SumOfFields(
            id = id,
            jsonString = data.toSerializable().stringify(),
            title = title,
            elements = elements.map { it.toRD() },
            unit = unit.toRD(),
            latestValuesOnly = latestValuesOnly,
        )

        is UITrackerSummation.MaxOf -> RDUITrackerSummation.MaxOf(
            id = id,
            jsonString = data.toSerializable().stringify(),
            field = field.toRD() as RDUITrackingFieldInfo.Valid.Quantity,
        )

        is UITrackerSummation.MinOf -> RDUITrackerSummation.MinOf(
            id = id,
            jsonString = data.toSerializable().stringify(),
            field = field.toRD() as RDUITrackingFieldInfo.Valid.Quantity,
        )

        is UITrackerSummation.LatestOf -> RDUITrackerSummation.LatestOf(
            id = id,
            jsonString = data.toSerializable().stringify(),
            field = field.toRD() as RDUITrackingFieldInfo.Valid.Quantity,
        )
    }
}

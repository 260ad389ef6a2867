/*
 * Converts a tracker summation into its UI form by resolving the field it references against the
 * supplied quantity fields. The single-field kinds (sum, average, max, min, latest) become Invalid
 * when that field cannot be resolved. The multi-field kind never becomes Invalid. Every UI result
 * keeps the source summation as data, along with its id, so the original setup stays available.
 */
package entity.support

import entity.support.tracker.TrackerSummation
import utils.getOfIdOrNull
import value.MeasureUnit

/**
 * A summation whose field id is absent from fields yields Invalid, for example one naming a
 * non-quantity field, since only quantity fields are passed in.
 */
fun TrackerSummation.toUI(
    fields: List<UITrackingFieldInfo.Valid.Quantity>,
    units: List<MeasureUnit>
): UITrackerSummation = when (this) {
    is TrackerSummation.SumOf -> {
        // A null lookup is the only path to Invalid for this kind.
        val field = fields.getOfIdOrNull(this.field)
        if (field != null) {
            UITrackerSummation.SumOf(
                id = this@toUI.id,
                data = this@toUI,
                field = field
            )
        } else UITrackerSummation.Invalid(this)
    }
    is TrackerSummation.AverageOf -> {
        val field = fields.getOfIdOrNull(this.field)
        if (field != null) {
            UITrackerSummation.AverageOf(
                id = this@toUI.id,
                data = this@toUI,
                field = field
            )
        } else UITrackerSummation.Invalid(this)
    }
    is TrackerSummation.SumOfFields -> {
        // Elements whose toUI returns null are skipped, so three elements with one unresolvable
        // field give two, and an unknown unit id falls back to MeasureUnit.error().
        UITrackerSummation.SumOfFields(
            id = this@toUI.id,
            data = this@toUI,
            title = title,
            elements = elements.mapNotNull { it.toUI(fields) },
            unit = units.getOfIdOrNull(this.unit)
                ?: MeasureUnit.error(),
            latestValuesOnly = latestValuesOnly,
        )
    }
    is TrackerSummation.MaxOf -> {
        val field = fields.getOfIdOrNull(this.field)
        if (field != null) {
            UITrackerSummation.MaxOf(
                id = this@toUI.id,
                data = this@toUI,
                field = field
            )
        } else UITrackerSummation.Invalid(this)
    }
    is TrackerSummation.MinOf -> {
        val field = fields.getOfIdOrNull(this.field)
        if (field != null) {
            UITrackerSummation.MinOf(
                id = this@toUI.id,
                data = this@toUI,
                field = field
            )
        } else UITrackerSummation.Invalid(this)
    }
    is TrackerSummation.LatestOf -> {
        val field = fields.getOfIdOrNull(this.field)
        if (field != null) {
            UITrackerSummation.LatestOf(
                id = this@toUI.id,
                data = this@toUI,
                field = field
            )
        } else UITrackerSummation.Invalid(this)
    }
}

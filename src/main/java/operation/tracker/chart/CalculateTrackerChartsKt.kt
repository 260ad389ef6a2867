/*
 * Helpers for chart loading: turning a statistics range into concrete dates, and reading quantity
 * or selection values from a record against the tracker's field definitions. The value readers
 * return null for a missing, archived, inactive or mismatched field, so a loader can skip that
 * record.
 */
@file:JvmName("CalculateTrackerChartsKt")

package operation.tracker.chart

import entity.Tracker
import entity.TrackingRecord
import entity.support.StatisticsRange
import entity.support.getDateRange
import entity.support.tracker.TrackingField
import entity.support.tracker.TrackingFieldInfo

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getWeekStart

import value.MeasureUnit
import value.convertTo

/**
 * A range with its own dates uses them with the user's week start; otherwise the span runs from
 * the first record's date to the last's, and with no records it is a single day, today.
 */
fun StatisticsRange.toChartDateRange(preferences: Preferences, sortedInRangeRecords: List<TrackingRecord>): DateRange {
    return getDateRange(weekStart = preferences.getWeekStart())
            ?: if (sortedInRangeRecords.isEmpty())
                DateRange(DateTimeDate.today(), DateTimeDate.today())
            else DateRange(sortedInRangeRecords.first().date, sortedInRangeRecords.last().date)
}

/**
 * Titles of non-archived options in stored order; empty when the field is absent or not a
 * selection.
 */
fun getLabelsOfSelectionField(fieldId: String, tracker: Tracker): List<String> {
    return (tracker.getFieldInfo(fieldId) as? TrackingFieldInfo.Selection)?.options?.filter { !it.archived }?.map { it.title }
            ?: emptyList()
}

fun TrackingRecord.getDoubleValueOfQuantityField(fieldId: String, tracker: Tracker, unit: MeasureUnit, units: List<MeasureUnit>): Double? {
    val info = tracker.getFieldInfo(fieldId) ?: return null
    if (info.archived) return null
    val fieldInfo = info as? TrackingFieldInfo.Quantity ?: return null

    // A field unit id not found in units also gives null rather than an unconverted value.
    val fieldUnit = units.find { it.id == fieldInfo.unit } ?: return null

    val field = fieldOfId(fieldId) ?: return null
    if (!field.activated) return null

    val originValue =  (field as? TrackingField.Quantity)?.value ?: return null

    return fieldUnit.convertTo(unit = unit, value = originValue)
}

fun TrackingRecord.getIndexOfSelectionFieldValue(fieldId: String, tracker: Tracker): Int? {
    val info = tracker.getFieldInfo(fieldId) ?: return null
    if (info.archived) return null
    val field = fieldOfId(fieldId) ?: return null
    if (!field.activated) return null

    if (field is TrackingField.Selection && info is TrackingFieldInfo.Selection) {
        // Indexes skip archived options to match the label order: options A, archived B, C with
        // value C give index 1.
        val index = info.options.filter { !it.archived }.indexOfFirst { it.id == field.value }
        if (index == -1) return null
        return index
    }
    return null
}

/*
 * Turns descriptive tracker series configs into chart series. Records are grouped into date
 * buckets, and each bucket becomes a text value, optionally with an intensity percentage. A Field
 * series describes a field's activated value. A ChecklistOption series describes one checklist
 * option using a box symbol and its intensity. Enumeration joins every description in a bucket,
 * while Latest keeps the last one.
 */
package operation.tracker.chart

import data.Percentage

import entity.Tracker
import entity.TrackingRecord
import entity.support.WeekDay
import entity.support.chart.ChartSeries
import entity.support.chart.ChartXValueType
import entity.support.chart.ChartYValue
import entity.support.chart.GetValueOfRangeMethod
import entity.support.chart.groupList
import entity.support.tracker.ChoiceIntensity
import entity.support.tracker.TrackerChartSeriesConfigs
import entity.support.tracker.TrackingField
import entity.support.tracker.TrackingFieldInfo
import entity.support.tracker.describeValue

import utils.containId
import utils.getOfIdOrNull

fun TrackerChartSeriesConfigs.Descriptive.toTrackerChartSeriesValue(
        tracker: Tracker,
        inRangeRecords: List<TrackingRecord>,
        chartXValueType: ChartXValueType,
        weekStart: WeekDay
): Result<ChartSeries> {
    // Buckets that yield no description are dropped by mapNotNull, so those x values are missing
    // from the map rather than present with empty text.
    val values = chartXValueType.groupList(inRangeRecords, weekStart) { date }.mapNotNull { (x, records) ->
        when (this) {
            is TrackerChartSeriesConfigs.Descriptive.Field -> {
                val description = when (getValueOfRangeMethod) {
                    // Records whose field is missing or inactive are skipped, and an all-skipped
                    // bucket gives null. For example, descriptions "A" and "B" become "A, B".
                    GetValueOfRangeMethod.Descriptive.Enumeration -> records.mapNotNull { it.describeValue(field, tracker) }.takeIf { it.isNotEmpty() }?.joinToString(", ")
                    // The last description follows the bucket's record order.
                    GetValueOfRangeMethod.Descriptive.Latest -> records.mapNotNull { it.describeValue(field, tracker) }.takeIf { it.isNotEmpty() }?.last()
                }
                // Plain field descriptions never carry a percentage.
                description?.let { it to null}
            }
            is TrackerChartSeriesConfigs.Descriptive.ChecklistOption -> {
                // Only checklists that are activated and contain the option contribute to the
                // bucket.
                val choiceOptionDescriptions = when (getValueOfRangeMethod) {
                    GetValueOfRangeMethod.Descriptive.Enumeration -> records.mapNotNull {record ->
                        (record.fieldOfId(field) as? TrackingField.Checklist)?.takeIf { it.activated && it.value.containId(choiceOption) }?.describeChoiceOptionValue(choiceOption, tracker)
                    }
                            .takeIf { it.isNotEmpty() }
                            ?.let { descriptions ->
                                // Joined descriptions with the mean of the available intensities
                                descriptions.joinToString(", ") { it.first } to descriptions.mapNotNull { it.second }.takeIf { it.isNotEmpty() }?.let { percentages ->
                                    Percentage(percentages.sumOf { it.base1Double } / percentages.size)
                                }
                            }
                    // The kept description keeps its own record's intensity percentage.
                    GetValueOfRangeMethod.Descriptive.Latest -> records.mapNotNull {record ->
                        (record.fieldOfId(field) as? TrackingField.Checklist)?.takeIf { it.activated && it.value.containId(choiceOption) }?.describeChoiceOptionValue(choiceOption, tracker)
                    }
                            .takeIf { it.isNotEmpty() }
                            ?.last()
                }
                choiceOptionDescriptions
            }
        }?.let { x to ChartYValue.Descriptive(it.first, it.second) }
    }.toMap()
    // The title is the field title, with " - option title" appended for checklist options. If the
    // tracker has no info for the field, the title is the error text.
    return Result.success(ChartSeries.Descriptive(id, tracker.getFieldInfo(field)?.let { fieldInfo -> "${fieldInfo.title}${
        when (this) {
            is TrackerChartSeriesConfigs.Descriptive.Field -> ""
            is TrackerChartSeriesConfigs.Descriptive.ChecklistOption -> " - ${(fieldInfo as? TrackingFieldInfo.Checklist)?.options?.getOfIdOrNull(choiceOption)?.title}"
        }
    }"} ?: "Error: field not found", swatch, values))
}

private fun TrackingRecord.describeValue(field: String, tracker: Tracker): String? {
    // Describes the value using the tracker's field info and an empty list.
    return fieldOfId(field)?.takeIf { it.activated }?.describeValue(tracker.getFieldInfo(field), emptyList())
}

private fun TrackingField.Checklist.describeChoiceOptionValue(choiceOption: String, tracker: Tracker, noTitle: Boolean = true): Pair<String, Percentage?>? {
    val fieldInfo = tracker.getFieldInfo(id) as? TrackingFieldInfo.Checklist
    // Returns null when the option is not among the checklist field info's options, which removes
    // that record from the bucket.
    val choiceOptionTitle = fieldInfo?.options?.find { it.id == choiceOption }?.title ?: return null
    var desc = if (value.containId(choiceOption)) "☑" else "☐"
    value.getOfIdOrNull(choiceOption)?.intensity?.let {
        // An intensity of 3 gives "☑ (3/5)", and an intensity equal to ChoiceIntensity.none()
        // replaces the symbol with "☒".
        desc = if (it == ChoiceIntensity.none()) "☒" else desc + " (${it.value}/5)"
    }
    // Callers here use the default noTitle = true, so they get the symbol without the option
    // title.
    if (!noTitle) desc = "$choiceOptionTitle: $desc"
    return desc to value.getOfIdOrNull(choiceOption)?.intensity?.toPercentage()
}

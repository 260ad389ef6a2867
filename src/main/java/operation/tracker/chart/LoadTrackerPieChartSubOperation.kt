/*
 * Builds a pie chart for one tracker field over the records in a date range. run looks up the
 * field's info, then has groupRecords split the records into sections according to the kind of
 * sections config: quantity ranges, selection options, checkbox states or checklist options. An
 * unknown field gives Error, no sections gives Empty, and otherwise Success carries the sections
 * with the sum of their record counts as the total.
 */
package operation.tracker.chart

import entity.Tracker
import entity.TrackingRecord
import entity.support.chart.ChartData
import entity.support.chart.LoadChartResult
import entity.support.tracker.TrackerChartConfigs
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.operation.Operation
import value.MeasureUnit
import data.Percentage
import entity.support.chart.PieChartSection
import entity.support.chart.PieChartSectionsConfigs
import entity.support.tracker.TrackingField
import entity.support.tracker.TrackingFieldInfo
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch
import utils.sortedAscendingAccordingTo

class LoadTrackerPieChartSubOperation(val configs: TrackerChartConfigs.Pie,
                              val tracker: Tracker,
                              val inRangeRecords: List<TrackingRecord>,
                              val range: DateRange,
                              val units: List<MeasureUnit>): Operation {

    suspend fun run(): LoadChartResult {
        val fieldInfo = tracker.getFieldInfo(configs.field) ?: return LoadChartResult.Error(configs.id, configs.title, "Invalid field: ${configs.field}")
        val sections = configs.sectionsConfigs.groupRecords(inRangeRecords, fieldInfo, units) ?: return LoadChartResult.Error(configs.id, configs.title, "Invalid field: ${configs.field}")
        return if (sections.isEmpty()) LoadChartResult.Empty(configs.id, configs.title) else {
            // The total adds up section counts. A checklist record with several ticked options
            // therefore counts once per option.
            val data= ChartData.Pie(
                    configs.id,
                    configs.title,
                    range,
                    sections,
                    sections.fold(0.0) { acc, pieChartSection -> acc + pieChartSection.absoluteOccupancyValue },
                    MeasureUnit.unit(DI.strings))

            LoadChartResult.Success(
                    data
            )
        }
    }

}

/**
 * Each section counts records and lists their ids. Its percentage divides by the number of records
 * with the field active, except for checklists. Only quantity ranges take their colour from
 * config; all other sections get a random colour.
 */
internal fun PieChartSectionsConfigs.groupRecords(
    records: List<TrackingRecord>, 
    fieldInfo: TrackingFieldInfo<*>, 
    units: List<MeasureUnit>
): List<PieChartSection> {
    return when (this) {
        is PieChartSectionsConfigs.Quantity -> {

            val quantityInfo = fieldInfo as? TrackingFieldInfo.Quantity
            // Falls back to MeasureUnit.error() when the field is not a quantity or its unit id is
            // missing from units.
            val unit = quantityInfo?.let{ info -> units.find { unit -> unit.id == info.unit } ?: MeasureUnit.error() } ?: MeasureUnit.error()
            // Ranges are half-open, so with from 10 and toExclusive 20 a value of 20 falls
            // outside. The first matching range wins. Unmatched values, and fields that are not
            // quantities, group under null.
            val grouping =  records.filter { it.hasActiveField(fieldInfo.id) }.groupBy { record ->
                val field = record.fieldOfId(fieldInfo.id)
                sections.find { range -> field is TrackingField.Quantity && field.value >= range.from && field.value < range.toExclusive }
            }

            // the total falls back to 100 when no record has the field
            grouping.entries.map { (range, rangeRecords) ->
                if (range == null) {
                    // Null-keyed records become an Others section, which the sort places after
                    // every range.
                    PieChartSection.Others(swatch = Color.random().toSwatch(), percentage = Percentage(currentValue = rangeRecords.size, totalValue = records.count { it.hasActiveField(fieldInfo.id) }.takeIf { it != 0 } ?: 100), title = DI.strings.others, absoluteOccupancyValue = rangeRecords.size.toDouble(), items = rangeRecords.map { it.id })
                } else {
                    // The upper bound is shown as toExclusive minus 0.01, giving a title such as
                    // "10 kg - 19.99 kg".
                    PieChartSection.Quantity(swatch = range.swatch, percentage = Percentage(currentValue = rangeRecords.size, totalValue = records.count { it.hasActiveField(fieldInfo.id) }.takeIf { it != 0 } ?: 100), title = "${range.from} ${unit.briefName} - ${range.toExclusive - 0.01} ${unit.briefName}", absoluteOccupancyValue = rangeRecords.size.toDouble(), items = rangeRecords.map { it.id }, id = range.id, from = range.from, toExclusive = range.toExclusive)
                }
            }.sortedBy { (it as? PieChartSection.Quantity)?.from ?: Double.MAX_VALUE }

        }
        is PieChartSectionsConfigs.Selection -> {

            // A field that is not a selection yields no sections.
            val selectionInfo = fieldInfo as? TrackingFieldInfo.Selection
            selectionInfo?.let { info ->
                records.filter { it.hasActiveField(info.id) }.groupBy { record ->
                    (record.fieldOfId(info.id) as? TrackingField.Selection)?.value?.let { optionId ->
                        info.options.filter { !it.archived }.find { it.id == optionId }
                    }
                }.mapNotNull { (option, optionRecords) ->
                    option?.let {
                        // Records whose option is archived or unknown get no section, but they
                        // stay in the denominator, so the percentages can add up to less than
                        // 100%. Sections follow the order of the field's options.
                        PieChartSection.Selection(swatch = Color.random().toSwatch(), percentage = Percentage(currentValue = optionRecords.size, totalValue = records.count { it.hasActiveField(fieldInfo.id) }.takeIf { it != 0 } ?: 100), title = option.title, absoluteOccupancyValue = optionRecords.size.toDouble(), items = optionRecords.map { it.id }, choiceOption = option.id)
                    }
                }.sortedAscendingAccordingTo(info.options.map { it.id }) { it.choiceOption }
            } ?: emptyList()

        }
        is PieChartSectionsConfigs.CheckBox -> {

            // This yields at most two sections, checked and not checked, in order of first
            // appearance. Records whose field is not a checkbox are dropped.
            records.filter { it.hasActiveField(fieldInfo.id) }.groupBy { record ->
                (record.fieldOfId(fieldInfo.id) as? TrackingField.Checkbox)?.value
            }.mapNotNull { (value, valueRecords) ->
                value?.let { checked ->
                    PieChartSection.CheckBox(swatch = Color.random().toSwatch(), percentage = Percentage(currentValue = valueRecords.size, totalValue = records.count { it.hasActiveField(fieldInfo.id) }.takeIf { it != 0 } ?: 100), title = if (checked) DI.strings.checkbox_state_checked else DI.strings.checkbox_state_not_checked, absoluteOccupancyValue = valueRecords.size.toDouble(), items = valueRecords.map { it.id }, checked = checked)
                }
            }

        }
        PieChartSectionsConfigs.Checklist -> {
            // Throws ClassCastException if the field is not a checklist.
            val checklistInfo = fieldInfo as TrackingFieldInfo.Checklist
            // Every non-archived option gets a section, even one with no records. Records are
            // matched without the active-field filter. The denominator is the total number of
            // option hits: with options A and B, where one record ticks both and another ticks A,
            // A is 2/3 and B is 1/3.
            checklistInfo.options.filter { !it.archived }.associateWith { option ->
                records.filter { record ->
                    ((record.fieldOfId(checklistInfo.id) as? TrackingField.Checklist)?.value?.map { it.id } ?: emptyList()).contains(option.id)
                }
            }.let { optionRecords ->
                optionRecords.map { (option, checkedRecords) ->
                    PieChartSection.Checklist(swatch = Color.random().toSwatch(), percentage = Percentage(currentValue = checkedRecords.size, totalValue = optionRecords.values.sumOf { it.size }.takeIf { it != 0 } ?: 100), title = option.title, absoluteOccupancyValue = checkedRecords.size.toDouble(), items = checkedRecords.map { it.id }, choiceOption = option.id)
                }
            }.sortedAscendingAccordingTo(checklistInfo.options.map { it.id }) { it.choiceOption }
        }
    }
}

/*
 * Builds one bar chart and one pie chart for each chartable field of a tracker from the records in
 * a statistics range, and turns those records into UI records. run flattens every section's fields
 * and picks value extractors by field kind. It passes them to toChartGroup, which pairs each
 * record with its field through associateWithFieldOfId. Chart groups are computed as soon as run
 * is called, while the returned Single only does the record conversion and then pairs both
 * results.
 */
package operation.tracker

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import data.Percentage
import entity.Tracker
import entity.TrackingRecord
import entity.support.StatisticsRange
import entity.support.getFrom
import entity.support.tracker.ChartData
import entity.support.tracker.ChartGroup
import entity.support.tracker.ChartSegmentData
import entity.support.tracker.ChartSpotData
import entity.support.tracker.MeasureUnit
import entity.support.tracker.TrackingField
import entity.support.tracker.TrackingFieldInfo
import entity.support.tracker.XAxisValue
import entity.support.tracker.YAxisValue
import entity.support.ui.UITrackingRecord
import entity.support.ui.toUITrackingRecord
import generated.Strings
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toSingleOfListConcatMapMaybe
import org.welvitra.diary.core.operation.Operation
import utils.getOfIdOrNull
import utils.round

class CalculateTrackerCharts(
    val range: StatisticsRange,
    val inRangeRecords: List<TrackingRecord>,
    val tracker: Tracker,
    val strings: Strings,
    val repositories: Repositories,
    val units: List<MeasureUnit>
): Operation {

    /**
     * Records with no field of this id are dropped, so bar spots, pie counts and percentages cover
     * only records that hold the field.
     */
    fun <T: TrackingField<*>> List<TrackingRecord>.associateWithFieldOfId(id: String): List<Pair<TrackingRecord, T>> {
        return mapNotNull { rec ->
            val field = rec.fieldOfId(id) as? T ?: return@mapNotNull null
            rec to field
        }
    }

    private fun <T: TrackingField<*>, R> TrackingFieldInfo<*>.toChartGroup(
        records: List<TrackingRecord>,
        getYValue: (field: T) -> YAxisValue,
        unit: String?,
        groupPie: (T) -> R,
        pieGroupName: (R) -> String,
        pieGroupUnderlyingValue: (R) -> YAxisValue
    ): ChartGroup {
        val recordsFields = records.associateWithFieldOfId<T>(id)
        // Each spot sits at the record's date plus its day offset from the range start, and keeps
        // the record id so a spot can lead back to its record.
        val barData = recordsFields.map { (rec, field) ->
            ChartSpotData(XAxisValue.Date(rec.date, range.getFrom().daysCountTo(rec.date)), getYValue(field), listOf(rec.id))
        }
        // The unit id is looked up in units, and a null or unknown id leaves the axis label null.
        val bar = ChartData.BarChart(range, barData, strings.date, unit?.let { units.getOfIdOrNull(it) }?.briefName)

        // Each distinct key returned by groupPie becomes one pie segment, ordered by its first
        // appearance in the records.
        val pieGroup = recordsFields.groupBy { (rec, field) ->
            groupPie(field)
        }
        // A segment's share is its group size over all records holding the field, so 3 of 12 gives
        // Percentage(3, 12). Colors are random, so they change on each run.
        val pieData = pieGroup.map { (key, value) ->
            ChartSegmentData(
                pieGroupName(key),
                Percentage(value.size, recordsFields.size),
                value.size,
                pieGroupUnderlyingValue(key),
                Color.random(),
                value.map { (rec, field) -> rec.id }
            )
        }

        val pie = ChartData.PieChart(range, pieData)
        // The group is keyed by the field info's id and titled by its title.
        return ChartGroup(id, title, bar, pie)
    }

    fun run(): Single<Pair<List<ChartGroup>, List<UITrackingRecord>>> {
        // Fields keep section order, and any field kind other than the four handled below yields
        // no group.
        val chartGroups = tracker.sections.flatMap { it.fields }.mapNotNull<TrackingFieldInfo<*>, ChartGroup> { info ->
            return@mapNotNull when (info) {
                is TrackingFieldInfo.Quantity -> {
                    // Quantity splits the pie by exact value, so distinct values that round to the
                    // same two decimals get separate segments with the same label.
                    info.toChartGroup<TrackingField.Quantity, Double>(
                        inRangeRecords,
                        { field -> YAxisValue.DoubleValue(field.value) },
                        info.unit,
                        { field -> field.value },
                        { group -> group.round(2).toString() },
                        { group -> YAxisValue.DoubleValue(group) }
                    )
                }
                is TrackingFieldInfo.Selection -> {
                    // Stop value is the option's index, or -1 when the option is no longer present
                    info.toChartGroup<TrackingField.Selection, String>(
                        inRangeRecords,
                        { field -> YAxisValue.Stop(info.options.indexOfFirst { it.id == field.value }) },
                        null,
                        { field -> field.value },
                        { group -> info.options.firstOrNull { it.id == group }?.title ?: "" },
                        { group -> YAxisValue.Stop(info.options.indexOfFirst { it.id == group }) }
                    )
                }
                is TrackingFieldInfo.Checkbox -> {
                    // Checkbox gives at most two segments, labelled from DI.strings rather than
                    // the strings passed in.
                    info.toChartGroup<TrackingField.Checkbox, Boolean>(
                        inRangeRecords,
                        { field -> YAxisValue.Bool(field.value) },
                        null,
                        { field -> field.value },
                        { group -> if (group) DI.strings.checkbox_state_checked else DI.strings.checkbox_state_not_checked },
                        { group -> YAxisValue.Bool(group) }
                    )
                }
                is TrackingFieldInfo.Checklist -> {
                    // Checklist plots how many items are checked and labels each count as a share
                    // of all options, so 2 of 4 options reads "50%".
                    info.toChartGroup<TrackingField.Checklist, Int>(
                        inRangeRecords,
                        { field -> YAxisValue.Integer(field.value.size) },
                        null,
                        { field -> field.value.size },
                        { group -> "${Percentage(group, info.options.size).base100Int}%" },
                        { group -> YAxisValue.Integer(group) }
                    )
                }
                else -> null
            }
        }
        // Records are converted one after another in order. A conversion that yields null is
        // dropped, so the UI list can be shorter than inRangeRecords.
        return inRangeRecords.toSingleOfListConcatMapMaybe {
            singleFromCoroutine { it.toUITrackingRecord(repositories) }.notNull()
        }.map { chartGroups to it }
    }
}

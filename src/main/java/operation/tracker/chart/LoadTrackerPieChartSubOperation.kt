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

class LoadTrackerPieChartSubOperation(val configs: TrackerChartConfigs.Pie,
                              val tracker: Tracker,
                              val inRangeRecords: List<TrackingRecord>,
                              val range: DateRange,
                              val units: List<MeasureUnit>): Operation {

    suspend fun run(): LoadChartResult {
        // A missing field and a failed grouping both report the same invalid-field error.
        val fieldInfo = tracker.getFieldInfo(configs.field) ?: return LoadChartResult.Error(configs.id, configs.title, "Invalid field: ${configs.field}")
        val sections = groupRecords(configs.sectionsConfigs, inRangeRecords, fieldInfo, units) ?: return LoadChartResult.Error(configs.id, configs.title, "Invalid field: ${configs.field}")
        // Records that produce no sections give Empty rather than a pie with nothing in it.
        return if (sections.isEmpty()) LoadChartResult.Empty(configs.id, configs.title) else {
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

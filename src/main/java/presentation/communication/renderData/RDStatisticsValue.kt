package presentation.communication.renderData

import business.data.statistics.StatisticsValue
import business.data.statistics.change

/**
 * Each variant carries both periods plus the change computed by the imported extension.
 * SuccessCount keeps success and total separately.
 */
fun StatisticsValue.toRD(): RDStatisticsValue =
    when (this) {
        is StatisticsValue.ItemCount -> RDStatisticsValue.ItemCount(thisPeriod, previousPeriod, change.toRD())
        is StatisticsValue.SuccessCount -> RDStatisticsValue.SuccessCount(thisPeriodSuccess, thisPeriodTotal, previousPeriodSuccess, previousPeriodTotal, change.toRD())
        is StatisticsValue.TimeSpan -> RDStatisticsValue.TimeSpan(thisPeriod.toRD(), previousPeriod.toRD(), change.toRD())
    }

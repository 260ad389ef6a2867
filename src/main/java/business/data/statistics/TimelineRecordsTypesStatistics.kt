/*
 * Groups this-versus-previous-period item counts for seven kinds of timeline records, one
 * ItemCount per kind, and offers an all-zero starting value through its companion.
 */
package business.data.statistics

data class TimelineRecordsTypesStatistics(
    val entriesCount: StatisticsValue.ItemCount,
    val notesCount: StatisticsValue.ItemCount,
    val tasksCount: StatisticsValue.ItemCount,
    val goalCount: StatisticsValue.ItemCount,
    val calendarSessionsCount: StatisticsValue.ItemCount,
    val trackingRecordsCount: StatisticsValue.ItemCount,
    val statisticCount: StatisticsValue.ItemCount
) {

    companion object {

        /**
         * Each call builds fresh ItemCount instances, which matters because their fields are
         * mutable vars. The change of each count here is Infinity(0), since every previous period
         * is zero.
         */
        fun empty(): TimelineRecordsTypesStatistics {
            return TimelineRecordsTypesStatistics(
                entriesCount = StatisticsValue.ItemCount(previousPeriod = 0, thisPeriod = 0),
                notesCount = StatisticsValue.ItemCount(previousPeriod = 0, thisPeriod = 0),
                tasksCount = StatisticsValue.ItemCount(previousPeriod = 0, thisPeriod = 0),
                goalCount = StatisticsValue.ItemCount(previousPeriod = 0, thisPeriod = 0),
                calendarSessionsCount = StatisticsValue.ItemCount(previousPeriod = 0, thisPeriod = 0),
                trackingRecordsCount = StatisticsValue.ItemCount(previousPeriod = 0, thisPeriod = 0),
                statisticCount = StatisticsValue.ItemCount(previousPeriod = 0, thisPeriod = 0)
            )
        }
    }
}

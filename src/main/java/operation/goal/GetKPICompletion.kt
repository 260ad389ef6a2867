package operation.goal

import com.soywiz.klock.TimeSpan

import entity.ScheduledItem
import entity.support.getTimeSpan
import entity.support.join
import entity.support.ofRange

import operation.timer.GetTimeSpentForPlannerItems

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories

import value.KPICompletion

private suspend fun List<ScheduledItem>.toTimeSpentKPICompletion(target: TimeSpan, dateRange: DateRange?, repositories: Repositories): KPICompletion.Valid.TimeSpan {
    val timeSpentItems = GetTimeSpentForPlannerItems(map { it.id }, repositories).run().values.toList()
    // With a date range, each item's time spent is clipped to it before joining; without one, all
    // recorded time is joined.
    val second = dateRange?.let { timeSpentItems.map { it.ofRange(dateRange) } }?.join()?.getTimeSpan() ?: timeSpentItems.join().getTimeSpan()
    return KPICompletion.Valid.TimeSpan(second, target)
}

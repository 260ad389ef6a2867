/*
 * Builds one page of timeline items from tracking records. The repository query joins optional id,
 * tracker and date-range conditions under the page limit. Matching records then pass a field and
 * choice-option check, are resolved to timeline records and filtered by organizer. They go through
 * ExtractNonHabitTimelineRecords and are regrouped into month headers followed by day items,
 * together with a flag saying whether another page may exist.
 */
package operation.timeline

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import business.data.search.checkFilter
import business.data.search.toQueryCondition
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.TrackingRecord
import entity.support.ui.UIHabitRecord
import entity.toItem
import org.welvitra.diary.appcore.business.operation.GetTimelineRecordOfTimelineItem
import org.welvitra.diary.appcore.business.useCase.takeIfContainFieldsOrChoiceOptions
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.isIOS
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.extensionFunction.toDateTimeMonth
import org.welvitra.diary.core.component.isThisMonth
import org.welvitra.diary.core.operation.Operation
import presentation.TimelineItem
import presentation.screen.newTimeline.TimelineConfigs
import utils.concatLists

class GetTimelineItemTrackingRecords(val configs: TimelineConfigs.TimelineItems.TrackingRecord, val limit: Long, val repositories: Repositories): Operation {
    fun run(): Single<GetTimelineItemsResult> {
        return with(repositories.trackingRecords) {
            val scope = configs.scope
            // query resolves on repositories.trackingRecords through the enclosing with block, and
            // each array entry is null when its option is unset.
            singleFromCoroutine { query(QuerySpec.and(
                    arrayOf(
                            //by Id
                            (scope.byIds?.takeIf { it.isNotEmpty() })?.let {
                                // An empty byIds list counts as no id filter rather than matching
                                // nothing, and on iOS the ids are compared against the entityId
                                // field instead of id.
                                QueryCondition.orList(it.map { QueryCondition.equal(if (DI.environment.isIOS) "entityId" else "id", it) })
                            },
                            //tracker
                            configs.tracker?.let { QueryCondition.equal("tracker", it) },
                            //range
                            scope.range?.let { it.toQueryCondition("date") }
                    ),
                    SortOption.dateCreate(!scope.dateAscending),
                    limit = limit
            )) }.flatMap { trackingRecords: List<TrackingRecord> ->
                val filteredRecords = trackingRecords
                        .mapNotNull { takeIfContainFieldsOrChoiceOptions(it, configs.forFields, configs.forChoiceOptions)  }

                // Each record becomes a Maybe that stays empty when no timeline record exists for
                // it or when its organizers fail scope.filter, so such records do not reach the
                // next step.
                filteredRecords.flatMapMaybeEach() { trackingRecord ->
                    singleFromCoroutine { GetTimelineRecordOfTimelineItem(trackingRecord.toItem(), repositories)
                            .run() }.notNull()
                            .filter { it.organizers.checkFilter(configs.scope.filter) }
                }.flatMap {
                    singleFromCoroutine { ExtractNonHabitTimelineRecords(it, repositories)
                            .run() }
                            .map {
                                // This second sort is needed because the query ordered records by
                                // creation date, while the items are laid out by their timeline
                                // date time.
                                val sortedRecords = if (configs.scope.dateAscending) it.sortedBy { it.onTimelineInfo.dateTime } else it.sortedByDescending { it.onTimelineInfo.dateTime }
                                // groupBy keeps its keys in first-seen order, so the months come
                                // out in the same order as sortedRecords.
                                val groupedRecords = sortedRecords.groupBy { it.onTimelineInfo.dateTime.toDateTimeMonth() }
                                mutableListOf<TimelineItem>().apply {
                                    for ((month) in groupedRecords) {

                                        // The month header is dropped only for the current month
                                        // in descending order, so a newest-first list opens
                                        // straight on that month's days without a header.
                                        val monthItem = TimelineItem.Month(month).takeIf { configs.scope.dateAscending || !month.isThisMonth }

                                        val dayItems = groupedRecords.getValue(month)
                                                .groupBy { it.onTimelineInfo.dateTime.toDateTimeDate() }
                                                .map {
                                                    val (date, trackingDayRecords) = it
                                                    TimelineItem.Day(date, emptyList<UIHabitRecord>(), trackingDayRecords)
                                                }
                                        // The raw query count used below is taken before any
                                        // filtering. With a limit of 20 and 20 rows returned, the
                                        // result still reports more pages even if the filters kept
                                        // only 3.
                                        addAll(concatLists(listOfNotNull(monthItem), dayItems))
                                    }
                                }
                            }.map {
                                //a full page from the query means there may be more to load
                                GetTimelineItemsResult(it, limit, trackingRecords.size.toLong() == limit)
                            }
                }
            }
        }
    }
}

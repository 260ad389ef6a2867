/*
 * Builds a fingerprint of the data that shapes days in a date range by running four repository
 * queries concurrently and reducing each result to (id, last-changed millis) pairs sorted by id.
 * The coroutineScope waits for all four async queries, and if one fails the scope cancels the
 * others and rethrows.
 */
package operation.schedule

import business.data.search.toQueryCondition
import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.DayItem
import entity.Entity
import entity.ScheduledItem
import entity.support.dateScheduler.SchedulerType
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.operation.Operation
import serializable.intValue
import utils.NonEmptyList
import value.ScheduledItemType

class GetDayStructureInputsFingerprint(val repositories: Repositories) : Operation {
    suspend fun run(range: DateRange): DayStructureInputsFingerprint = coroutineScope {
        // Only day items are limited to the range; theme infos, scheduled items and schedulers are
        // fetched regardless of dates.
        val dayItems = async {
            repositories.dayItems.query(
                QuerySpec.and(
                    range.toQueryCondition(DayItem::date.name)
                )
            ).fingerprintPairs()
        }
        val dayThemeInfos = async {
            repositories.dayThemeInfos.query(QuerySpec.allItems()).fingerprintPairs()
        }
        // Filters by the stored integer of the type field, so only day-theme scheduled items are
        // included.
        val dayThemeScheduledItems = async {
            repositories.scheduledItems.query(
                QuerySpec.and(
                    QueryCondition.equal(
                        "type",
                        ScheduledItemType.DayTheme.intValue
                    )
                )
            ).fingerprintPairs()
        }
        // Limited to active schedulers of the day-theme type.
        val dayThemeSchedulers = async {
            repositories.schedulers.query(
                QuerySpec.activeSchedulersOfTypes(
                    NonEmptyList.of(SchedulerType.DAY_THEME)
                )
            ).fingerprintPairs()
        }

        // Sorting by id makes each list independent of the order the repository returns rows in.
        return@coroutineScope DayStructureInputsFingerprint(
            dayItems.await(),
            dayThemeInfos.await(),
            dayThemeScheduledItems.await(),
            dayThemeSchedulers.await()
        )
    }

    // Pairs each entity id with its last-changed time, ordered by id.
    private fun List<Entity>.fingerprintPairs(): List<Pair<String, Long>> = this
        .map { entity -> entity.id to entity.metaData.dateLastChanged.noTzMillis }
        .sortedBy { it.first }
}

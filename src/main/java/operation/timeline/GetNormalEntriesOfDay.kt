/*
 * Fetches the normal entries recorded on one date, earliest created first, as a Single.
 */
package operation.timeline

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import entity.TimelineRecord
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.operation.Operation

class GetNormalEntriesOfDay(val date: DateTimeDate, val repositories: Repositories): Operation {
    fun run(): Single<List<TimelineRecord>> {
        // The date query keeps its other settings, such as the ascending creation-date sort. copy
        // swaps its whole equalsTo for the one from normalEntries, which drops any equality
        // conditions the date query had set.
        return singleFromCoroutine { repositories.timelineRecords
                .queryDeprecated(QueryBuilder.allEntriesOfDate(date, sortOption = SortOption.dateCreateAscending()).copy(equalsTo = QueryBuilder.normalEntries().equalsTo)) }
    }
}

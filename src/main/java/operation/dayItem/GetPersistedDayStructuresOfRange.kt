package operation.dayItem

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map

import entity.DayItem
import entity.support.DayItemType
import entity.support.DayStructure
import entity.support.intValue

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.operation.Operation

class GetPersistedDayStructuresOfRange(val range: DateRange, val repositories: Repositories): Operation {
    /**
     * If two structures share a date, associateBy keeps the last one returned.
     */
    fun run(): Single<Map<DateTimeDate, DayStructure>> = runForDayItems().map { map -> map.mapValues { it.value.dayStructure } }

    /**
     * greaterThan and lessThan exclude their bounds, so each end is moved out by a day. For
     * example, a range of the 5th to the 7th queries dates after the 4th and before the 8th.
     */
    fun runForDayItems(): Single<Map<DateTimeDate, DayItem.Structure>> = singleFromCoroutine { repositories.dayItems.queryCastOld<DayItem.Structure>(OldQuerySpec(
            equalsTo = mapOf(Pair("type", DayItemType.STRUCTURE.intValue)),
            greaterThan = mapOf(Pair("date", range.from.plusDays(-1).noTzMillis)),
            lessThan = mapOf(Pair("date", range.to.plusDays(1).noTzMillis)))
    ) }.map { structures ->
        structures.associateBy { it.date }
    }
}

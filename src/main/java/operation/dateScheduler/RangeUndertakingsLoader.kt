/*
 * Loads the calendar sessions, UI day structures and calendar pins for a date range, and joins
 * them into one DayUndertakings per date. Three Singles feed zip: sessions grouped by date and
 * converted to UI form, day structures converted to UI with block infos resolved from the given
 * list, and pins for the range. The combiner walks range.schedulingSafeIterable, so the output
 * follows the dates it yields, not the dates the sources returned.
 */
package operation.dateScheduler

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.zip
import entity.DayBlockInfo
import entity.support.ui.toUIScheduledDateItemCalendarSession
import entity.ui.UIDayStructure
import entity.ui.toUI
import operation.calendarPin.GetCalendarPins
import operation.timeBlocking.GetDayStructure
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import ui.DayUndertakings
import utils.getOfIdOrNull

class RangeUndertakingsLoader(private val range: DateRange,
                              private val  getDateUITimeBlocks: GetDayUndertaking
                              ) : (List<DayBlockInfo>) -> Single<List<DayUndertakings>> {

    override fun invoke(allTimeBlockInfos: List<DayBlockInfo>): Single<List<DayUndertakings>> {
        // zip emits only after all three Singles succeed, and an error in any one of them fails
        // the whole result.
        return zip(
                GetScheduledDateItemsOfRange(range, getDateUITimeBlocks.repositories)
                        .runForCalendarSessions()
                        .flatMap { sessionsByDate ->
                            sessionsByDate
                                    // dates without sessions are skipped
                                    .mapNotNull {
                                        if (it.value.isEmpty()) null else it.key to it.value
                                    }
                                    .flatMapSingleEach { (date, sessions) ->
                                        sessions.flatMapSingleEach {
                                            it.toUIScheduledDateItemCalendarSession(getDateUITimeBlocks.repositories, false)
                                        }
                                                .map { date to it }
                                    }
                                    .map { it.toMap() }
                        },
                GetDayStructure(getDateUITimeBlocks.repositories).runForRange(range)
                        .flatMap {
                            // Each date key of the structure map is converted on its own, and the
                            // resulting date-to-UI pairs are rebuilt into a map.
                            it.keys.flatMapSingleEach { date ->
                                val dayStructure = it.getValue(date)
                                // The conversion runs inside singleFromCoroutine, and block ids
                                // that are not found in allTimeBlockInfos resolve to null.
                                singleFromCoroutine { dayStructure.toUI(getDateUITimeBlocks.repositories) { blockId ->
                                    allTimeBlockInfos.getOfIdOrNull(blockId)
                                } }.map { date to it }
                            }.map { it.toMap() }
                        },
                GetCalendarPins(getDateUITimeBlocks.repositories).runForRange(range),
                { sessionsByDate, uiStructures, pinsByDate ->
                    range.schedulingSafeIterable.map {
                        // Dates missing from a source get defaults: an empty UIDayStructure and an
                        // empty session list, while pins are filtered per date from the full pin
                        // list.
                        DayUndertakings(
                                date = it,
                                pins = pinsByDate.filter { pin ->  pin.date == it},
                                structure = uiStructures[it] ?: UIDayStructure.empty(),
                                sessions = sessionsByDate[it] ?: listOf()
                        )
                    }
                }
        )
    }
}

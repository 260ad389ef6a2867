package component.schedule

import component.architecture.Either
import entity.support.TodoRepeatInterval
import entity.support.TodoSchedule
import entity.support.WeekDay
import entity.support.dateScheduler.SchedulingDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.welvitra.diary.appcore.entity.support.TodoIntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import utils.NonEmptyList
import value.SchedulingSpan
import java.lang.reflect.Proxy

/**
 * The dates on which a repeating item recurs, as saving an item (SaveScheduledItem) and the
 * scheduler's anticipated days (GetAnticipatedScheduledDaysOfScheduler) ask for them, and the
 * sections of a repeatable todo. Repeats of exact days read no repository, so any use of it fails
 * the test.
 */
class RepeatScheduleTest {

    private val unusedRepositories = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Repositories::class.java)) { _, m, _ ->
        error("repositories read: ${m.name}")
    } as Repositories

    private fun date(day: Int, month: Int) = DateTimeDate(day, month, 2025)

    private fun RepeatSchedule.next(last: DateTimeDate, completed: Int = 0, events: List<DateTimeDate> = emptyList()) = runBlocking {
        getNextInstanceDate(last, last, WeekDay.Monday, SchedulingSpan.Days(1), { r -> events.filter { r.checkIncluded(it) } }, { completed }, unusedRepositories)
    }

    private fun RepeatSchedule.inRange(range: DateRange, last: DateTimeDate, completed: Int = 0) = runBlocking {
        getInstanceDatesOfRange(range, last, last, WeekDay.Monday, SchedulingSpan.Days(1), { emptyList() }, { completed }, unusedRepositories)
    }

    @Test
    fun theNextInstanceOfAWeeklyHabitIsItsNextWeekdayLessExclusionsAndEndsWithItsEndPolicy() {
        val monFri = NonEmptyList.of<Repeat>(Repeat.ExactDays.DaysOfWeek(listOf(WeekDay.Monday, WeekDay.Friday)))
        // Wednesday 1 January 2025: the next is Friday the 3rd, or Monday the 6th with Fridays excluded.
        assertEquals(Either.Left<DateTimeDate, SchedulingError>(date(3, 1)), RepeatSchedule(monFri).next(date(1, 1)))
        assertEquals(Either.Left<DateTimeDate, SchedulingError>(date(6, 1)),
            RepeatSchedule(monFri, listOf(RepeatException.DaysOfWeek(listOf(WeekDay.Friday)))).next(date(1, 1)))
        // An end date before the next candidate ends the schedule; so does reaching the completion count.
        assertNull(RepeatSchedule(monFri, endPolicy = EndPolicy.ByEndDate(date(2, 1))).next(date(1, 1)))
        assertNull(RepeatSchedule(monFri, endPolicy = EndPolicy.CompletionCount(3)).next(date(1, 1), completed = 3))
        assertEquals(Either.Left<DateTimeDate, SchedulingError>(date(3, 1)),
            RepeatSchedule(monFri, endPolicy = EndPolicy.CompletionCount(3)).next(date(1, 1), completed = 2))
    }

    @Test
    fun twoRepeatsGiveTheEarliestOfTheirDates() {
        val mondaysOrFridays = RepeatSchedule(NonEmptyList.of<Repeat>(
            Repeat.ExactDays.DaysOfWeek(listOf(WeekDay.Monday)), Repeat.ExactDays.DaysOfWeek(listOf(WeekDay.Friday))))
        // Wednesday 1 January 2025: Friday the 3rd comes before Monday the 6th, and an end date keeps every date up to it.
        assertEquals(Either.Left<DateTimeDate, SchedulingError>(date(3, 1)), mondaysOrFridays.next(date(1, 1)))
        assertEquals(listOf(date(3, 1), date(6, 1), date(10, 1)),
            mondaysOrFridays.copy(endPolicy = EndPolicy.ByEndDate(date(10, 1))).inRange(DateRange(date(2, 1), date(31, 1)), date(1, 1)))
    }

    @Test
    fun monthlyRepeatsFallOnTheDaysEachMonthHasAndEndPoliciesCutTheRange() {
        val spring = DateRange(date(1, 2), date(31, 5))
        val lastDay = RepeatSchedule(NonEmptyList.of<Repeat>(Repeat.ExactDays.EveryNumberOfMonths(listOf(DayOfMonth.LastDay()), 1)))
        assertEquals(listOf(date(28, 2), date(31, 3), date(30, 4), date(31, 5)), lastDay.inRange(spring, date(31, 1)))
        // The 31st only where the month has one, every second month counted from January.
        val the31st = RepeatSchedule(NonEmptyList.of<Repeat>(Repeat.ExactDays.EveryNumberOfMonths(listOf(DayOfMonth.Day(31)), 2)))
        assertEquals(listOf(date(31, 3), date(31, 5)), the31st.inRange(spring, date(31, 1)))
        // The last Friday of each month.
        val lastFriday = RepeatSchedule(NonEmptyList.of<Repeat>(Repeat.ExactDays.EveryNumberOfMonths(listOf(DayOfMonth.LastWeekDay(WeekDay.Friday)), 1)))
        assertEquals(listOf(date(28, 2), date(28, 3), date(25, 4), date(30, 5)), lastFriday.inRange(spring, date(31, 1)))
        // An end date keeps the instances up to it; a completion count keeps as many as are left.
        assertEquals(listOf(date(28, 2), date(31, 3)), lastDay.copy(endPolicy = EndPolicy.ByEndDate(date(29, 4))).inRange(spring, date(31, 1)))
        assertEquals(listOf(date(28, 2)), lastDay.copy(endPolicy = EndPolicy.CompletionCount(5)).inRange(spring, date(31, 1), completed = 4))
        assertEquals(emptyList<DateTimeDate>(), lastDay.copy(endPolicy = EndPolicy.CompletionCount(5)).inRange(spring, date(31, 1), completed = 7))
    }

    @Test
    fun aNumberOfDaysPerWeekFillsTheWeekOfTheLastInstanceBeforeMovingOn() {
        val twicePerWeek = RepeatSchedule(NonEmptyList.of<Repeat>(Repeat.NumberOfDaysPerPeriod(2, PeriodType.Week, 0, 1)))
        // Monday 6 January done, the item saved: one of the week's two days is taken, the second is Tuesday.
        assertEquals(Either.Left<DateTimeDate, SchedulingError>(date(7, 1)), twicePerWeek.next(date(6, 1), events = listOf(date(6, 1))))
        // Tuesday done too: the week is full, the next is the following Monday.
        assertEquals(Either.Left<DateTimeDate, SchedulingError>(date(13, 1)), twicePerWeek.next(date(7, 1), events = listOf(date(6, 1), date(7, 1))))
    }

    @Test
    fun aRepeatDaysAfterTheLastEndCountsFromTheEndOfAMultiDaySpan() {
        val afterEnd = RepeatSchedule(NonEmptyList.of<Repeat>(Repeat.DaysAfterLastEnd(2)))
        // A three-day item from 1 to 3 January: the next starts on the 5th, that one ends on the 7th, the next on the 9th.
        val dates = runBlocking {
            afterEnd.getInstanceDatesOfRange(DateRange(date(1, 1), date(10, 1)), date(1, 1), date(3, 1), WeekDay.Monday, SchedulingSpan.Days(3), { emptyList() }, { 0 }, unusedRepositories)
        }
        assertEquals(listOf(date(5, 1), date(9, 1)), dates)
    }

    @Test
    fun aFlexibleRepeatProposesAnOpenDateOnlyWhileItCanFallBeforeTheEndDate() {
        fun RepeatSchedule.nextAfter(from: DateTimeDate, to: DateTimeDate) = runBlocking {
            getNextSchedulingDate(DateRange(from, to), unusedRepositories, SchedulingSpan.Days(1)) { emptyList() }
        }
        val threeDaysAfterEnd = NonEmptyList.of<Repeat>(Repeat.DaysAfterLastEnd(3))
        // The last instance ran from 1 to 10 January: the next may start from the 13th.
        assertEquals(Either.Left<SchedulingDate.Date, SchedulingError>(SchedulingDate.Date.Flexible.DaysAfterLastEnd(date(10, 1), 3)),
            RepeatSchedule(threeDaysAfterEnd, endPolicy = EndPolicy.ByEndDate(date(13, 1))).nextAfter(date(1, 1), date(10, 1)))
        assertNull(RepeatSchedule(threeDaysAfterEnd, endPolicy = EndPolicy.ByEndDate(date(12, 1))).nextAfter(date(1, 1), date(10, 1)))
        // Two repeats give either date; the end date keeps only the one that can still come before it.
        val today = DateTimeDate.today()
        val themeOrTwoDays = NonEmptyList.of(Repeat.DaysOfTheme("Gym"), Repeat.DaysAfterLastStart(2))
        assertEquals(Either.Left<SchedulingDate.Date, SchedulingError>(SchedulingDate.Date.Flexible.DayOfTheme(today, "Gym")),
            RepeatSchedule(themeOrTwoDays, endPolicy = EndPolicy.ByEndDate(today.plusDays(1))).nextAfter(today, today))
    }

    @Test
    fun aRepeatableTodoWhoseEndHasPassedGetsNoSectionAfterItsEnd() {
        val today = DateTimeDate.today()
        // A daily todo that ran from five days ago to three days ago, never scheduled before.
        val daily = TodoSchedule.Repeatable(TodoRepeatInterval.Days(1), -1, TodoSectionInterval(TodoIntervalType.NoSpecify), today.plusDays(-5), today.plusDays(-3))
        assertEquals(listOf(today.plusDays(-5), today.plusDays(-4), today.plusDays(-3)),
            runBlocking { daily.scheduleToNow() }.sectionInfos.map { it.intervalStart })
    }
}

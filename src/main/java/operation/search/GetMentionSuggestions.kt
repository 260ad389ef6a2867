/*
 * Builds mention suggestions for a typed text from three sources: dates matched from day, weekday
 * and month words; statistics ranges matched from week and month phrases; and entities from the
 * command-center entity search. run() gathers all three and lists dates first, statistics second
 * and entities last, each wrapped in its MentionSuggestion kind with a display label. getDates and
 * getStatistics both use the year found in the text and the week start, which is loaded once from
 * repositories and shared between them. A month word becomes a single date only when the text also
 * holds a day number, while as a statistic it always means a whole month.
 */
package operation.search

import business.data.search.MentionSuggestion

import component.DateTimeWeek

import entity.Embedding
import entity.Goal
import entity.Habit
import entity.Note
import entity.Organizer
import entity.ScheduledItem
import entity.Task
import entity.Template
import entity.TimelineRecord
import entity.toUnderlyingEntityUIItem
import entity.Tracker
import entity.support.CalendarRange
import entity.support.StatisticsRange
import entity.support.WeekDay
import entity.support.format

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.platform.formatSimple
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getWeekStart
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.operation.Operation

import utils.RegexUtils
import utils.SearchUtils

/**
 * normalizedText is passed unchanged to the entity search, the regex extractors and the option
 * matching, so all three see exactly the same text.
 */
class GetMentionSuggestions(val normalizedText: String,val repositories: Repositories) : Operation {


    /**
     * Lazy, so the repository is read at most once per instance, on the first weekday option or
     * week statistic built.
     */
    private val weekStart: WeekDay by lazy { repositories.getWeekStart() }

    suspend fun run(): List<MentionSuggestion> {
        // Only the first part of the returned pair is used; each of its elements pairs an entity
        // index with the entity itself.
        val entities = GetViewEntityCommandCenterSuggestions(normalizedText, repositories, 30).runForEntities()
        val dates = getDates()
        val statistics = getStatistics()
        val result: MutableList<MentionSuggestion> = mutableListOf()
        result.addAll(dates.map {
            // The label keeps relative wording and adds the day of the week.
            MentionSuggestion.View.Date(it, it.formatSimple(noRelative = false, withDayOfWeek = true))
        })
        result.addAll(statistics.map {
            MentionSuggestion.View.Statistics(it, it.format())
        })
        // A calendar session with a blank custom title falls back to the title part of the index
        // title, then to "Untitled". Entity kinds not listed here are dropped.
        val entitySuggestions = entities.first.mapNotNull {
            val entityIndex = it.first
            // An entity that matches none of these branches yields null and is skipped by
            // mapNotNull.
            when (val entity = it.second) {
                is ScheduledItem.Planner.CalendarSession -> MentionSuggestion.Entity.CalendarSession(entity, entity.customTitle.takeIf { !it.isNullOrBlank() } ?: entityIndex.toUnderlyingEntityUIItem<ScheduledItem>().title)
                is TimelineRecord.Entry -> MentionSuggestion.Entity.Entry(entity)
                is Goal -> MentionSuggestion.Entity.Goal(entity)
                is Habit -> MentionSuggestion.Entity.Habit(entity)
                is Note -> MentionSuggestion.Entity.Note(entity)
                is Task -> MentionSuggestion.Entity.Task(entity)
                is Organizer -> MentionSuggestion.Entity.Organizer(entity)
                is Tracker -> MentionSuggestion.Entity.Tracker(entity)
                is Template -> MentionSuggestion.Entity.Template(entity)
                is Embedding.CollectionItem -> MentionSuggestion.Entity.CollectionItem(entity, collection = entity.collection)
                else -> null
            }
        }
        // Entities come after dates and statistics, in the order the entity search returned them.
        result.addAll(entitySuggestions)
        return result
    }

    private fun getDates(): List<DateTimeDate> {
        val result: MutableList<DateTimeDate> = mutableListOf()
        // When the text holds no year, dates use the current year; only the first year and the
        // first day number found are used.
        val year = RegexUtils.extractYears(normalizedText).firstOrNull() ?: dateTimeNow().yearInt
        val day = RegexUtils.extractDayOfMonth(normalizedText).firstOrNull()
        val options: MutableList<Pair<String, List<DateTimeDate>>> = mutableListOf()
        options.addAll(listOf(
            "today" to listOf(DateTimeDate.today()),
            "tomorrow" to listOf(DateTimeDate.tomorrow()),
            "monday" to getForDayOfWeek(WeekDay.Monday),
            "tuesday" to getForDayOfWeek(WeekDay.Tuesday),
            "wednesday" to getForDayOfWeek(WeekDay.Wednesday),
            "thursday" to getForDayOfWeek(WeekDay.Thursday),
            "friday" to getForDayOfWeek(WeekDay.Friday),
            "saturday" to getForDayOfWeek(WeekDay.Saturday),
            "sunday" to getForDayOfWeek(WeekDay.Sunday)
        ))
        // Month names only become date options when a day number was found, because a month word
        // alone names no single day.
        if (day != null) {
            options.addAll(listOf(
                "january" to listOf(DateTimeDate(day, month = 1, year = year)),
                "february" to listOf(DateTimeDate(day, month = 2, year = year)),
                "march" to listOf(DateTimeDate(day, month = 3, year = year)),
                "april" to listOf(DateTimeDate(day, month = 4, year = year)),
                "may" to listOf(DateTimeDate(day, month = 5, year = year)),
                "june" to listOf(DateTimeDate(day, month = 6, year = year)),
                "july" to listOf(DateTimeDate(day, month = 7, year = year)),
                "august" to listOf(DateTimeDate(day, month = 8, year = year)),
                "september" to listOf(DateTimeDate(day, month = 9, year = year)),
                "october" to listOf(DateTimeDate(day, month = 10, year = year)),
                "november" to listOf(DateTimeDate(day, month = 11, year = year)),
                "december" to listOf(DateTimeDate(day, month = 12, year = year))
            ))
        }


        // distinct compares whole option lists before flatten, so it drops a repeated list but not
        // a date that appears in two different lists.
        result.addAll(SearchUtils.searchOptions(normalizedText, options).distinct().flatten())
        return result

    }

    private fun getStatistics(): List<StatisticsRange.Bounded> {
        val result: MutableList<StatisticsRange.Bounded> = mutableListOf()
        // Unlike in getDates, a missing year stays null here so that pastMonth can choose between
        // this year and last year.
        val year = RegexUtils.extractYears(normalizedText).firstOrNull()
        val options: List<Pair<String, StatisticsRange.Bounded>> = listOf(
            "this week" to StatisticsRange.Bounded.Calendar(CalendarRange.Week(DateTimeWeek.thisWeek(weekStart))),
            "last week" to StatisticsRange.Bounded.Calendar(CalendarRange.Week(DateTimeWeek.lastWeek(weekStart))),
            "this month" to StatisticsRange.Bounded.Calendar(CalendarRange.Month(DateTimeMonth.thisMonth)),
            "last month" to StatisticsRange.Bounded.Calendar(CalendarRange.Month(DateTimeMonth.lastMonth)),
            "january" to StatisticsRange.Bounded.Calendar(CalendarRange.Month(pastMonth(1, year))),
            "february" to StatisticsRange.Bounded.Calendar(CalendarRange.Month(pastMonth(2, year))),
            "march" to StatisticsRange.Bounded.Calendar(CalendarRange.Month(pastMonth(3, year))),
            "april" to StatisticsRange.Bounded.Calendar(CalendarRange.Month(pastMonth(4, year))),
            "may" to StatisticsRange.Bounded.Calendar(CalendarRange.Month(pastMonth(5, year))),
            "june" to StatisticsRange.Bounded.Calendar(CalendarRange.Month(pastMonth(6, year))),
            "july" to StatisticsRange.Bounded.Calendar(CalendarRange.Month(pastMonth(7, year))),
            "august" to StatisticsRange.Bounded.Calendar(CalendarRange.Month(pastMonth(8, year))),
            "september" to StatisticsRange.Bounded.Calendar(CalendarRange.Month(pastMonth(9, year))),
            "october" to StatisticsRange.Bounded.Calendar(CalendarRange.Month(pastMonth(10, year))),
            "november" to StatisticsRange.Bounded.Calendar(CalendarRange.Month(pastMonth(11, year))),
            "december" to StatisticsRange.Bounded.Calendar(CalendarRange.Month(pastMonth(12, year))),
        )
        // Each option holds a single range, so distinct removes repeated ranges directly.
        result.addAll(SearchUtils.searchOptions(normalizedText, options).distinct())
        return result

    }

    private fun getForDayOfWeek(weekDay: WeekDay): List<DateTimeDate> {
        // Gives the date for weekDay in DateTimeWeek(weekStart), then the same weekday a week
        // earlier and a week later. The earlier date comes first in the list, so a weekday word
        // yields three dates, seven days apart.
        val date = DateTimeWeek(weekStart).withDayOfWeek(weekDay, weekStart)
        return listOf(
                date.plusWeeks(-1),
                date,
                date.plusWeeks(1)
        )

    }


    // Without an explicit year, a month later than the current one refers to last year
    private fun pastMonth(month: Int, year: Int?): DateTimeMonth {
        // Example: if the current month is 3, month 11 gives the previous year and month 3 gives
        // the current year, because only a strictly later month is moved back.
        if (year == null) {
            val now = dateTimeNow()
            val currentMonth = now.month1
            val currentYear = now.yearInt
            return if (currentMonth < month) {
                DateTimeMonth(month, currentYear - 1)
            } else DateTimeMonth(month, currentYear)
        } else {
            // An explicit year is used as is, even when the month is still in the future.
            return DateTimeMonth(month, year)
        }
    }

}

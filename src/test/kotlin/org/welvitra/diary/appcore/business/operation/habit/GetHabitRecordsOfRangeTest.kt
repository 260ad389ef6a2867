/*
 * Two habits, each filed under one label and each with one record on 4 March 2024, are queried
 * over the whole of March with a filter that asks only for the work label; only the gym record
 * should come back. The repositories proxy answers just the members the operation uses: encryption
 * off, both records for the record query, habits found by id, no timeline record, no comments and
 * no label found. Any other member or call throws.
 */
package org.welvitra.diary.appcore.business.operation.habit

import business.data.search.OrganizerFilter
import entity.EntityMetaData
import entity.Habit
import entity.HabitRecord
import entity.Organizer
import entity.support.Item
import entity.support.habit.DayCompletionsGoal
import entity.support.habit.HabitEndCondition
import entity.support.toItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.Repository
import java.lang.reflect.Proxy

/** The habit records of a date range, as the per-date operation gives them: only those of habits that pass the organizer filter. */
class GetHabitRecordsOfRangeTest {

    private val work: Item<Organizer> = "label-work".toItem(LabelModel)
    private val home: Item<Organizer> = "label-home".toItem(LabelModel)
    /**
     * Every habit starts on 1 March 2024, before the date of its records.
     */
    private val start = DateTimeDate(1, 3, 2024)

    /**
     * Each habit has exactly one organizer, so the filter keeps or drops it whole.
     */
    private fun habit(id: String, organizer: Item<Organizer>) = Habit(id = id, metaData = EntityMetaData.newEntity(false), title = id,
        organizers = listOf(organizer), autoAddExclusions = emptyList(), viewConfigs = null, description = "", defaultTimeOfDay = null,
        dayCompletionsGoal = DayCompletionsGoal.None, endCondition = HabitEndCondition.Manual, futureGoalOverrides = emptyMap(),
        linkedCollections = emptyList(), kpis = emptyList(), startingDate = start, attachments = emptyList())

    /**
     * Keyed by id so that getItem can look habits up from its first argument.
     */
    private val habits = listOf(habit("habit-gym", work), habit("habit-plants", home)).associateBy { it.id }
    /**
     * One record per habit, with ids such as "record-of-habit-gym", all dated 4 March 2024 and
     * with value 1.0.
     */
    private val records = habits.keys.map { HabitRecord("record-of-$it", EntityMetaData.newEntity(false), DateTimeDate(4, 3, 2024), it, 1.0, null) }

    /**
     * Wraps answer in a Repository proxy that routes by method name and arguments.
     */
    private fun repository(answer: (String, Array<Any?>) -> Any?): Repository<*> =
        Proxy.newProxyInstance(Repository::class.java.classLoader, arrayOf(Repository::class.java)) { _, method, args -> answer(method.name, args) } as Repository<*>

    /**
     * Members are matched by their JVM names, so Kotlin properties show up as get… getters.
     */
    private val repositories = Proxy.newProxyInstance(Repositories::class.java.classLoader, arrayOf(Repositories::class.java)) { _, method, _ ->
        when (method.name) {
            "getShouldEncrypt" -> false
            "getHabitRecords" -> repository { name, _ -> if (name == "query") records else throw UnsupportedOperationException(name) }
            "getHabits" -> repository { name, args -> if (name == "getItem") habits[args[0]] else throw UnsupportedOperationException(name) }
            "getTimelineRecords" -> repository { name, _ -> if (name == "firstDeprecated") null else throw UnsupportedOperationException(name) }
            "getComments" -> repository { name, _ -> if (name == "query") emptyList<Any>() else throw UnsupportedOperationException(name) }
            "getLabels" -> repository { name, _ -> if (name == "getItem") null else throw UnsupportedOperationException(name) }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as Repositories

    @Test
    fun onlyRecordsOfHabitsThatPassTheOrganizerFilterAreReturned() {
        // The range covers all of March 2024 and includes the records' date.
        val range = DateRange(DateTimeDate(1, 3, 2024), DateTimeDate(31, 3, 2024))
        // And with only the work label: home's habit fails it.
        val result = runBlocking { GetHabitRecordsOfRange(range, OrganizerFilter.And(listOf(work)), repositories).run() }
        // Each result wraps a record, and the record's id is read through entity.
        assertEquals(listOf("record-of-habit-gym"), result.map { it.entity.id })
    }
}

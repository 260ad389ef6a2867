/*
 * Saves a habit and brings its dependent records in line with it. The stored copy is read before
 * the save, because organizer changes are found by comparing against it. Any goal override keyed
 * to today is dropped from the saved habit, but today's record is still checked against the
 * unmodified habit, so that override applies once and is then discarded. When the organizer set
 * changed, every timeline record of the habit gets the new list.
 */
package operation.habit

import data.repository.QuerySpec

import entity.Habit
import entity.resolveDayGoal
import entity.toItem

import operation.UpdateEntityResult
import operation.withNotificationsScheduling

import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.isSameSetOfValues
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class SaveHabit(val habit: Habit, val repositories: Repositories): Operation {

    suspend fun run(): UpdateEntityResult {
        val existedHabit = repositories.habits.getItem(habit.id)

        val today = DateTimeDate()
        val finalHabit = if (habit.futureGoalOverrides.containsKey(today)) {
            habit.copy(futureGoalOverrides = habit.futureGoalOverrides - today)
        } else {
            habit
        }

        repositories.habits.save(finalHabit)

        updateTodayRecordIfSlotsCountChanged(today)

        updateRecordOrganizersIfNeeded(existedHabit)

        return UpdateEntityResult.entities(finalHabit).withNotificationsScheduling()
    }

    private suspend fun updateRecordOrganizersIfNeeded(existedHabit: Habit?) {
        // A habit that was not stored before has no earlier records to retag.
        if (existedHabit == null) return
        if (existedHabit.organizers.isSameSetOfValues(habit.organizers)) return
        val records = repositories.habitRecords.query(QuerySpec.habitRecordsOfHabit(habit.id))
        loge { "SaveHabit updateRecordOrganizersIfNeeded, need update, records: ${records.size}" }
        // The habit's own item comes first, and distinct drops any organizer equal to it or
        // repeated.
        val organizers = (listOf(habit.toItem()) + habit.organizers).distinct()
        // Timeline records are loaded and saved in batches of 100 habit records
        records.chunked(100).forEach {
            // Timeline ids are derived from each habit record's item, which links the two stores.
            val ids = it.map { itt -> TimelineRecordFactory.idForTimelineItem(itt.toItem()) }
            repositories.timelineRecords.query(QuerySpec.byIds(ids)).map { itt ->
                itt.update(repositories) {
                    this.organizers = organizers
                }
            }.run {
                repositories.timelineRecords.save(this)
            }
        }
    }

    private suspend fun updateTodayRecordIfSlotsCountChanged(today: DateTimeDate) {
        val goal = habit.resolveDayGoal(today)
        // With no record for today there is nothing to adjust.
        val todayRecord = repositories.habitRecords.firstDeprecated(QueryBuilder.habitRecordsOfHabitForDate(habit, today)) ?: return
        // A record that already has a goal keeps it unless today's override sets a new one.
        if (todayRecord.completionsGoal != null && !habit.futureGoalOverrides.containsKey(today)) return
        val finalRecord = todayRecord.update(repositories) {
            this.completionsGoal = goal
        }
        repositories.habitRecords.save(finalRecord)
    }
}

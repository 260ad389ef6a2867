/*
 * Models a habit as a data class that also acts as an organizer and objective, with top-level
 * helpers that read its fields. resolveDayGoal turns the goal settings into a target for one date,
 * preferring futureGoalOverrides. checkValidDate accepts or rejects a date by state, start date,
 * end date and pause range. The init checks run on every construction, including instances made
 * through copy().
 */
package entity

import entity.support.Item
import entity.support.habit.DayCompletionsGoal
import entity.support.habit.HabitEndCondition
import entity.support.habit.SubtaskDisplayMode
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import value.Attachment
import value.CompletableItemKPIInfo
import value.OrganizerViewConfigs
import entity.support.WeekDay
import entity.support.habit.WeekDayGoal
import org.welvitra.diary.core.extensionFunction.joinElements

data class Habit(
    override var id: String = "empty",
    override val metaData: EntityMetaData,
    override var title: String = "",
    override val organizers: List<Item<Organizer>>,
    override val autoAddExclusions: List<Item<Organizer>>,
    override val viewConfigs: OrganizerViewConfigs?,
    override val order: Double = 0.0,
    override val description: String,
    override val defaultTimeOfDay: TimeOfDay?,
    val dayCompletionsGoal: DayCompletionsGoal,
    val endCondition: HabitEndCondition,
    val futureGoalOverrides: Map<DateTimeDate, Int>,
    val linkedCollections: List<String>,
    val kpis: List<CompletableItemKPIInfo>,
    val startingDate: DateTimeDate,
    override val archived: Boolean = false,
    override val attachments: List<Attachment>,
    val state: HabitState = HabitState.OnGoing,
    val dateEnded: DateTimeDate? = null,
    override val swatch: Swatch = Color.default().toSwatch(),
    val pauseRange: DateRange? = null,
    val subtaskDisplayMode: SubtaskDisplayMode = SubtaskDisplayMode.default,
) :
    Entity, Orderable, Organizable, HasTitle, HasDescription, Organizer, Objective, TimeframeProvider {

    /**
     * Returns whatever the Entity interface's default computes, chosen explicitly with
     * super<Entity>.
     */
    override val allOrganizers: List<Item<Organizer>> get() {
        return super<Entity>.allOrganizers
    }

    init {
        // Checks run only for ended habits. An Ended state needs dateEnded, and any goal that is
        // set must be positive, so a Constant goal of 0 makes require throw
        // IllegalArgumentException.
        if (state is HabitState.Ended) {
            require(dateEnded != null) { "HabitState.Ended must have dateEnded" }
            when (val g = dayCompletionsGoal) {
                DayCompletionsGoal.None -> Unit
                is DayCompletionsGoal.Constant -> require(g.goal > 0) { "Constant goal must be > 0" }
                is DayCompletionsGoal.ByDayOfWeek -> require(g.perDay.all { it.goal == null || it.goal > 0 }) {
                    "ByDayOfWeek per-day goals must be > 0"
                }
            }
        }
    }

    val dateStart: DateTimeDate get() = startingDate
    override val timeframeRepeatable: Boolean get() = false


    /** Habits in [HabitState.Ended] are finished. */
    fun isFinished(): Boolean = state == HabitState.Ended

    /** Whether [date] falls within the pause range, if one is set. */
    fun checkInPauseRange(date: DateTimeDate): Boolean {
        // With no pause range the elvis turns the null into false, so the date counts as not
        // paused.
        return pauseRange?.checkIncluded(date) ?: false
    }
    fun isPausedToday(): Boolean = pauseRange?.todayIncluded ?: false
}

/**
 * With overrides {d: 3} and Constant(5), date d gives 3 and every other date gives 5. ByDayOfWeek
 * gives null for a weekday missing from perDay or whose goal is null.
 */
fun Habit.resolveDayGoal(date: DateTimeDate): Int? {
    // 1. Future goal override
    futureGoalOverrides[date]?.let { return it }

    // 2. Computed goal, null when None or when no goal is set for that week day
    return when (val goal = dayCompletionsGoal) {
        is DayCompletionsGoal.Constant -> goal.goal
        is DayCompletionsGoal.ByDayOfWeek -> goal.perDay.find { it.weekDay == date.dayOfWeek }?.goal
        DayCompletionsGoal.None -> null // goal-less habit
    }
}

/**
 * A date is valid only when the state isn't Paused, the date lies in startingDate..dateEnded
 * inclusive, and it falls outside pauseRange. A null dateEnded leaves the end open.
 */
fun Habit.checkValidDate(date: DateTimeDate): Boolean {
    if (state is HabitState.Paused) return false
    if (date < startingDate) return false
    dateEnded?.let { if (date > it) return false }
    if (checkInPauseRange(date)) return false
    return true
}

/**
 * Encodes each weekday as its daysFromISOWeekStart number, joined by joinElements with an empty
 * separator argument. Order follows the list and duplicates are kept.
 */
fun List<WeekDay>.toChars() = this.map { it.daysFromISOWeekStart.toString() }.joinElements("")

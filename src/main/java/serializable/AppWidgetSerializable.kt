/*
 * Converts between the app's AppWidget kinds and one flat, nullable-field record that
 * kotlinx.serialization can turn into JSON. Writing goes through AppWidget.toSerializable, which
 * fills only the fields that kind uses, plus an integer type code. Reading goes through
 * toAppWidget, which branches on that code and rebuilds the matching kind, supplying defaults for
 * absent fields. The codes come from the KClass.intValue table at the end, so both directions must
 * use the same numbers for the stored data to round-trip.
 */
package serializable

import entity.support.DynamicRange

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.screen.widgets.AppWidget

import ui.NoteManagerView
import ui.ObjectiveSort

import utils.NonEmptyList

import value.ScheduledItemType
import kotlin.reflect.KClass

/**
 * One record shape serves every widget kind: each kind reads a different subset of these fields
 * and leaves the rest null. Every field after widgetId has a null default, so JSON that omits a
 * key still decodes, and toAppWidget decides what a missing value means.
 */
@Serializable
data class AppWidgetSerializable(
        //common
        val type: Int,//int code get AppWidget.intValue
        val widgetId: WidgetIdentifierSerializable,
        val title: String? = null,
        val noteId: String? = null,
        val myDayTabs: List<MyDayAppWidgetTabSerializable>? = null,
        val backgroundColor: ColorSerializable? = null,
        val opacity: PercentageSerializable? = null,
        val notesView: NoteManagerViewSerializable? = null,
        val organizer: OrganizerFilterSerializable? = null,
        val objectiveType: List<ObjectiveTypeSerializable>? = null,
        val taskStage:  List<TaskStageTypeSerializable>? = null,
        val goalState:  List<GoalStateFilterOptionSerializable>? = null,
        val dueDate: DynamicRangeSerializable? = null,
        val objectiveSort: ObjectiveSortSerializable? = null,
        val limit: Int? = null,
        val panels: List<WidgetDashboardPanelConfigSerializable>? = null,
        val organizerItem: ItemSerializable? = null,
        val showUpcoming: Boolean? = null,
        val priorities: List<PrioritySerializable>? = null,
        val types: List<ScheduledItemTypeSerializable>? = null,
        val excludedBlocks: List<BlockFilterSerializable>? = null,
        val hideToday: Boolean? = null,
        val viewNextWeek: DateTimeWeekSerializable? = null,
        val showKPIs: Boolean? = null,
        val showSubtasks: Boolean? = null,
        val showQuickAccess: Boolean? = null,
        val showPinnedItems: Boolean? = null,
        val showTasks: Boolean? = null,
        val showGoals: Boolean? = null,
        val showNotes: Boolean? = null,
        val showTrackers: Boolean? = null,
        val showTemplates: Boolean? = null
) {
    // Encodes through the shared JSON helper with this class's generated serializer; toAppWidget
    // is the matching step after decoding.
    fun stringify() = JSON.stringify(serializer(), this)

    // The type code is compared against each kind's KClass.intValue, so the branch order does not
    // matter. A code outside the table falls to the else branch and throws
    // IllegalArgumentException.
    fun toAppWidget(): AppWidget = when (type) {
        // A Note cannot be rebuilt without its note id: a null noteId fails here with a
        // NullPointerException.
        AppWidget.Note::class.intValue -> {
            AppWidget.Note(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage(),
                    noteId!!
            )
        }
        // If no view was stored, a default NoteManagerView() is used, so this branch never passes
        // null for the view.
        AppWidget.Notes::class.intValue -> {
            AppWidget.Notes(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage(),
                    title,
                    notesView?.toNoteManagerView() ?: NoteManagerView()
            )
        }
        // Lists pass through toNonEmptyList, so an empty stored list becomes null, the same as a
        // missing one. The due range is kept only if it decodes to DynamicRange.Future; any other
        // range becomes null rather than failing. For example, limit = null gives 10, and dueDate
        // holding a non-Future range gives no due filter.
        AppWidget.Tasks::class.intValue -> {
            AppWidget.Tasks(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage(),
                    title,
                    organizer?.toOrganizerFilter(),
                    objectiveType?.map { it.toObjectiveType() }.toNonEmptyList(),
                    taskStage?.map { it.toTaskStageType() }.toNonEmptyList(),
                    dueDate?.toDynamicRange() as? DynamicRange.Future,
                    objectiveSort?.toObjectiveSort() ?: ObjectiveSort.Default,
                    limit?.toInt() ?: 10
            )
        }
        // Uses the same defaults as Tasks: sort Default, limit 10, and non-Future due ranges
        // dropped. It reads goalState instead of taskStage, while objectiveType and dueDate share
        // fields with Tasks.
        AppWidget.Goals::class.intValue -> {
            AppWidget.Goals(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage(),
                    title,
                    organizer?.toOrganizerFilter(),
                    objectiveType?.map { it.toObjectiveType() }.toNonEmptyList(),
                    goalState?.map { it.toGoalStateFilterOption() }.toNonEmptyList(),
                    dueDate?.toDynamicRange() as? DynamicRange.Future,
                    objectiveSort?.toObjectiveSort() ?: ObjectiveSort.Default,
                    limit?.toInt() ?: 10
            )
        }
        // Only a missing tab list is replaced by AppWidget.defaultTabs(). An explicitly stored
        // empty list stays empty, because it is not passed through toNonEmptyList.
        AppWidget.MyDay::class.intValue -> {
            AppWidget.MyDay(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage(),
                    myDayTabs?.map { it.toMyDayAppWidgetTab() } ?: AppWidget.defaultTabs()
            )
        }
        // Habits carries only the common id, color and opacity fields.
        AppWidget.Habits::class.intValue -> {
            AppWidget.Habits(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage()
            )
        }
        // Missing panels decode as an empty list, never null.
        AppWidget.Dashboard::class.intValue -> {
            AppWidget.Dashboard(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage(),
                    title,
                    panels?.map { it.toWidgetDashboardPanelConfig() } ?: emptyList()
            )
        }
        // Today shares the organizer and panels fields with the other kinds. No title is read for
        // it, so a stored title is ignored.
        AppWidget.Today::class.intValue -> {
            AppWidget.Today(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage(),
                    organizer?.toOrganizerFilter(),
                    panels?.map { it.toWidgetDashboardPanelConfig() } ?: emptyList()
            )
        }
        // Decoded types are narrowed to ScheduledItemType.Planner before the non-empty check. If
        // the stored list holds only non-Planner types, it becomes null just as an empty list
        // would. hideToday defaults to true when absent.
        AppWidget.ThisWeek::class.intValue -> {
            AppWidget.ThisWeek(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage(),
                    organizer?.toOrganizerFilter(),
                    priorities?.map { it.toPriority() }.toNonEmptyList(),
                    types?.map { it.toScheduledItemType() }
                            ?.filterIsInstance<ScheduledItemType.Planner>()
                            .toNonEmptyList(),
                    excludedBlocks?.map { it.toBlockFilter() } ?: emptyList(),
                    hideToday ?: true,
                    viewNextWeek?.toDateTimeWeek()
            )
        }
        // An organizer item is required: a null organizerItem fails with a NullPointerException.
        // Each show flag that is absent defaults to true.
        AppWidget.Organizer.Objective::class.intValue -> {
            AppWidget.Organizer.Objective(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage(),
                    organizerItem!!.toItem(),
                    showUpcoming ?: true,
                    showKPIs ?: true,
                    showSubtasks ?: true,
                    showQuickAccess ?: true
            )

        }
        // Follows the same rules as Objective: the organizer item is required and every absent
        // show flag defaults to true. It reads its own set of flags, sharing only showUpcoming
        // with Objective.
        AppWidget.Organizer.Universal::class.intValue -> {
            AppWidget.Organizer.Universal(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage(),
                    organizerItem!!.toItem(),
                    showUpcoming ?: true,
                    showPinnedItems ?: true,
                    showTasks ?: true,
                    showGoals ?: true,
                    showNotes ?: true,
                    showTrackers ?: true,
                    showTemplates ?: true
            )

        }
        else -> throw IllegalArgumentException("AppWidgetSerializable toAppWidget with type ${type}")
    }
}

// Null for a missing or empty list, otherwise the elements as a NonEmptyList.
private inline fun <reified T> List<T>?.toNonEmptyList(): NonEmptyList<T>? =
        if (this != null && isNotEmpty()) NonEmptyList.of(first(), *drop(1).toTypedArray()) else null

/**
 * Works as the inverse of toAppWidget: each branch writes its kind's code plus the fields that
 * branch reads back. Some property names differ from field names, and the mapping must match on
 * both sides: type to objectiveType, stage to taskStage, state to goalState, dueDateRange to
 * dueDate, filter to organizer, and dashboardPanels to panels. ThisWeek types are written
 * unfiltered and are narrowed to Planner only on reading. The when is exhaustive over these kinds
 * with no else, so the compiler enforces coverage only if AppWidget is sealed.
 */
fun AppWidget.toSerializable(): AppWidgetSerializable {
    // Inside each branch the receiver is smart-cast, so names like type and title refer to that
    // widget's properties. Named arguments such as type = ... target the record's fields.
    return when (this) {
        is AppWidget.Note -> AppWidgetSerializable(type = AppWidget.Note::class.intValue, widgetId = widgetId.toSerializable(), noteId = noteId, backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable())
        is AppWidget.Notes -> AppWidgetSerializable(type = AppWidget.Notes::class.intValue, widgetId = widgetId.toSerializable(), title = title, backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable(), notesView = view.toSerializable())
        is AppWidget.Tasks -> AppWidgetSerializable(type = AppWidget.Tasks::class.intValue, widgetId = widgetId.toSerializable(), title = title, backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable(), organizer = organizer?.toSerializable(), objectiveType = type?.map { it.toSerializable() }, taskStage = stage?.map { it.toSerializable() }, dueDate = dueDate?.toSerializable(), objectiveSort = sort.toSerializable(), limit = limit)
        is AppWidget.Goals -> AppWidgetSerializable(type = AppWidget.Goals::class.intValue, widgetId = widgetId.toSerializable(), title = title, backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable(), organizer = organizer?.toSerializable(), objectiveType = type?.map { it.toSerializable() }, goalState = state?.map { it.toSerializable() }, dueDate = dueDateRange?.toSerializable(), objectiveSort = sort.toSerializable(), limit = limit)
        is AppWidget.MyDay -> AppWidgetSerializable(type = AppWidget.MyDay::class.intValue, widgetId = widgetId.toSerializable(), myDayTabs = tabs.map { it.toSerializable() }, backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable())
        is AppWidget.Habits -> AppWidgetSerializable(type = AppWidget.Habits::class.intValue, widgetId = widgetId.toSerializable(), backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable())
        is AppWidget.Dashboard -> AppWidgetSerializable(type = AppWidget.Dashboard::class.intValue, widgetId = widgetId.toSerializable(), title = title, backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable(), panels = panels.map { it.toSerializable() })
        is AppWidget.Today -> AppWidgetSerializable(type = AppWidget.Today::class.intValue, widgetId = widgetId.toSerializable(), backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable(), organizer = filter?.toSerializable(), panels = dashboardPanels.map { it.toSerializable() })
        is AppWidget.ThisWeek -> AppWidgetSerializable(type = AppWidget.ThisWeek::class.intValue, widgetId = widgetId.toSerializable(), backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable(), organizer = filter?.toSerializable(), priorities = priorities?.map { it.toSerializable() }, types = types?.map { it.toSerializable() }, excludedBlocks = excludedBlocks?.map { it.toSerializable() }, hideToday = hideToday, viewNextWeek = viewNextWeek?.toSerializable())
        is AppWidget.Organizer.Objective -> AppWidgetSerializable(type = AppWidget.Organizer.Objective::class.intValue, widgetId = widgetId.toSerializable(), backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable(), organizerItem = organizer.toSerializable(), showUpcoming = showUpcoming, showKPIs = showKPIs, showSubtasks = showSubtasks, showQuickAccess = showQuickAccess)
        is AppWidget.Organizer.Universal -> AppWidgetSerializable(type = AppWidget.Organizer.Universal::class.intValue, widgetId = widgetId.toSerializable(), backgroundColor = backgroundColor?.toSerializable(), opacity = opacity?.toSerializable(), organizerItem = organizer.toSerializable(), showUpcoming = showUpcoming, showPinnedItems = showPinnedItems, showTasks = showTasks, showGoals = showGoals, showNotes = showNotes, showTrackers = showTrackers, showTemplates = showTemplates)
    }
}

/**
 * Uses the instance's runtime class, so the same table applies. Any subclass not listed there
 * throws.
 */
val AppWidget.intValue: Int
    get() = this::class.intValue

// Numeric discriminator of each widget kind, stored in the serialized form
val <T : AppWidget> KClass<T>.intValue: Int
    get() = when (this) {
        // These numbers are what gets stored, and toAppWidget matches on them. Changing or reusing
        // a number makes previously saved widgets decode as another kind or throw; a new kind
        // needs a fresh number and a branch in both conversion functions.
        AppWidget.Note::class -> 0
        AppWidget.Notes::class -> 1
        AppWidget.Tasks::class -> 2
        AppWidget.MyDay::class -> 3
        AppWidget.Habits::class -> 4
        AppWidget.Goals::class -> 5
        AppWidget.Dashboard::class -> 6
        AppWidget.Today::class -> 7
        AppWidget.ThisWeek::class -> 8
        AppWidget.Organizer.Objective::class -> 9
        AppWidget.Organizer.Universal::class -> 10
        else -> throw IllegalArgumentException()
    }

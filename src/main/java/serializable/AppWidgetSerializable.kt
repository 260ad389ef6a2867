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

/**
 * All fields except type and widgetId are optional and default to null, so one shape can hold
 * every widget kind.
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
    // This produces JSON through the generated serializer. toAppWidget turns it back into a
    // widget.
    fun stringify() = JSON.stringify(serializer(), this)

    // The type code picks the widget subclass, and each branch reads only the fields that subclass
    // uses, ignoring the rest. An unknown code throws IllegalArgumentException.
    fun toAppWidget(): AppWidget = when (type) {
        // noteId is required for this widget, and a null value throws NullPointerException.
        AppWidget.Note::class.intValue -> {
            AppWidget.Note(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage(),
                    noteId!!
            )
        }
        // A missing notes view falls back to a default NoteManagerView.
        AppWidget.Notes::class.intValue -> {
            AppWidget.Notes(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage(),
                    title,
                    notesView?.toNoteManagerView() ?: NoteManagerView()
            )
        }
        // A stored dueDate that is not DynamicRange.Future is dropped to null by the safe cast
        // rather than failing. Empty filter lists become null, a missing sort becomes Default, and
        // a missing limit becomes 10.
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
        // This branch follows the same rules as Tasks, with goalState in place of taskStage.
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
        // Default tabs apply only when myDayTabs is absent. A stored empty list stays empty.
        AppWidget.MyDay::class.intValue -> {
            AppWidget.MyDay(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage(),
                    myDayTabs?.map { it.toMyDayAppWidgetTab() } ?: AppWidget.defaultTabs()
            )
        }
        AppWidget.Habits::class.intValue -> {
            AppWidget.Habits(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage()
            )
        }
        // A missing panel list becomes an empty list.
        AppWidget.Dashboard::class.intValue -> {
            AppWidget.Dashboard(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage(),
                    title,
                    panels?.map { it.toWidgetDashboardPanelConfig() } ?: emptyList()
            )
        }
        AppWidget.Today::class.intValue -> {
            AppWidget.Today(
                    widgetId.toWidgetIdentifier(),
                    backgroundColor?.toColor(),
                    opacity?.toPercentage(),
                    organizer?.toOrganizerFilter(),
                    panels?.map { it.toWidgetDashboardPanelConfig() } ?: emptyList()
            )
        }
        // Only Planner entries survive the type filter, so a list holding no Planner types becomes
        // null, the same as an absent or empty one. A missing hideToday means true.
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
        // organizerItem is required here, and null throws NullPointerException. Each missing
        // display flag means true.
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
        // organizerItem is required here as well. Every missing show flag defaults to true.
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

/*
 * Converts home-screen widget tab settings between the MyDayAppWidgetTab variants and one flat
 * record whose fields are all optional, so every variant can be written as JSON with a single
 * shape. The record holds an integer type tag plus the union of every variant's fields.
 * toSerializable fills only the fields its variant uses. toMyDayAppWidgetTab switches on the tag
 * to rebuild that variant and puts defaults in for absent fields. Both directions depend on the
 * tag table at the bottom, so its numbers must not change if previously serialized text is to
 * decode to the same variant.
 */
package serializable

import component.widget.content.MyDayAppWidgetTab
import entity.support.Priority
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import ui.NoteManagerView
import ui.OrganizerManagerView
import utils.NonEmptyList
import value.ScheduledItemType
import kotlin.reflect.KClass

/**
 * Every field except type is nullable and defaults to null, so JSON that omits a field still
 * decodes. A field that the chosen variant does not use is ignored when decoding.
 */
@Serializable
data class MyDayAppWidgetTabSerializable(
    val type: Int,
    val filter: OrganizerFilterSerializable? = null,
    val organizerManagerView: OrganizerManagerViewSerializable? = null,
    val noteManagerView: NoteManagerViewSerializable? = null,
    val id: String? = null,
    val limit: Int? = null,
    val showFolders: Boolean? = null,
    val title: String? = null,
    val priorities: List<PrioritySerializable>? = null,
    val types: List<ScheduledItemTypeSerializable>? = null,
    val excludedBlocks: List<BlockFilterSerializable>? = null,
    val hideToday: Boolean? = null,
    val organizer: ItemSerializable? = null,
    val showUpcoming: Boolean? = null,
    val showKPIs: Boolean? = null,
    val showSubtasks: Boolean? = null,
    val showQuickAccess: Boolean? = null,
    val showPinnedItems: Boolean? = null,
    val showNotes: Boolean? = null,
    val showTasks: Boolean? = null,
    val showGoals: Boolean? = null,
    val showTrackers: Boolean? = null,
    val showTemplates: Boolean? = null,
    val panels: List<WidgetDashboardPanelConfigSerializable>? = null,
    val viewNextWeek: DateTimeWeekSerializable? = null
) {
    /**
     * Uses the serializer that kotlinx.serialization generates for this class together with the
     * shared JSON component.
     */
    fun stringify() = JSON.stringify(serializer(), this)
    /**
     * Finds the branch by comparing the stored tag with each subclass's intValue. A tag outside
     * the table, for example 9, reaches the else branch and throws. When id is missing, the
     * fallback depends on the variant: "1" for Tasks, "2" for Notes, "3" for Trackers, "4" for
     * Goals and "0" for the rest.
     */
    fun toMyDayAppWidgetTab(): MyDayAppWidgetTab {
        return when (type) {
            MyDayAppWidgetTab.Planner::class.intValue -> {
                // A missing filter stays null, and missing panels become an empty list.
                MyDayAppWidgetTab.Planner(id ?: "0", title, filter?.toOrganizerFilter(), panels?.map { it.toWidgetDashboardPanelConfig() } ?: emptyList())
            }
            MyDayAppWidgetTab.WeekPlanner::class.intValue -> {
                // Missing excludedBlocks become an empty list, and a missing hideToday means true.
                MyDayAppWidgetTab.WeekPlanner(
                    id ?: "0",
                    title,
                    filter?.toOrganizerFilter(),
                    priorities?.map { it.toPriority() }?.let {
                        if (it.isEmpty()) throw IllegalArgumentException("List is empty")
                        NonEmptyList.of(it.first(), *it.drop(1).toTypedArray<Priority>())
                    },
                    types?.map { it.toScheduledItemType() as ScheduledItemType.Planner }?.let {
                        if (it.isEmpty()) throw IllegalArgumentException("List is empty")
                        NonEmptyList.of(it.first(), *it.drop(1).toTypedArray<ScheduledItemType.Planner>())
                    },
                    excludedBlocks?.map { it.toBlockFilter() }?: emptyList(),
                        hideToday ?: true,
                    viewNextWeek?.toDateTimeWeek()
                )
            }
            MyDayAppWidgetTab.Tasks::class.intValue -> {
                // The shared organizerManagerView field is cast to the Tasks view. A stored view
                // of another subtype throws ClassCastException, while a missing view gives a
                // default Tasks view. A missing limit means 10.
                MyDayAppWidgetTab.Tasks(
                    id ?: "1",
                    title,
                    (organizerManagerView?.toOrganizerManagerView() as OrganizerManagerView.Tasks?) ?: OrganizerManagerView.Tasks(),
                    limit ?: 10
                )
            }
            MyDayAppWidgetTab.Notes::class.intValue -> {
                // Notes reads its view from the separate noteManagerView field. A missing value
                // gives a default view, showFolders defaults to true and limit defaults to 10.
                MyDayAppWidgetTab.Notes(
                    id ?: "2",
                    title,
                    noteManagerView?.toNoteManagerView() ?: NoteManagerView(),
                    showFolders ?: true,
                    limit ?: 10
                )
            }
            MyDayAppWidgetTab.Trackers::class.intValue -> {
                // Same pattern as Tasks, with the cast and the default going to the Trackers view.
                MyDayAppWidgetTab.Trackers(
                    id ?: "3",
                    title,
                    (organizerManagerView?.toOrganizerManagerView() as OrganizerManagerView.Trackers?) ?: OrganizerManagerView.Trackers(),
                    limit ?: 10
                )
            }
            MyDayAppWidgetTab.Goals::class.intValue -> {
                // Same pattern as Tasks, with the cast and the default going to the Goals view.
                MyDayAppWidgetTab.Goals(
                    id ?: "4",
                    title,
                    (organizerManagerView?.toOrganizerManagerView() as OrganizerManagerView.Goals?) ?: OrganizerManagerView.Goals(),
                    limit ?: 10
                )
            }
            MyDayAppWidgetTab.Organizer.Objective::class.intValue -> {
                // The organizer item is required and has no default, so a record without it
                // throws. Each show flag defaults to true. This variant takes no title.
                MyDayAppWidgetTab.Organizer.Objective(
                    id ?: "0",
                    organizer?.toItem() ?: throw IllegalArgumentException("Missing organizer for Objective tab"),
                    showUpcoming ?: true,
                    showKPIs ?: true,
                    showSubtasks ?: true,
                    showQuickAccess ?: true
                )
            }
            MyDayAppWidgetTab.Organizer.Universal::class.intValue -> {
                // Like Objective, this requires the organizer item and defaults each of its seven
                // show flags to true.
                MyDayAppWidgetTab.Organizer.Universal(
                    id ?: "0",
                    organizer?.toItem() ?: throw IllegalArgumentException("Missing organizer for Universal tab"),
                    showUpcoming ?: true,
                    showPinnedItems ?: true,
                    showTasks ?: true,
                    showGoals ?: true,
                    showNotes ?: true,
                    showTrackers ?: true,
                    showTemplates ?: true
                )
            }
            MyDayAppWidgetTab.Dashboard::class.intValue -> {
                // Missing panels become an empty list.
                MyDayAppWidgetTab.Dashboard(
                    id ?: "0",
                    title,
                    panels?.map { it.toWidgetDashboardPanelConfig() } ?: emptyList()
                )
            }
            else -> throw IllegalArgumentException("MyDayAppWidgetTabSerializable toMyDayAppWidgetTab with type $type")
        }
    }
}

/**
 * The when has no else branch, so it must cover every variant. Each branch writes the tag from the
 * same table the decoder matches against, which lets a round trip land in the matching branch.
 * Planner's dashboardPanels and Dashboard's panels both go into the single panels field. The two
 * Organizer variants leave title null.
 */
fun MyDayAppWidgetTab.toSerializable(): MyDayAppWidgetTabSerializable {
    return when (this) {
        is MyDayAppWidgetTab.Planner -> MyDayAppWidgetTabSerializable(
            type = MyDayAppWidgetTab.Planner::class.intValue,
            id = id,
            title = title,
            filter = filter?.toSerializable(),
            panels = dashboardPanels.map { p -> p.toSerializable() }
        )
        is MyDayAppWidgetTab.WeekPlanner -> MyDayAppWidgetTabSerializable(
            type = MyDayAppWidgetTab.WeekPlanner::class.intValue,
            id = id,
            title = title,
            filter = filter?.toSerializable(),
            hideToday = hideToday,
            priorities = priorities?.map { p -> p.toSerializable() },
            excludedBlocks = excludedBlocks.map { b -> b.toSerializable() },
            types = types?.map { t -> t.toSerializable() },
            viewNextWeek = viewNextWeek?.toSerializable()
        )
        is MyDayAppWidgetTab.Tasks -> MyDayAppWidgetTabSerializable(
            type = MyDayAppWidgetTab.Tasks::class.intValue,
            id = id,
            title = title,
            organizerManagerView = view.toSerializable(),
            limit = limit
        )
        is MyDayAppWidgetTab.Notes -> MyDayAppWidgetTabSerializable(
            type = MyDayAppWidgetTab.Notes::class.intValue,
            id = id,
            title = title,
            noteManagerView = view.toSerializable(),
            limit = limit,
            showFolders = showFolders
        )
        is MyDayAppWidgetTab.Trackers -> MyDayAppWidgetTabSerializable(
            type = MyDayAppWidgetTab.Trackers::class.intValue,
            id = id,
            title = title,
            organizerManagerView = view.toSerializable(),
            limit = limit
        )
        is MyDayAppWidgetTab.Goals -> MyDayAppWidgetTabSerializable(
            type = MyDayAppWidgetTab.Goals::class.intValue,
            id = id,
            title = title,
            organizerManagerView = view.toSerializable(),
            limit = limit
        )
        is MyDayAppWidgetTab.Organizer.Objective -> MyDayAppWidgetTabSerializable(
            type = MyDayAppWidgetTab.Organizer.Objective::class.intValue,
            id = id,
            organizer = organizer.toSerializable(),
            showUpcoming = showUpcoming,
            showKPIs = showKPIs,
            showSubtasks = showSubtasks,
            showQuickAccess = showQuickAccess
        )
        is MyDayAppWidgetTab.Organizer.Universal -> MyDayAppWidgetTabSerializable(
            type = MyDayAppWidgetTab.Organizer.Universal::class.intValue,
            id = id,
            organizer = organizer.toSerializable(),
            showUpcoming = showUpcoming,
            showPinnedItems = showPinnedItems,
            showNotes = showNotes,
            showTasks = showTasks,
            showGoals = showGoals,
            showTrackers = showTrackers,
            showTemplates = showTemplates
        )
        is MyDayAppWidgetTab.Dashboard -> MyDayAppWidgetTabSerializable(
            type = MyDayAppWidgetTab.Dashboard::class.intValue,
            id = id,
            title = title,
            panels = panels.map { p -> p.toSerializable() }
        )
    }
}

/**
 * Looks up the tag through the runtime class of the instance, so a Goals value yields 8 just like
 * Goals::class.
 */
val MyDayAppWidgetTab.intValue: Int
    get() = this::class.intValue

/**
 * Matches by class equality, so only the nine listed classes have tags. Any other class, including
 * a parent type such as Organizer, throws an IllegalArgumentException with no message. The numbers
 * do not follow declaration order: WeekPlanner is 4 and Goals is 8. A Goals tab is therefore
 * written with type 8 and decoded by the Goals branch.
 */
val <T : MyDayAppWidgetTab> KClass<T>.intValue: Int
    get() = when (this) {
        MyDayAppWidgetTab.Planner::class -> 0
        MyDayAppWidgetTab.Tasks::class -> 1
        MyDayAppWidgetTab.Notes::class -> 2
        MyDayAppWidgetTab.Trackers::class -> 3
        MyDayAppWidgetTab.WeekPlanner::class -> 4
        MyDayAppWidgetTab.Organizer.Objective::class -> 5
        MyDayAppWidgetTab.Organizer.Universal::class -> 6
        MyDayAppWidgetTab.Dashboard::class -> 7
        MyDayAppWidgetTab.Goals::class -> 8
        else -> throw IllegalArgumentException()
    }

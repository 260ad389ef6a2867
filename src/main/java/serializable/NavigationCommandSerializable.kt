/*
 * Converts navigation commands to and from one flat record so that a command can be written as a
 * JSON string. Each command kind gets a fixed integer code from KClass.getIntValue. toSerializable
 * writes that code into type, copies the command's payload into the optional fields that kind
 * uses, and leaves the rest null. toNavigationCommand reads type back, picks the matching kind and
 * rebuilds it from those same fields. Both directions must agree on which field holds which value,
 * and the codes must stay unchanged for strings already produced to decode to the same command.
 */
package serializable

import entity.support.habit.HabitSlotSubtaskBinding
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.NavigationCommand
import presentation.NavigationCommand.*
import kotlin.reflect.KClass

/**
 * One record shape covers every command kind: type holds the code from getIntValue, and each other
 * property is filled only by the kinds that need it, so most fields of any instance are null.
 * Several kinds share a field for differently named values: id carries a slot id, an embedding or
 * a file id, and entity carries an entity, an objective or a parent. toSerializable passes all
 * twenty payload arguments by position, so reordering these properties would shift values into the
 * wrong fields. Because many of them are String?, that shift would often compile without a type
 * error.
 */
@Serializable
data class NavigationCommandSerializable(
        val type: Int,
        val info: ViewControllerInfoSerializable? = null,
        val id: String? = null,
        val collection: String? = null,
        val plannerItem: ScheduledItemIdentifierSerializable? = null,
        val slotIndex: Int? = null,
        val habit: String? = null,
        val tracker: String? = null,
        val date: DateTimeDateSerializable? = null,
        val newItemInfo: NewItemInfoSerializable? = null,
        val url: String? = null,
        val entity: ItemSerializable? = null,
        val schedulers: List<String>? = null,
        val timeOfDay: TimeOfDaySerializable? = null,
        val order: Double? = null,
        val subtask: String? = null,
        val shortcut: ShortcutSerializable? = null,
        val isQuick: Boolean? = null,
        val habitSlotSubtaskBinding: HabitSlotSubtaskBindingSerializable? = null,
        val kpiJsonString: String? = null,
        val panelConfigs: PanelConfigsSerializable? = null
) {
    /**
     * Encodes this record with the shared JSON configuration and the serializer that the
     * Serializable annotation generates for this class.
     */
    fun stringify(): String {
        return stringify(JSON, serializer(), this)
    }

    /**
     * Rebuilds the command whose code equals type. Fields that the chosen kind requires are
     * unwrapped with !!, so a record whose type names a kind but lacks its payload throws a
     * NullPointerException instead of producing a partial command. Optional payloads such as
     * newItemInfo, timeOfDay and order pass through as null.
     */
    fun toNavigationCommand(): NavigationCommand {
        // The branch conditions are function calls, not constants, so they are evaluated from top
        // to bottom, and each one walks the when chain in KClass.getIntValue. For example, a
        // record with type 13 fails every earlier branch and matches ViewEntity. An unknown code
        // reaches the else branch, whose exception message includes the type.
        when (type) {
            // Object kinds such as the Show screens return the singleton itself, and any other
            // fields in the record are ignored.
            ShowTimeline::class.getIntValue() -> return ShowTimeline
            ShowPlanner::class.getIntValue() -> return ShowPlanner
            ShowNotes::class.getIntValue() -> return ShowNotes
            ShowTasks::class.getIntValue() -> return ShowTasks
            ShowGoals::class.getIntValue() -> return ShowGoals
            ShowView::class.getIntValue() -> return ShowView(info!!.toViewControllerInfo())
            ViewEmbeddingNote::class.getIntValue() -> return ViewEmbeddingNote(id!!)
            AddCollectionItem::class.getIntValue() -> return AddCollectionItem(collection!!)
            // toSerializable writes the pinned panel command's embedding into id, which is why id
            // is read back here.
            AddItemToPinnedPanel::class.getIntValue() -> return AddItemToPinnedPanel(id!!)
            AddTrackingRecord::class.getIntValue() -> return AddTrackingRecord(tracker!!)
            // A record without habitSlotSubtaskBinding decodes to HabitSlotSubtaskBinding.None
            // instead of failing, while plannerItem and id are still required.
            AddHabitCustomCompletions.Slot::class.getIntValue() -> return AddHabitCustomCompletions.Slot(plannerItem!!.toScheduledItemIdentifier(), id!!, habitSlotSubtaskBinding?.toHabitSlotSubtaskBinding()
                    ?: HabitSlotSubtaskBinding.None)
            AddHabitCustomCompletions.Subtask::class.getIntValue() ->
                return AddHabitCustomCompletions.Subtask(plannerItem!!.toScheduledItemIdentifier(), subtask!!)
            // Unlike AddHabitCustomCompletions.Slot, this kind has no subtask binding written by
            // toSerializable, and none is read back.
            ActionsOnHabitCompletion.Slot::class.getIntValue() -> return ActionsOnHabitCompletion.Slot(plannerItem!!.toScheduledItemIdentifier(), id!!)
            ActionsOnHabitCompletion.Subtask::class.getIntValue() ->
                return ActionsOnHabitCompletion.Subtask(plannerItem!!.toScheduledItemIdentifier(), subtask!!)
            ActionsOnHabitCompletion.CalendarSession::class.getIntValue() ->
                return ActionsOnHabitCompletion.CalendarSession(plannerItem!!.toScheduledItemIdentifier())
            ActionsOnHabitCompletion.Regular::class.getIntValue() ->
                return ActionsOnHabitCompletion.Regular(plannerItem!!.toScheduledItemIdentifier())
            AddHabitRecordCompletions::class.getIntValue() ->
                return AddHabitRecordCompletions(habit!!, date?.toDateTimeDate()!!)
            // The Add creation commands accept a missing newItemInfo, and toSerializable writes
            // null there when the command has none.
            AddTimelineItem::class.getIntValue() -> return AddTimelineItem(newItemInfo?.toNewItemInfo())
            AddPlannerItem::class.getIntValue() -> return AddPlannerItem(newItemInfo?.toNewItemInfo())
            LaunchUrl::class.getIntValue() -> return LaunchUrl(url!!)
            // isQuick falls back to false when it is absent. entity is required here and also
            // feeds ViewSubtasks and ShowSchedulers, because toSerializable stores an objective or
            // a parent in that same field.
            ViewEntity::class.getIntValue() -> return ViewEntity(entity!!.toItem(), isQuick ?: false)
            ViewSubtasks::class.getIntValue() -> return ViewSubtasks(entity!!.toItem())
            // habit and date must be present. timeOfDay and order come back as null when absent,
            // matching the nullable values toSerializable wrote.
            PickSchedulerForAddingPlannerItem::class.getIntValue() ->
                return PickSchedulerForAddingPlannerItem(habit!!, date!!.toDateTimeDate(), timeOfDay?.toTimeOfDay(), order)
            AddHabit::class.getIntValue() -> return AddHabit(newItemInfo?.toNewItemInfo())
            AddNote::class.getIntValue() -> return AddNote(newItemInfo?.toNewItemInfo())
            AddGoal::class.getIntValue() -> return AddGoal(newItemInfo?.toNewItemInfo())
            AddTask::class.getIntValue() -> return AddTask(newItemInfo?.toNewItemInfo())
            ShowSchedulers::class.getIntValue() -> return ShowSchedulers(entity!!.toItem())
            ScheduleHabit::class.getIntValue() -> return ScheduleHabit(habit!!, date!!.toDateTimeDate())
            LaunchShortcut::class.getIntValue() -> return LaunchShortcut(shortcut!!.toShortcut())
            // Only the CalendarAccess kind of OpenAppSettings has a code, and it carries no
            // payload.
            OpenAppSettings.CalendarAccess::class.getIntValue() -> return OpenAppSettings.CalendarAccess
            // The file id written by toSerializable comes back from the shared id field.
            ProvideFileName::class.getIntValue() -> return ProvideFileName(id!!)
            // Only kpiJsonString is required here. entity, id and panelConfigs are each optional
            // and map to nullable arguments, and id holds the embedding value that toSerializable
            // wrote.
            EditKPI::class.getIntValue() -> return EditKPI(kpiJsonString!!, if (entity != null) entity.toItem() else null,
                    id, if (panelConfigs != null) panelConfigs.toPanelConfigs() else null)
            else -> throw IllegalArgumentException("NavigationCommandSerializable toNavigationCommand with type ${this.type}")
        }
    }
}

/**
 * Flattens a command into the record. The branch for the runtime kind writes that kind's code into
 * type and places payload values at fixed positions, in the order info, id, collection,
 * plannerItem, slotIndex, habit, tracker, date, newItemInfo, url, entity, schedulers, timeOfDay,
 * order, subtask, shortcut, isQuick, habitSlotSubtaskBinding, kpiJsonString, panelConfigs. Each
 * placement must match the field that toNavigationCommand reads for the same code. For example,
 * ViewEntity puts its entity in the eleventh slot and isQuick in the seventeenth, and the decoder
 * reads entity and isQuick back.
 */
fun NavigationCommand.toSerializable(): NavigationCommandSerializable {
    // This when is an expression with no else branch, so it compiles only while it covers every
    // subtype of NavigationCommand, and adding a command kind forces a branch here.
    // toNavigationCommand and the code table have no such compile-time check; for a kind they do
    // not list, they throw IllegalArgumentException at run time instead.
    return when (this) {
        is ShowTimeline -> NavigationCommandSerializable(
                ShowTimeline::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is ShowPlanner -> NavigationCommandSerializable(
                ShowPlanner::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is ShowNotes -> NavigationCommandSerializable(
                ShowNotes::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is ShowTasks -> NavigationCommandSerializable(
                ShowTasks::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is ShowGoals -> NavigationCommandSerializable(
                ShowGoals::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is ShowView -> NavigationCommandSerializable(
                ShowView::class.getIntValue(),
                this.info.toSerializable(), null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is ViewEmbeddingNote -> NavigationCommandSerializable(
                ViewEmbeddingNote::class.getIntValue(),
                null, this.id, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is AddCollectionItem -> NavigationCommandSerializable(
                AddCollectionItem::class.getIntValue(),
                null, null, this.collection, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is AddItemToPinnedPanel -> NavigationCommandSerializable(
                AddItemToPinnedPanel::class.getIntValue(),
                null, this.embedding, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is AddTrackingRecord -> NavigationCommandSerializable(
                AddTrackingRecord::class.getIntValue(),
                null, null, null, null, null,
                null, this.tracker, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is AddHabitCustomCompletions.Slot -> NavigationCommandSerializable(
                AddHabitCustomCompletions.Slot::class.getIntValue(),
                null, this.slotId, null, this.plannerItem.toSerializable(), null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                this.subtaskBinding.toSerializable(), null, null
        )
        is ActionsOnHabitCompletion.Slot -> NavigationCommandSerializable(
                ActionsOnHabitCompletion.Slot::class.getIntValue(),
                null, this.slotId, null, this.plannerItem.toSerializable(), null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is AddHabitCustomCompletions.Subtask -> NavigationCommandSerializable(
                AddHabitCustomCompletions.Subtask::class.getIntValue(),
                null, null, null, this.plannerItem.toSerializable(), null,
                null, null, null, null, null, null,
                null, null, null, this.subtask, null, null,
                null, null, null
        )
        is ActionsOnHabitCompletion.Subtask -> NavigationCommandSerializable(
                ActionsOnHabitCompletion.Subtask::class.getIntValue(),
                null, null, null, this.plannerItem.toSerializable(), null,
                null, null, null, null, null, null,
                null, null, null, this.subtask, null, null,
                null, null, null
        )
        is ActionsOnHabitCompletion.CalendarSession -> NavigationCommandSerializable(
                ActionsOnHabitCompletion.CalendarSession::class.getIntValue(),
                null, null, null, this.plannerItem.toSerializable(), null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is ActionsOnHabitCompletion.Regular -> NavigationCommandSerializable(
                ActionsOnHabitCompletion.Regular::class.getIntValue(),
                null, null, null, this.plannerItem.toSerializable(), null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is AddHabitRecordCompletions-> NavigationCommandSerializable(
                AddHabitRecordCompletions::class.getIntValue(),
                null, null, null, null, null,
                this.habit, null, this.date.toSerializable(), null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is AddTimelineItem-> NavigationCommandSerializable(
                AddTimelineItem::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, this.newItemInfo?.toSerializable(), null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is AddPlannerItem-> NavigationCommandSerializable(
                AddPlannerItem::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, this.newItemInfo?.toSerializable(), null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is AddHabit-> NavigationCommandSerializable(
                AddHabit::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, this.newItemInfo?.toSerializable(), null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is AddGoal -> NavigationCommandSerializable(
                AddGoal::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, this.newItemInfo?.toSerializable(), null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is AddNote-> NavigationCommandSerializable(
                AddNote::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, this.newItemInfo?.toSerializable(), null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is AddTask-> NavigationCommandSerializable(
                AddTask::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, this.newItemInfo?.toSerializable(), null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is LaunchUrl-> NavigationCommandSerializable(
                LaunchUrl::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, null, this.url, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is ViewEntity-> NavigationCommandSerializable(
                ViewEntity::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, null, null, this.entity.toSerializable(),
                null, null, null, null, null, this.isQuick,
                null, null, null
        )
        is ViewSubtasks -> NavigationCommandSerializable(
                ViewSubtasks::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, null, null, this.objective.toSerializable(),
                null, null, null, null, null, null,
                null, null, null
        )
        is PickSchedulerForAddingPlannerItem->NavigationCommandSerializable(
                PickSchedulerForAddingPlannerItem::class.getIntValue(),
                null, null, null, null, null,
                this.habit, null, this.date.toSerializable(), null, null, null,
                null, this.timeOfDay?.toSerializable(), this.order, null, null, null,
                null, null, null
        )
        is ScheduleHabit-> NavigationCommandSerializable(
                ScheduleHabit::class.getIntValue(),
                null, null, null, null, null,
                this.habit, null, this.date.toSerializable(), null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is ShowSchedulers-> NavigationCommandSerializable(
                ShowSchedulers::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, null, null, this.parent.toSerializable(),
                null, null, null, null, null, null,
                null, null, null
        )
        is LaunchShortcut-> NavigationCommandSerializable(
                LaunchShortcut::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, this.shortcut.toSerializable(), null,
                null, null, null
        )
        is OpenAppSettings.CalendarAccess-> NavigationCommandSerializable(
                OpenAppSettings.CalendarAccess::class.getIntValue(),
                null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is ProvideFileName-> NavigationCommandSerializable(
                ProvideFileName::class.getIntValue(),
                null, this.fileId, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null
        )
        is EditKPI-> NavigationCommandSerializable(
                EditKPI::class.getIntValue(),
                null, this.embedding, null, null, null,
                null, null, null, null, null, this.objective?.toSerializable(),
                null, null, null, null, null, null,
                null, this.kpiJsonString, this.panelConfigs?.toSerializable()
        )
    }
}

/**
 * Looks up the code by the instance's runtime class, which must equal one of the listed classes
 * exactly. A subclass of a listed kind therefore throws IllegalArgumentException.
 */
fun NavigationCommand.getIntValue(): Int {
    return this::class.getIntValue()
}

// Maps each command type to its numeric type code
fun <T : NavigationCommand> KClass<T>.getIntValue():Int {
    // Compares KClass values with ==, so only exact classes match. These codes are the values
    // written to type and read back by toNavigationCommand, so each must stay unique and
    // unchanged. Codes 0 through 32 are each used once. They are not in line order: ViewSubtasks
    // has 26 between the entries for 13 and 14.
    return when {
        this == ShowTimeline::class -> 0
        this == ShowPlanner::class -> 1
        this == ShowNotes::class -> 2
        this == ShowTasks::class -> 3
        this == ShowView::class -> 4
        this == ViewEmbeddingNote::class -> 5
        this == AddCollectionItem::class -> 6
        // The two AddHabitCustomCompletions kinds get codes 7 and 15. Both are rebuilt from
        // plannerItem; Slot also needs id, and Subtask needs subtask.
        this == AddHabitCustomCompletions.Slot::class -> 7
        // The four ActionsOnHabitCompletion kinds get codes 8, 16, 31 and 32. All four are rebuilt
        // from plannerItem; Slot also needs id, and Subtask needs subtask.
        this == ActionsOnHabitCompletion.Slot::class -> 8
        this == AddHabitRecordCompletions::class -> 9
        this == AddTimelineItem::class -> 10
        this == AddPlannerItem::class -> 11
        this == LaunchUrl::class -> 12
        this == ViewEntity::class -> 13
        this == ViewSubtasks::class -> 26
        this == PickSchedulerForAddingPlannerItem::class -> 14
        this == AddHabitCustomCompletions.Subtask::class -> 15
        this == ActionsOnHabitCompletion.Subtask::class -> 16
        this == AddHabit::class -> 17
        this == AddTask::class -> 18
        this == AddTrackingRecord::class -> 19
        this == ShowSchedulers::class -> 20
        this == ScheduleHabit::class -> 21
        this == LaunchShortcut::class -> 22
        this == ShowGoals::class -> 23
        this == AddNote::class -> 24
        this == AddGoal::class -> 25
        this == OpenAppSettings.CalendarAccess::class -> 27
        this == ProvideFileName::class -> 28
        // EditKPI gets code 29. It is the only kind that fills kpiJsonString and panelConfigs.
        this == EditKPI::class -> 29
        this == AddItemToPinnedPanel::class -> 30
        this == ActionsOnHabitCompletion.CalendarSession::class -> 31
        this == ActionsOnHabitCompletion.Regular::class -> 32
        else -> throw IllegalArgumentException()
    }
}

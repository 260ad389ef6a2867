package serializable

import entity.support.habit.HabitSlotSubtaskBinding
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.NavigationCommand
import presentation.NavigationCommand.*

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
    fun stringify(): String {
        // Encodes through the shared JSON instance with this class's generated serializer.
        return stringify(JSON, serializer(), this)
    }

    // Rebuilds the command from its numeric type. Only the fields that type needs are read, and a
    // missing required field throws a NullPointerException through `!!`. An unmatched type throws
    // IllegalArgumentException.
    fun toNavigationCommand(): NavigationCommand {
        // `when` takes the first matching branch, so if two classes returned the same int value,
        // the later branch could never be reached.
        when (type) {
            ShowTimeline::class.getIntValue() -> return ShowTimeline
            ShowPlanner::class.getIntValue() -> return ShowPlanner
            ShowNotes::class.getIntValue() -> return ShowNotes
            ShowTasks::class.getIntValue() -> return ShowTasks
            ShowGoals::class.getIntValue() -> return ShowGoals
            ShowView::class.getIntValue() -> return ShowView(info!!.toViewControllerInfo())
            ViewEmbeddingNote::class.getIntValue() -> return ViewEmbeddingNote(id!!)
            AddCollectionItem::class.getIntValue() -> return AddCollectionItem(collection!!)
            AddItemToPinnedPanel::class.getIntValue() -> return AddItemToPinnedPanel(id!!)
            AddTrackingRecord::class.getIntValue() -> return AddTrackingRecord(tracker!!)
            // An absent binding falls back to HabitSlotSubtaskBinding.None rather than failing,
            // but plannerItem and id are still required.
            AddHabitCustomCompletions.Slot::class.getIntValue() -> return AddHabitCustomCompletions.Slot(plannerItem!!.toScheduledItemIdentifier(), id!!, habitSlotSubtaskBinding?.toHabitSlotSubtaskBinding()
                    ?: HabitSlotSubtaskBinding.None)
            AddHabitCustomCompletions.Subtask::class.getIntValue() ->
                return AddHabitCustomCompletions.Subtask(plannerItem!!.toScheduledItemIdentifier(), subtask!!)
            ActionsOnHabitCompletion.Slot::class.getIntValue() -> return ActionsOnHabitCompletion.Slot(plannerItem!!.toScheduledItemIdentifier(), id!!)
            ActionsOnHabitCompletion.Subtask::class.getIntValue() ->
                return ActionsOnHabitCompletion.Subtask(plannerItem!!.toScheduledItemIdentifier(), subtask!!)
            ActionsOnHabitCompletion.CalendarSession::class.getIntValue() ->
                return ActionsOnHabitCompletion.CalendarSession(plannerItem!!.toScheduledItemIdentifier())
            ActionsOnHabitCompletion.Regular::class.getIntValue() ->
                return ActionsOnHabitCompletion.Regular(plannerItem!!.toScheduledItemIdentifier())
            AddHabitRecordCompletions::class.getIntValue() ->
                return AddHabitRecordCompletions(habit!!, date?.toDateTimeDate()!!)
            // newItemInfo is optional for every Add* command, which then gets null.
            AddTimelineItem::class.getIntValue() -> return AddTimelineItem(newItemInfo?.toNewItemInfo())
            AddPlannerItem::class.getIntValue() -> return AddPlannerItem(newItemInfo?.toNewItemInfo())
            LaunchUrl::class.getIntValue() -> return LaunchUrl(url!!)
            // An absent isQuick is read as false.
            ViewEntity::class.getIntValue() -> return ViewEntity(entity!!.toItem(), isQuick ?: false)
            ViewSubtasks::class.getIntValue() -> return ViewSubtasks(entity!!.toItem())
            // Only habit and date are required here. timeOfDay and order stay null when absent.
            PickSchedulerForAddingPlannerItem::class.getIntValue() ->
                return PickSchedulerForAddingPlannerItem(habit!!, date!!.toDateTimeDate(), timeOfDay?.toTimeOfDay(), order)
            AddHabit::class.getIntValue() -> return AddHabit(newItemInfo?.toNewItemInfo())
            AddNote::class.getIntValue() -> return AddNote(newItemInfo?.toNewItemInfo())
            AddGoal::class.getIntValue() -> return AddGoal(newItemInfo?.toNewItemInfo())
            AddTask::class.getIntValue() -> return AddTask(newItemInfo?.toNewItemInfo())
            ShowSchedulers::class.getIntValue() -> return ShowSchedulers(entity!!.toItem())
            ScheduleHabit::class.getIntValue() -> return ScheduleHabit(habit!!, date!!.toDateTimeDate())
            LaunchShortcut::class.getIntValue() -> return LaunchShortcut(shortcut!!.toShortcut())
            OpenAppSettings.CalendarAccess::class.getIntValue() -> return OpenAppSettings.CalendarAccess
            ProvideFileName::class.getIntValue() -> return ProvideFileName(id!!)
            // Only kpiJsonString is required here. The entity, id and panelConfigs fields pass
            // through as null when absent.
            EditKPI::class.getIntValue() -> return EditKPI(kpiJsonString!!, if (entity != null) entity.toItem() else null,
                    id, if (panelConfigs != null) panelConfigs.toPanelConfigs() else null)
            else -> throw IllegalArgumentException("NavigationCommandSerializable toNavigationCommand with type ${this.type}")
        }
    }
}

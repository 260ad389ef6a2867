package operation.trash

import entity.ScheduledItem

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel

/**
 * The 11 entity models where trash is enabled.
 */
fun trashSupportedModels(): Set<EntityModel<*>> = setOf(
    NoteModel, TimelineRecordModel, AreaModel, ProjectModel, ActivityModel, LabelModel,
    PersonModel, HabitModel, TrackerModel, TaskModel, GoalModel
)

/**
 * Whether deleting this scheduled item skips the trash.
 */
fun ScheduledItem.shouldSkipTrash(): Boolean =
    when (this) {
        is ScheduledItem.Planner.CalendarSession,
        is ScheduledItem.Planner.Reminder.Regular,
        is ScheduledItem.Planner.Reminder.HabitRecord,
        is ScheduledItem.Planner.PinnedItem,
        is ScheduledItem.DayTheme,
        is ScheduledItem.Tracker -> true
    }

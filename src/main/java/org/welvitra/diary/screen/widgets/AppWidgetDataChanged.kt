/*
 * Turns each widget configuration into a stream of its refresh signals. Each branch picks the
 * change events that widget's content depends on. Most branches listen for database updates of a
 * set of models. Organizer and Note also listen to updates of one item, namely the chosen
 * organizer or the note looked up by its id. A Note widget also hears embedding changes under that
 * note. Today and MyDay share one model set. Because the `when` has no else branch, adding an
 * AppWidget subtype will not compile until it gets its own branch here.
 */
package org.welvitra.diary.screen.widgets

import entity.support.toItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.appcore.entity.support.FolderModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TaskInfoModel
import org.welvitra.diary.appcore.entity.support.TaskInstanceModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.EventBus

/**
 * Emits this widget each time the data it shows changes (the models its content is read from, as
 * the matching screens observe them); a burst of changes within [AppWidget.DEBOUNCE_MILLIS] gives
 * one emission. A batch update of the local database counts for every widget.
 */
fun AppWidget.observeDataChangedFlow(): Flow<AppWidget> {
    // Typed as Flow<Any> because the merged sources emit different event types. Only the fact that
    // an event arrives matters, since the value is dropped below.
    val changes: Flow<Any> = when (this) {
        is AppWidget.Habits -> EventBus.onDatabasesUpdatedFlow(HabitModel, HabitRecordModel)
        is AppWidget.Organizer -> merge(
            EventBus.onSingleItemUpdatedFlow(organizer),
            EventBus.onDatabasesUpdatedFlow(
                NoteModel, TaskModel, GoalModel, ScheduledItemModel, SchedulerModel, TrackerModel,
                TemplateModel, JIFileModel, HabitModel, EmbeddingModel, ProjectModel, ActivityModel,
                AreaModel, LabelModel, PersonModel, PlaceModel
            )
        )
        is AppWidget.ThisWeek -> EventBus.onDatabasesUpdatedFlow(
            ScheduledItemModel, HabitModel, HabitRecordModel, TaskModel, DayItemModel,
            DayBlockInfoModel, DayThemeInfoModel
        )
        is AppWidget.Today, is AppWidget.MyDay -> EventBus.onDatabasesUpdatedFlow(
            TimelineRecordModel, NoteModel, TaskModel, TaskInfoModel, TaskInstanceModel, GoalModel,
            HabitModel, HabitRecordModel, DayItemModel, DayBlockInfoModel, DayThemeInfoModel,
            SchedulerModel, ScheduledItemModel, TrackerModel, TrackingRecordModel, EmbeddingModel
        )
        is AppWidget.Dashboard -> EventBus.onDatabasesUpdatedFlow(
            EmbeddingModel, TaskModel, GoalModel, HabitModel, HabitRecordModel, TimelineRecordModel,
            TrackerModel, TrackingRecordModel, ScheduledItemModel, NoteModel
        )
        is AppWidget.Tasks -> EventBus.onDatabasesUpdatedFlow(TaskModel, TaskInfoModel, TaskInstanceModel, ScheduledItemModel)
        is AppWidget.Goals -> EventBus.onDatabasesUpdatedFlow(GoalModel, ScheduledItemModel)
        is AppWidget.Notes -> EventBus.onDatabasesUpdatedFlow(EntityIndexModel, FolderModel, NoteModel)
        is AppWidget.Note -> merge(
            EventBus.onSingleItemUpdatedFlow(noteId.toItem(NoteModel)),
            EventBus.onEmbeddingsChangedForParentFlow(noteId)
        )
    }
    // debounce emits only after DEBOUNCE_MILLIS pass with no newer event. Events at t and at t +
    // DEBOUNCE_MILLIS / 2 give one emission at t + 1.5 × DEBOUNCE_MILLIS, and a stream whose gaps
    // never reach that length emits nothing until it pauses. Mapping each emission to this widget
    // tells the collector which widget to refresh.
    return changes.debounce(AppWidget.DEBOUNCE_MILLIS).map { this }
}

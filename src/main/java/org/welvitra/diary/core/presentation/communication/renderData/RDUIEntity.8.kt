package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.isPhoto
import entity.support.isVideo
import entity.support.ui.UIAiding
import entity.support.ui.UIActivity
import entity.support.ui.UIArea
import entity.support.ui.UIAsset
import entity.support.ui.UIComment
import entity.support.ui.UIDayBlockInfo
import entity.support.ui.UIDayItem
import entity.support.ui.UIDayThemeInfo
import entity.support.ui.UIEmbedding
import entity.support.ui.UIEntity
import entity.support.ui.UIEntityIndex
import entity.support.ui.UIFeel
import entity.support.ui.UIFolder
import entity.support.ui.UIGoal
import entity.support.ui.UIHabit
import entity.support.ui.UIHabitRecord
import entity.support.ui.UIJIFile
import entity.support.ui.UILabel
import entity.support.ui.UILocalNotification
import entity.support.ui.UINote
import entity.support.ui.UIPerson
import entity.support.ui.UIPlace
import entity.support.ui.UIProject
import entity.support.ui.UIRelationship
import entity.support.ui.UIReminder
import entity.support.ui.UIScheduledItem
import entity.support.ui.UIScheduler
import entity.support.ui.UISnapshot
import entity.support.ui.UISticker
import entity.support.ui.UITask
import entity.support.ui.UITaskInfo
import entity.support.ui.UITaskInstance
import entity.support.ui.UITemplate
import entity.support.ui.UITimelineRecord
import entity.support.ui.UITodo
import entity.support.ui.UITodoSection
import entity.support.ui.UITracker
import entity.support.ui.UITrackingRecord
import entity.support.ui.assetMetadata
import entity.support.ui.fileType
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.FolderModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.LocalNotificationModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.RelationshipModel
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.StickerModel
import org.welvitra.diary.appcore.entity.support.TaskInfoModel
import org.welvitra.diary.appcore.entity.support.TaskInstanceModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.extensionFunction.model

// Dispatches a UI entity to the render-data converter matching its entity model.
// Video entities have no render data and are rejected.
fun UIEntity<*>.toRD(): RDUIEntity {
    // A when used as a value must cover every case, so a new entity model will not compile until
    // it gets a branch here. Each branch casts with "as", so a UI wrapper whose model does not
    // match its class throws ClassCastException instead of converting.
    return when (entity.model) {
        NoteModel -> (this as UINote).toRDUINote()
        EmbeddingModel -> (this as UIEmbedding).toRDUIEmbedding()
        AssetModel -> (this as UIAsset).toRDUIAsset()
        JIFileModel -> (this as UIJIFile).toRDUIJIFile()
        TaskModel -> (this as UITask).toRDUITask()
        ScheduledItemModel -> (this as UIScheduledItem).toRDUIScheduledItem()
        DayItemModel -> (this as UIDayItem).toRDUIDayItem()
        SchedulerModel -> (this as UIScheduler).toRDUIDateScheduler()
        TrackerModel -> (this as UITracker).toRDUITracker()
        TrackingRecordModel -> (this as UITrackingRecord).toRDUITrackingRecord()
        AidingModel -> (this as UIAiding).toRDUIAiding()
        TodoModel -> (this as UITodo).toRDUITodo()
        // This throws with no message, so callers that may hold video entities have to filter them
        // out before converting.
        VideoModel -> throw IllegalArgumentException()
        TemplateModel -> (this as UITemplate).toRDUITemplate()
        TimelineRecordModel -> (this as UITimelineRecord).toRDUITimelineRecord()
        HabitRecordModel -> (this as UIHabitRecord).toRDUIHabitRecord()
        TodoSectionModel -> (this as UITodoSection).toRDUITodoSection()
        CommentModel -> (this as UIComment).toRDUIComment()
        HabitModel -> (this as UIHabit).toRDUIHabit()
        FeelModel -> (this as UIFeel).toRDUIFeel()
        ReminderModel -> (this as UIReminder).toRDUIReminder()
        PersonModel -> (this as UIPerson).toRDUIPerson()
        LabelModel -> (this as UILabel).toRDUILabel()
        PlaceModel -> (this as UIPlace).toRDUIPlace()
        ActivityModel -> (this as UIActivity).toRDUIActivity()
        ProjectModel -> (this as UIProject).toRDUIProgress()
        AreaModel -> (this as UIArea).toRDUIArea()
        TaskInfoModel -> (this as UITaskInfo).toRDUITaskInfo()
        TaskInstanceModel -> (this as UITaskInstance).toRDUITaskInstance()
        DayBlockInfoModel -> (this as UIDayBlockInfo).toRDUITimeBlockInfo()
        DayThemeInfoModel -> (this as UIDayThemeInfo).toRDUIDayThemeInfo()
        StickerModel -> (this as UISticker).toRDUISticker()
        LocalNotificationModel -> (this as UILocalNotification).toRDUILocalNotification()
        EntityIndexModel -> (this as UIEntityIndex).toRDUIEntityIndex()
        GoalModel -> (this as UIGoal).toRDUIGoal()
        SnapshotModel -> (this as UISnapshot).toRDUISnapshot()
        RelationshipModel -> (this as UIRelationship).toRDUIRelationship()
        FolderModel -> (this as UIFolder).toRDUIFolder()
    }
}

/**
 * Nullable parts stay null instead of getting defaults. With no thumbnail, both thumbnail and
 * localThumbnail are null, and with no folder, preferredFolder is null.
 */
fun UIJIFile.toRDUIJIFile(): RDUIJIFile {

    return RDUIJIFile(
        item = entity.toRDItem(),
        title = entity.title,
        data = data?.toRD(),
        thumbnail = thumbnail?.toRDUIAsset(),
        localThumbnail = thumbnail?.localFile?.toRD(),
        swatch = entity.swatch?.toRD(),
        order = entity.order,
        organizers = organizers.map { it.toRD() },
        assetMetadata = assetMetadata?.toRD(),
        fileOfPhotoModel = fileType.isPhoto(),
        fileOfVideoModel = fileType.isVideo(),
        archived = archived,
        type = type.toRD(),
        dateCreated = dateCreated.toRD(),
        preferredFolder = folder?.stringValue
    )
}

fun UITodo.toRDUITodo(): RDUITodo {
    return RDUITodo(
        item = entity.toRDItem(),
        title = entity.title,
        todoReminders = entity.todoReminders.map { it.toRD() },
        timeOfDayFrom = entity.timeOfDayFrom?.toRD(),
        timeOfDayTo = entity.timeOfDayTo?.toRD(),
        isOneTime = entity.isOneTimeTodo,
        isToWrite = entity.isToWrite
    )
}

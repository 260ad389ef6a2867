package presentation.communication.renderData

import entity.support.isPhoto
import entity.support.isVideo
import entity.support.ui.UIActivity
import entity.support.ui.UIAiding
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
import entity.support.ui.UIInboxItem
import entity.support.ui.UIIntegration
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
import entity.support.ui.UITimelineItem
import entity.support.ui.UITimelineRecord
import entity.support.ui.UITodo
import entity.support.ui.UITodoSection
import entity.support.ui.UITracker
import entity.support.ui.UITrackingRecord
import entity.support.ui.UITrashItem
import entity.support.ui.getAssetMetadata
import entity.support.ui.getFileType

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
import org.welvitra.diary.appcore.entity.support.InboxItemModel
import org.welvitra.diary.appcore.entity.support.IntegrationModel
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
import org.welvitra.diary.appcore.entity.support.TrashItemModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.extensionFunction.model

/**
 * Positional arguments must keep the RDUIDayThemeInfo constructor order. The title comes from the
 * entity, while order, blocks and flags come from the UI wrapper. A missing swatch stays null, and
 * each block is converted in list order.
 */
fun UIDayThemeInfo.toRDUIDayThemeInfo(): RDUIDayThemeInfo =
    RDUIDayThemeInfo(
        toRDItem(entity),
        entity.title,
        order,
        blocks.map { it.toRDUIDayBlockBlock() },
        isWorkDay,
        isDefault,
        priority.toRD(),
        swatch?.toRD(),
        emoji,
        archived
    )

/**
 * Expression form with no else branch, so every subtype of UITimelineItem needs a case here or
 * this stops compiling. UIGoal.Repeatable throws IllegalArgumentException; only UIGoal.Single
 * converts.
 */
fun UITimelineItem.toRDUITimelineItem(): RDUIEntity =
    when (this) {
        is UINote -> toRDUINote()
        is UIScheduledItem -> toRDUIScheduledItem()
        is UITrackingRecord -> toRDUITrackingRecord()
        is UITask -> toRDUITask()
        is UIHabitRecord -> toRDUIHabitRecord()
        is UITimelineRecord -> toRDUITimelineRecord()
        is UISnapshot -> toRDUISnapshot()
        is UIGoal.Repeatable -> throw IllegalArgumentException()
        is UIGoal.Single -> toRDUIGoal()
    }

// Dispatches on the entity's model and converts with the matching converter
fun UIEntity<*>.toRD(): RDUIEntity =
    when (model(this.entity)) {
        // Each branch casts to the UI type that matches the model. A UIEntity whose concrete class
        // differs from its entity's model fails with ClassCastException rather than falling
        // through.
        NoteModel -> (this as UINote).toRDUINote()
        EmbeddingModel -> (this as UIEmbedding).toRDUIEmbedding()
        JIFileModel -> (this as UIJIFile).toRDUIJIFile()
        TodoModel -> (this as UITodo).toRDUITodo()
        HabitModel -> (this as UIHabit).toRDUIHabit()
        HabitRecordModel -> (this as UIHabitRecord).toRDUIHabitRecord()
        TodoSectionModel -> (this as UITodoSection).toRDUITodoSection()
        CommentModel -> (this as UIComment).toRDUIComment()
        FeelModel -> (this as UIFeel).toRDUIFeel()
        ReminderModel -> (this as UIReminder).toRDUIReminder()
        TemplateModel -> (this as UITemplate).toRDUITemplate()
        TimelineRecordModel -> (this as UITimelineRecord).toRDUITimelineRecord()
        // Projects go through toRDUIProgress, unlike the other models, which use toRDUI plus their
        // own type name.
        ProjectModel -> (this as UIProject).toRDUIProgress()
        ActivityModel -> (this as UIActivity).toRDUIActivity()
        PersonModel -> (this as UIPerson).toRDUIPerson()
        AreaModel -> (this as UIArea).toRDUIArea()
        LabelModel -> (this as UILabel).toRDUILabel()
        PlaceModel -> (this as UIPlace).toRDUIPlace()
        TaskInfoModel -> (this as UITaskInfo).toRDUITaskInfo()
        TaskInstanceModel -> (this as UITaskInstance).toRDUITaskInstance()
        AssetModel -> (this as UIAsset).toRDUIAsset()
        // Video entities have no converter in this dispatch and throw IllegalArgumentException, so
        // callers must not pass them here.
        VideoModel -> throw IllegalArgumentException()
        AidingModel -> (this as UIAiding).toRDUIAiding()
        TrackerModel -> (this as UITracker).toRDUITracker()
        TrackingRecordModel -> (this as UITrackingRecord).toRDUITrackingRecord()
        SchedulerModel -> (this as UIScheduler).toRDUIDateScheduler()
        DayItemModel -> (this as UIDayItem).toRDUIDayItem()
        ScheduledItemModel -> (this as UIScheduledItem).toRDUIScheduledItem()
        TaskModel -> (this as UITask).toRDUITask()
        DayThemeInfoModel -> (this as UIDayThemeInfo).toRDUIDayThemeInfo()
        // Day block infos go through toRDUITimeBlockInfo, not a DayBlockInfo-named converter.
        DayBlockInfoModel -> (this as UIDayBlockInfo).toRDUITimeBlockInfo()
        StickerModel -> (this as UISticker).toRDUISticker()
        LocalNotificationModel -> (this as UILocalNotification).toRDUILocalNotification()
        EntityIndexModel -> (this as UIEntityIndex).toRDUIEntityIndex()
        GoalModel -> (this as UIGoal).toRDUIGoal()
        SnapshotModel -> (this as UISnapshot).toRDUISnapshot()
        RelationshipModel -> (this as UIRelationship).toRDUIRelationship()
        FolderModel -> (this as UIFolder).toRDUIFolder()
        InboxItemModel -> (this as UIInboxItem).toRDUIInboxItem()
        TrashItemModel -> (this as UITrashItem).toRDUITrashItem()
        IntegrationModel -> (this as UIIntegration).toRDUIIntegration()
    }

/**
 * The arguments are positional, so their order must match the RDUIJIFile constructor. Nullable
 * sources such as data, thumbnail, swatch, metadata and fileManagerInfo pass null through instead
 * of failing. The photo and video flags both come from the same getFileType result, so a file type
 * can set at most what isPhoto and isVideo each accept.
 */
fun UIJIFile.toRDUIJIFile(): RDUIJIFile =
    RDUIJIFile(
        toRDItem(entity),
        entity.title,
        data?.toRD(),
        thumbnail?.toRDUIAsset(),
        thumbnail?.localFile?.toRD(),
        entity.swatch?.toRD(),
        entity.order,
        organizers.map { it.toRD() },
        getAssetMetadata(this)?.toRD(),
        isPhoto(getFileType(this)),
        isVideo(getFileType(this)),
        archived,
        dateCreated.toRD(),
        fileManagerInfo?.toRD()
    )

fun UITodo.toRDUITodo(): RDUITodo =
    RDUITodo(
        toRDItem(entity),
        entity.title,
        entity.todoReminders.map { it.toRD() },
        entity.timeOfDayFrom?.toRD(),
        entity.timeOfDayTo?.toRD(),
        entity.isOneTimeTodo,
        entity.isToWrite
    )

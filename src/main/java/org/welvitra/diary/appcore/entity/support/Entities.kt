/*
 * Gathers each model object under a short property name, so callers can reach any model through
 * Entities without importing each one.
 */
package org.welvitra.diary.appcore.entity.support

/**
 * The models by entity name, for code that lists every kind of entity.
 */
object Entities {
    /**
     * Each property holds the model object itself, so Entities.area is the same instance as
     * AreaModel and as its alias CategoryModel.
     */
    val aiding = AidingModel
    val activity = ActivityModel
    val area = AreaModel
    val comment = CommentModel
    /**
     * TimelineRecordModel is also reached as EntryModel.
     */
    val timelineRecord = TimelineRecordModel
    val feel = FeelModel
    val habit = HabitModel
    val habitRecord = HabitRecordModel
    val note = NoteModel
    /**
     * EmbeddingModel is also reached as NoteItemModel.
     */
    val embedding = EmbeddingModel
    val person = PersonModel
    val jiFile = JIFileModel
    val place = PlaceModel
    /**
     * ProjectModel is also reached as ProgressModel.
     */
    val project = ProjectModel
    val reminder = ReminderModel
    val label = LabelModel
    val task = TaskModel
    val taskInfo = TaskInfoModel
    val taskInstance = TaskInstanceModel
    val template = TemplateModel
    val todo = TodoModel
    val todoSection = TodoSectionModel
    val asset = AssetModel
    val video = VideoModel
    val tracker = TrackerModel
    val trackingRecord = TrackingRecordModel
    val scheduler = SchedulerModel
    /**
     * DayItemModel is also reached as CalendarPinModel.
     */
    val dayItem = DayItemModel
    val scheduledItem = ScheduledItemModel
    val dayThemeInfo = DayThemeInfoModel
    val dayBlockInfo = DayBlockInfoModel
    val sticker = StickerModel
    val goal = GoalModel
    val snapshot = SnapshotModel
    val relationship = RelationshipModel
    val folder = FolderModel
    val inboxItem = InboxItemModel
    val integration = IntegrationModel
}

package org.welvitra.diary.appcore.entity.support

import entity.Entity

// Maps a model type name to its matching entity model object.

@Suppress("UNCHECKED_CAST")
fun <T: Entity> EntityModel.Companion.fromModelType(modelType: String): EntityModel<T> {
    // Keys are matched exactly and case-sensitively; any other string, including an empty one,
    // throws IllegalArgumentException. Several keys differ from the model's name ("progresses"
    // gives ProjectModel, "entries" gives TimelineRecordModel, "tags" gives LabelModel,
    // "categories" gives AreaModel), so a key cannot be derived from the class name. Because of
    // erasure, the cast to EntityModel<T> is never checked here: a caller asking for the wrong T
    // only fails later, where an entity is used as T.
    return when(modelType) {
        "templates" -> TemplateModel as EntityModel<T>
        "activities" -> ActivityModel as EntityModel<T>
        "tasks" -> TaskModel as EntityModel<T>
        "goals" -> GoalModel as EntityModel<T>
        "progresses" -> ProjectModel as EntityModel<T>
        "habits" -> HabitModel as EntityModel<T>
        "habitRecords" -> HabitRecordModel as EntityModel<T>
        "trackingRecords" -> TrackingRecordModel as EntityModel<T>
        "entries" -> TimelineRecordModel as EntityModel<T>
        "feels" -> FeelModel as EntityModel<T>
        "people" -> PersonModel as EntityModel<T>
        "places" -> PlaceModel as EntityModel<T>
        "todos" -> TodoModel as EntityModel<T>
        "inboxItems" -> InboxItemModel as EntityModel<T>
        "assets" -> AssetModel as EntityModel<T>
        "photos" -> JIFileModel as EntityModel<T>
        "videos" -> VideoModel as EntityModel<T>
        "noteItems" -> EmbeddingModel as EntityModel<T>
        "comments" -> CommentModel as EntityModel<T>
        "scheduledDateItems" -> ScheduledItemModel as EntityModel<T>
        "calendarPins" -> DayItemModel as EntityModel<T>
        "taskInstances" -> TaskInstanceModel as EntityModel<T>
        "reminders" -> ReminderModel as EntityModel<T>
        "aidings" -> AidingModel as EntityModel<T>
        "snapshots" -> SnapshotModel as EntityModel<T>
        "trackers" -> TrackerModel as EntityModel<T>
        "tags" -> LabelModel as EntityModel<T>
        "dayThemeInfos" -> DayThemeInfoModel as EntityModel<T>
        "folders" -> FolderModel as EntityModel<T>
        "categories" -> AreaModel as EntityModel<T>
        "relationships" -> RelationshipModel as EntityModel<T>
        "dayBlockInfos" -> DayBlockInfoModel as EntityModel<T>
        "notes" -> NoteModel as EntityModel<T>
        "stickers" -> StickerModel as EntityModel<T>
        "taskInfos" -> TaskInfoModel as EntityModel<T>
        "todoSections" -> TodoSectionModel as EntityModel<T>
        "localNotifications" -> LocalNotificationModel as EntityModel<T>
        "integrations" -> IntegrationModel as EntityModel<T>
        "trashItems" -> TrashItemModel as EntityModel<T>
        "entityIndexes" -> EntityIndexModel as EntityModel<T>
        "dateSchedulers" -> SchedulerModel as EntityModel<T>
        else -> throw IllegalArgumentException("get dataModel from $modelType")
    }
}

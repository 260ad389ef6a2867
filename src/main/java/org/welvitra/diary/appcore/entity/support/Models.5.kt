package org.welvitra.diary.appcore.entity.support

import entity.Entity

// Maps an entity model to its type name.
val <T: Entity> EntityModel<out T>.modelType: String
    get() {
        // There is no else branch, so this when expression must cover every EntityModel; adding a
        // model breaks compilation until it gets a name here.
        return when(this) {
            ActivityModel -> "activities"
            // Several names differ from the model name (AreaModel gives "categories", ProjectModel
            // "progresses", LabelModel "tags"). Each name appears only once, so keep any new one
            // distinct from the rest.
            AreaModel -> "categories"
            CommentModel -> "comments"
            TimelineRecordModel -> "entries"
            FeelModel -> "feels"
            HabitModel -> "habits"
            HabitRecordModel -> "habitRecords"
            NoteModel -> "notes"
            EmbeddingModel -> "noteItems"
            PersonModel -> "people"
            JIFileModel -> "photos"
            PlaceModel -> "places"
            ProjectModel -> "progresses"
            ReminderModel -> "reminders"
            LabelModel -> "tags"
            TaskInfoModel -> "taskInfos"
            TaskInstanceModel -> "taskInstances"
            TemplateModel -> "templates"
            TodoModel -> "todos"
            TodoSectionModel -> "todoSections"
            AidingModel -> "aidings"
            AssetModel -> "assets"
            VideoModel -> "videos"
            TrackerModel -> "trackers"
            TrackingRecordModel -> "trackingRecords"
            SchedulerModel -> "dateSchedulers"
            DayItemModel -> "calendarPins"
            ScheduledItemModel -> "scheduledDateItems"
            TaskModel -> "tasks"
            DayThemeInfoModel -> "dayThemeInfos"
            DayBlockInfoModel -> "dayBlockInfos"
            StickerModel -> "stickers"
            LocalNotificationModel -> "localNotifications"
            EntityIndexModel -> "entityIndexes"
            GoalModel -> "goals"
            SnapshotModel -> "snapshots"
            RelationshipModel -> "relationships"
            FolderModel -> "folders"
            InboxItemModel -> "inboxItems"
            TrashItemModel -> "trashItems"
            IntegrationModel -> "integrations"
        }
    }

package org.welvitra.diary.appcore.entity.support

import component.factory.AidingFactory
import component.factory.AssetFactory
import component.factory.DayBlockInfoFactory
import component.factory.DayItemFactory
import component.factory.EntityFactory
import component.factory.EntityIndexFactory
import component.factory.FolderFactory
import component.factory.GoalFactory
import component.factory.InboxItemFactory
import component.factory.IntegrationFactory
import component.factory.JIFileFactory
import component.factory.LocalNotificationFactory
import component.factory.RelationshipFactory
import component.factory.ScheduledItemFactory
import component.factory.SchedulerFactory
import component.factory.SnapshotFactory
import component.factory.StickerFactory
import component.factory.TaskFactory
import component.factory.TaskInfoFactory
import component.factory.TaskInstanceFactory
import component.factory.TrackerFactory
import component.factory.TrackingRecordFactory
import component.factory.TrashItemFactory
import component.factory.VideoFactory
import entity.Entity
import org.welvitra.diary.appcore.component.factory.ActivityFactory
import org.welvitra.diary.appcore.component.factory.AreaFactory
import org.welvitra.diary.appcore.component.factory.CommentFactory
import org.welvitra.diary.appcore.component.factory.DayThemeInfoFactory
import org.welvitra.diary.appcore.component.factory.EmbeddingFactory
import org.welvitra.diary.appcore.component.factory.FeelFactory
import org.welvitra.diary.appcore.component.factory.HabitFactory
import org.welvitra.diary.appcore.component.factory.HabitRecordFactory
import org.welvitra.diary.appcore.component.factory.LabelFactory
import org.welvitra.diary.appcore.component.factory.NoteFactory
import org.welvitra.diary.appcore.component.factory.PersonFactory
import org.welvitra.diary.appcore.component.factory.PlaceFactory
import org.welvitra.diary.appcore.component.factory.ProjectFactory
import org.welvitra.diary.appcore.component.factory.ReminderFactory
import org.welvitra.diary.appcore.component.factory.TemplateFactory
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.appcore.component.factory.TodoFactory
import org.welvitra.diary.appcore.component.factory.TodoSectionFactory

// Maps each entity model to the factory that creates its entities
val <T : Entity> EntityModel<out T>.factory: EntityFactory<Entity>
    get() = when (this) {
        // This when is an expression with no else branch, so the compiler requires it to cover
        // every EntityModel case. A new model will not compile until it gets a branch here.
        ActivityModel -> ActivityFactory as EntityFactory<Entity>
        AreaModel -> AreaFactory as EntityFactory<Entity>
        CommentModel -> CommentFactory as EntityFactory<Entity>
        TimelineRecordModel -> TimelineRecordFactory as EntityFactory<Entity>
        FeelModel -> FeelFactory as EntityFactory<Entity>
        HabitModel -> HabitFactory as EntityFactory<Entity>
        HabitRecordModel -> HabitRecordFactory as EntityFactory<Entity>
        NoteModel -> NoteFactory as EntityFactory<Entity>
        EmbeddingModel -> EmbeddingFactory as EntityFactory<Entity>
        PersonModel -> PersonFactory as EntityFactory<Entity>
        JIFileModel -> JIFileFactory as EntityFactory<Entity>
        PlaceModel -> PlaceFactory as EntityFactory<Entity>
        ProjectModel -> ProjectFactory as EntityFactory<Entity>
        ReminderModel -> ReminderFactory as EntityFactory<Entity>
        LabelModel -> LabelFactory as EntityFactory<Entity>
        TaskInfoModel -> TaskInfoFactory as EntityFactory<Entity>
        TaskInstanceModel -> TaskInstanceFactory as EntityFactory<Entity>
        TemplateModel -> TemplateFactory as EntityFactory<Entity>
        TodoModel -> TodoFactory as EntityFactory<Entity>
        TodoSectionModel -> TodoSectionFactory as EntityFactory<Entity>
        AidingModel -> AidingFactory as EntityFactory<Entity>
        AssetModel -> AssetFactory as EntityFactory<Entity>
        VideoModel -> VideoFactory as EntityFactory<Entity>
        TrackerModel -> TrackerFactory as EntityFactory<Entity>
        TrackingRecordModel -> TrackingRecordFactory as EntityFactory<Entity>
        SchedulerModel -> SchedulerFactory as EntityFactory<Entity>
        DayItemModel -> DayItemFactory as EntityFactory<Entity>
        ScheduledItemModel -> ScheduledItemFactory as EntityFactory<Entity>
        TaskModel -> TaskFactory as EntityFactory<Entity>
        DayThemeInfoModel -> DayThemeInfoFactory as EntityFactory<Entity>
        DayBlockInfoModel -> DayBlockInfoFactory as EntityFactory<Entity>
        StickerModel -> StickerFactory as EntityFactory<Entity>
        LocalNotificationModel -> LocalNotificationFactory as EntityFactory<Entity>
        EntityIndexModel -> EntityIndexFactory as EntityFactory<Entity>
        GoalModel -> GoalFactory as EntityFactory<Entity>
        SnapshotModel -> SnapshotFactory as EntityFactory<Entity>
        RelationshipModel -> RelationshipFactory as EntityFactory<Entity>
        FolderModel -> FolderFactory as EntityFactory<Entity>
        InboxItemModel -> InboxItemFactory as EntityFactory<Entity>
        TrashItemModel -> TrashItemFactory as EntityFactory<Entity>
        // Keep each model paired with its own factory. A swapped pair still compiles because of
        // the unchecked cast, and shows up only when that factory is used.
        IntegrationModel -> IntegrationFactory as EntityFactory<Entity>
    }

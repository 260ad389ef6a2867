/*
 * Defines the sealed base class of the per-entity model singletons, the companion's groupings of
 * them, and extension helpers that classify a model or parse stored JSON for it. Each subclass
 * gives a schema number and may be flagged local-only. organizers() is universalOrganizers()
 * followed by nonUniversalOrganizers(), and universalOrganizers() splices in journeys(). Many
 * helpers cast between OrganizerModel and EntityModel. This requires every organizer model to also
 * extend EntityModel, as ActivityModel and AreaModel do.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Descriptor
import entity.Entity
import entity.Objective
import entity.Organizer
import component.factory.EntityFactory
import entity.support.EntityData
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.model
import serializable.ActivityDataSerializable
import serializable.AidingDataSerializable
import serializable.AreaDataSerializable
import serializable.DayBlockInfoDataSerializable
import serializable.DayItemDataSerializable
import serializable.DayThemeInfoDataSerializable
import serializable.EmbeddingDataSerializable
import serializable.FeelDataSerializable
import serializable.FolderDataSerializable
import serializable.GoalDataSerializable
import serializable.HabitDataSerializable
import serializable.InboxItemDataSerializable
import serializable.IntegrationDataSerializable
import serializable.LabelDataSerializable
import serializable.NoteDataSerializable
import serializable.PersonDataSerializable
import serializable.PlaceDataSerializable
import serializable.ProjectDataSerializable
import serializable.ScheduledItemDataSerializable
import serializable.SchedulerDataSerializable
import serializable.SnapshotDataSerializable
import serializable.TaskDataSerializable
import serializable.TemplateDataSerializable
import serializable.TimelineRecordDataSerializable
import serializable.TodoDataSerializable
import serializable.TrackerDataSerializable
import serializable.TrackingRecordDataSerializable

/**
 * Sealed, so every subclass sits in this package and module; localOnly defaults to false, and
 * EntityIndexModel sets it to true.
 */
sealed class EntityModel<out T: Entity>(val localOnly: Boolean = false) {
    /**
     * Per-model schema number; the models here use values from 1 to 4.
     */
    abstract val schema: Int

    companion object {
        const val SCHEMA = 31
        const val SCHEMA_MIN = 10

        /**
         * Builds a new list on each call, in the order Area, Project, Activity, Label, Person,
         * Place, Task, Goal, Habit, Tracker.
         */
        fun organizers(): List<OrganizerModel<Organizer>> {
            return buildList {
                addAll(universalOrganizers())
                addAll(nonUniversalOrganizers())
            }
        }

        /**
         * Returns every organizer whose parentOrganizers contains model, in organizers() order.
         * For example, passing AreaModel matches ActivityModel, and passing ActivityModel returns
         * ActivityModel itself. AreaModel's parent list is empty, so it never appears in a result.
         */
        fun childOrganizersOfModel(model: OrganizerModel<out Organizer>): List<OrganizerModel<Organizer>> {
            return organizers().filter {
                it.parentOrganizers.map { parent -> parent as OrganizerModel<Organizer> }.contains(model)
            }
        }

        /**
         * The spread places the journey models between AreaModel and LabelModel, so the result is
         * Area, Project, Activity, Label, Person, Place.
         */
        fun universalOrganizers(): List<OrganizerModel<Organizer>> {
            return listOf(
                AreaModel,
                *journeys().toTypedArray(),
                LabelModel,
                PersonModel,
                PlaceModel
            )
        }

        /**
         * Project and activity models; with AreaModel these are the three that isAreaOrJourney
         * tests by hand.
         */
        fun journeys(): List<OrganizerModel<Organizer>> {
            return listOf(ProjectModel, ActivityModel)
        }

        fun nonUniversalOrganizers(): List<OrganizerModel<Organizer>> {
            return buildList {
                // The list cast is unchecked because of erasure, so it never fails here; it relies
                // on each objective model also being an organizer model.
                addAll(objectives() as List<OrganizerModel<Organizer>>)
                addAll(listOf(TrackerModel))
            }
        }

        fun objectives(): List<ObjectiveModel<Objective>> {
            return listOf(TaskModel, GoalModel, HabitModel)
        }

        /**
         * Built once on first access, unlike the organizer lists, which are rebuilt on every
         * call.
         */
        val descriptors: List<EntityModel<Descriptor>> by lazy { listOf(LabelModel, PersonModel, PlaceModel) }

        /**
         * Each element cast checks only that the organizer is an EntityModel, since the type
         * argument is erased; order matches organizers().
         */
        fun organizersAsEntityModels(): List<EntityModel<Organizer>> {
            return organizers().map { it as EntityModel<Organizer> }
        }

        fun otherOrganizersAsEntityModels(): List<EntityModel<Organizer>> {
            return nonUniversalOrganizers().map { it as EntityModel<Organizer> }
        }
    }
}

/**
 * Element-wise cast: an element that is not an EntityModel throws ClassCastException, while T
 * itself is never checked.
 */
val <T: Organizer> List<OrganizerModel<out T>>.asEntityModels: List<EntityModel<T>>
    get() {
        return this.map { it as EntityModel<T> }
    }

val <T: Organizer> OrganizerModel<out T>.asEntityModel: EntityModel<T>
    get() {
        return this as EntityModel<T>
    }

/**
 * True for any ObjectiveModel, which covers every model in objectives().
 */
fun <T: Organizer> OrganizerModel<out T>.isObjective(): Boolean {
    return this is ObjectiveModel<*>
}

/**
 * Names the same three models as AreaModel plus journeys() by hand, as the EntityModel overload
 * below does, so a new journey model needs adding in both.
 */
fun <T: Organizer> OrganizerModel<out T>.isAreaOrJourney(): Boolean {
    return this is AreaModel || this is ProjectModel || this is ActivityModel
}

fun <T: Organizer> OrganizerModel<out T>.isUniversal(): Boolean {
    return EntityModel.universalOrganizers().contains(this)
}

fun EntityModel<*>.isAreaOrJourney(): Boolean {
    return this is AreaModel || this is ProjectModel || this is ActivityModel
}

/**
 * Maps the universal organizers to EntityModel first, so the receiver is compared against the same
 * six objects.
 */
fun EntityModel<*>.isUniversalOrganizer(): Boolean {
    return EntityModel.universalOrganizers().map { it.asEntityModel }.contains(this)
}

fun EntityModel<*>.isOrganizer(): Boolean {
    return this is OrganizerModel<*>
}

/**
 * Drops models whose localOnly flag is set, such as EntityIndexModel, producing a new list on each
 * access.
 */
val EntityModel.Companion.allExceptLocalOnly: Iterable<EntityModel<*>>
    get() {
        return all.filter { !it.localOnly }
    }

/**
 * Reads the lazily built descriptors list, so only the Label, Person and Place models return true.
 */
fun EntityModel<*>.isDescriptor(): Boolean {
    return EntityModel.descriptors.contains(this)
}

/**
 * Finds the entity's model and casts its factory to EntityFactory<T> without checking T. It then
 * delegates with encryption and the update lambda unchanged and returns the factory's result.
 */
fun <T: Entity> T.update(encryption: Boolean, update: (EntityData<out T>) -> Unit): T {
    return (model().factory as EntityFactory<T>).update(this, encryption, update)
}

// Trackers, habits, goals and tasks share one query field in the local database
val OrganizerModel<*>.localDatabaseOrganizerQueryFiled: String
    get() {
        // Any other organizer falls back to its modelType, which needs the receiver to be an
        // EntityModel, or the cast throws ClassCastException.
        return when(this) {
            is TrackerModel -> "otherOrganizers"
            is HabitModel -> "otherOrganizers"
            is GoalModel -> "otherOrganizers"
            is TaskModel -> "otherOrganizers"
            else -> (this as EntityModel<*>).modelType
        }
    }

/**
 * Picks a branch by equality with each model object and decodes jsonString with that model's
 * serializer. It then converts to the matching data type behind an unchecked cast to
 * EntityData<T>. Models with no branch, such as AssetModel, CommentModel and EntityIndexModel,
 * throw UnsupportedOperationException.
 */
fun <T: Entity> EntityModel<out T>.parseEntityData(jsonString: String): EntityData<T> {
    return when(this) {
        ActivityModel -> parse(ActivityDataSerializable.serializer(), jsonString).toActivityData() as EntityData<T>
        AreaModel -> parse(AreaDataSerializable.serializer(), jsonString).toAreaData() as EntityData<T>
        TimelineRecordModel -> parse(TimelineRecordDataSerializable.serializer(), jsonString).toTimelineRecordData() as EntityData<T>
        NoteModel -> parse(NoteDataSerializable.serializer(), jsonString).toNoteData() as EntityData<T>
        PersonModel -> parse(PersonDataSerializable.serializer(), jsonString).toPersonData() as EntityData<T>
        PlaceModel -> parse(PlaceDataSerializable.serializer(), jsonString).toPlaceData() as EntityData<T>
        ProjectModel -> parse(ProjectDataSerializable.serializer(), jsonString).toProjectData() as EntityData<T>
        LabelModel -> parse(LabelDataSerializable.serializer(), jsonString).toLabelData() as EntityData<T>
        AidingModel -> parse(AidingDataSerializable.serializer(), jsonString).toAidingData() as EntityData<T>
        TrackerModel -> parse(TrackerDataSerializable.serializer(), jsonString).toTrackerData() as EntityData<T>
        TrackingRecordModel -> parse(TrackingRecordDataSerializable.serializer(), jsonString).toTrackingRecordData() as EntityData<T>
        SchedulerModel -> parse(SchedulerDataSerializable.serializer(), jsonString).toSchedulerData() as EntityData<T>
        DayItemModel -> parse(DayItemDataSerializable.serializer(), jsonString).toDayItemData() as EntityData<T>
        ScheduledItemModel -> parse(ScheduledItemDataSerializable.serializer(), jsonString).toScheduledItemData() as EntityData<T>
        TaskModel -> parse(TaskDataSerializable.serializer(), jsonString).toTaskData() as EntityData<T>
        DayThemeInfoModel -> parse(DayThemeInfoDataSerializable.serializer(), jsonString).toDayThemeInfoData() as EntityData<T>
        DayBlockInfoModel -> parse(DayBlockInfoDataSerializable.serializer(), jsonString).toDayBlockInfoData() as EntityData<T>
        HabitModel -> parse(HabitDataSerializable.serializer(), jsonString).toHabitData() as EntityData<T>
        GoalModel -> parse(GoalDataSerializable.serializer(), jsonString).toGoalData() as EntityData<T>
        SnapshotModel -> parse(SnapshotDataSerializable.serializer(), jsonString).toSnapshotData() as EntityData<T>
        EmbeddingModel -> parse(EmbeddingDataSerializable.serializer(), jsonString).toEmbeddingData() as EntityData<T>
        TemplateModel -> parse(TemplateDataSerializable.serializer(), jsonString).toTemplateData() as EntityData<T>
        FeelModel -> parse(FeelDataSerializable.serializer(), jsonString).toFeelData() as EntityData<T>
        InboxItemModel -> parse(InboxItemDataSerializable.serializer(), jsonString).toInboxItemData() as EntityData<T>
        FolderModel -> parse(FolderDataSerializable.serializer(), jsonString).toFolderData() as EntityData<T>
        TodoModel -> parse(TodoDataSerializable.serializer(), jsonString).toTodoData() as EntityData<T>
        IntegrationModel -> parse(IntegrationDataSerializable.serializer(), jsonString).toIntegrationData() as EntityData<T>
        else -> throw UnsupportedOperationException()
    }
}

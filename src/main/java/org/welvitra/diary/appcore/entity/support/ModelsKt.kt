/*
 * Turns stored data objects into diary entities and applies edits to existing entities, with one
 * pair of extension functions per entity kind, each delegating to that kind's factory. Every
 * function reads shouldEncrypt from the supplied Repositories and passes it to the factory, so the
 * repository configuration sets that flag for both creation and edits instead of each call site
 * choosing it. Each update function takes an edit block typed on the data class and hands the
 * factory a wrapper that casts to that data class and then runs the block. The JvmName and
 * JvmMultifileClass annotations expose these top-level functions to Java as static methods of one
 * facade class named ModelsKt, which other files carrying the same two annotations join.
 */
@file:JvmName("ModelsKt")
@file:JvmMultifileClass

package org.welvitra.diary.appcore.entity.support

import component.factory.AidingFactory
import component.factory.JIFileFactory
import component.factory.TaskInfoFactory
import component.factory.TaskInstanceFactory
import entity.Aiding
import entity.Area
import entity.Comment
import entity.Embedding
import entity.Feel
import entity.Habit
import entity.HabitRecord
import entity.JIFile
import entity.Label
import entity.Note
import entity.Person
import entity.Place
import entity.Project
import entity.Reminder
import entity.TaskInfo
import entity.TaskInstance
import entity.Template
import entity.TimelineRecord
import entity.Todo
import entity.TodoSection
import entity.entityData.AidingData
import entity.entityData.AreaData
import entity.entityData.CommentData
import entity.entityData.EmbeddingData
import entity.entityData.FeelData
import entity.entityData.HabitData
import entity.entityData.HabitRecordData
import entity.entityData.JIFileData
import entity.entityData.LabelData
import entity.entityData.NoteData
import entity.entityData.PersonData
import entity.entityData.PlaceData
import entity.entityData.ProjectData
import entity.entityData.ReminderData
import entity.entityData.TaskInfoData
import entity.entityData.TaskInstanceData
import entity.entityData.TemplateData
import entity.entityData.TimelineRecordData
import entity.entityData.TodoData
import entity.entityData.TodoSectionData
import org.welvitra.diary.appcore.component.factory.AreaFactory
import org.welvitra.diary.appcore.component.factory.CommentFactory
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
import org.welvitra.diary.core.data.Repositories

// Model conversion functions: for each entity and its data class, a toEntity function
// that builds the entity from data, and an update function that applies an edit to the
// data and returns the updated entity.

fun AreaData.toEntity(
    id: String?,
    repositories: Repositories
): Area =
    AreaFactory.fromData(this, id, repositories.shouldEncrypt)

/**
 * The edit block is not run here but inside the wrapper given to AreaFactory.update, so the
 * factory decides when it runs. If the value seen as this inside the wrapper is not an AreaData,
 * the cast throws ClassCastException out of this call.
 */
fun Area.update(
    repositories: Repositories,
    edit: AreaData.() -> Unit
): Area =
    AreaFactory.update(this, repositories.shouldEncrypt) { edit(this as AreaData) }

/**
 * The nullable id is forwarded unchanged, so CommentFactory.fromData alone decides what a null id
 * means. The same holds for every toEntity function below.
 */
fun CommentData.toEntity(
    id: String?,
    repositories: Repositories
): Comment =
    CommentFactory.fromData(this, id, repositories.shouldEncrypt)

/**
 * The wrapper casts this, not a lambda parameter, so it depends on the factory's block being
 * invoked with a CommentData receiver.
 */
fun Comment.update(
    repositories: Repositories,
    edit: CommentData.() -> Unit
): Comment =
    CommentFactory.update(this, repositories.shouldEncrypt) { edit(this as CommentData) }

/**
 * The result is whatever TimelineRecordFactory.fromData builds from this data, the id and the
 * repository's encryption flag.
 */
fun TimelineRecordData.toEntity(
    id: String?,
    repositories: Repositories
): TimelineRecord =
    TimelineRecordFactory.fromData(this, id, repositories.shouldEncrypt)

/**
 * Here the factory passes the data to the wrapper as its parameter, and it is cast with as. A
 * value of another type throws ClassCastException, and a null value also throws, because the cast
 * target is non-null.
 */
fun TimelineRecord.update(
    repositories: Repositories,
    edit: TimelineRecordData.() -> Unit
): TimelineRecord =
    TimelineRecordFactory.update(this, repositories.shouldEncrypt) { edit(it as TimelineRecordData) }

/**
 * Same conversion path as the other kinds: the data, the id and shouldEncrypt all go to
 * FeelFactory.fromData.
 */
fun FeelData.toEntity(
    id: String?,
    repositories: Repositories
): Feel =
    FeelFactory.fromData(this, id, repositories.shouldEncrypt)

fun Feel.update(
    repositories: Repositories,
    edit: FeelData.() -> Unit
): Feel =
    FeelFactory.update(this, repositories.shouldEncrypt) { edit(this as FeelData) }

fun HabitData.toEntity(
    id: String?,
    repositories: Repositories
): Habit =
    HabitFactory.fromData(this, id, repositories.shouldEncrypt)

/**
 * The edit lambda's changes reach the returned Habit only through HabitFactory.update, so callers
 * should use the returned value.
 */
fun Habit.update(
    repositories: Repositories,
    edit: HabitData.() -> Unit
): Habit =
    HabitFactory.update(this, repositories.shouldEncrypt) { edit(this as HabitData) }

fun HabitRecordData.toEntity(
    id: String?,
    repositories: Repositories
): HabitRecord =
    HabitRecordFactory.fromData(this, id, repositories.shouldEncrypt)

fun HabitRecord.update(
    repositories: Repositories,
    edit: HabitRecordData.() -> Unit
): HabitRecord =
    HabitRecordFactory.update(this, repositories.shouldEncrypt) { edit(this as HabitRecordData) }

fun NoteData.toEntity(
    id: String?,
    repositories: Repositories
): Note =
    NoteFactory.fromData(this, id, repositories.shouldEncrypt)

/**
 * Like TimelineRecord.update, this casts the wrapper's parameter it, so a non-NoteData value makes
 * the update throw.
 */
fun Note.update(
    repositories: Repositories,
    edit: NoteData.() -> Unit
): Note =
    NoteFactory.update(this, repositories.shouldEncrypt) { edit(it as NoteData) }

/**
 * Embedding data goes through EmbeddingFactory with the same encryption flag as every other kind,
 * so that flag applies to embeddings too.
 */
fun EmbeddingData.toEntity(
    id: String?,
    repositories: Repositories
): Embedding =
    EmbeddingFactory.fromData(this, id, repositories.shouldEncrypt)

fun Embedding.update(
    repositories: Repositories,
    edit: EmbeddingData.() -> Unit
): Embedding =
    EmbeddingFactory.update(this, repositories.shouldEncrypt) { edit(this as EmbeddingData) }

fun PersonData.toEntity(
    id: String?,
    repositories: Repositories
): Person =
    PersonFactory.fromData(this, id, repositories.shouldEncrypt)

fun Person.update(
    repositories: Repositories,
    edit: PersonData.() -> Unit
): Person =
    PersonFactory.update(this, repositories.shouldEncrypt) { edit(it as PersonData) }

/**
 * JIFileFactory is imported from component.factory rather than the appcore factory package, but it
 * is called with the same fromData(data, id, shouldEncrypt) shape.
 */
fun JIFileData.toEntity(
    id: String?,
    repositories: Repositories
): JIFile =
    JIFileFactory.fromData(this, id, repositories.shouldEncrypt)

/**
 * The wrapper casts its parameter to JIFileData before running edit, so the edit only ever sees
 * the data class type.
 */
fun JIFile.update(
    repositories: Repositories,
    edit: JIFileData.() -> Unit
): JIFile =
    JIFileFactory.update(this, repositories.shouldEncrypt) { edit(it as JIFileData) }

fun PlaceData.toEntity(
    id: String?,
    repositories: Repositories
): Place =
    PlaceFactory.fromData(this, id, repositories.shouldEncrypt)

fun Place.update(
    repositories: Repositories,
    edit: PlaceData.() -> Unit
): Place =
    PlaceFactory.update(this, repositories.shouldEncrypt) { edit(it as PlaceData) }

fun ProjectData.toEntity(
    id: String?,
    repositories: Repositories
): Project =
    ProjectFactory.fromData(this, id, repositories.shouldEncrypt)

fun Project.update(
    repositories: Repositories,
    edit: ProjectData.() -> Unit
): Project =
    ProjectFactory.update(this, repositories.shouldEncrypt) { edit(it as ProjectData) }

fun ReminderData.toEntity(
    id: String?,
    repositories: Repositories
): Reminder =
    ReminderFactory.fromData(this, id, repositories.shouldEncrypt)

/**
 * Reminder edits go through ReminderFactory.update with the current shouldEncrypt value, so a
 * changed repository flag affects later updates of existing reminders.
 */
fun Reminder.update(
    repositories: Repositories,
    edit: ReminderData.() -> Unit
): Reminder =
    ReminderFactory.update(this, repositories.shouldEncrypt) { edit(it as ReminderData) }

fun LabelData.toEntity(
    id: String?,
    repositories: Repositories
): Label =
    LabelFactory.fromData(this, id, repositories.shouldEncrypt)

/**
 * This form casts this rather than it, matching the Area, Comment, Feel, Habit, HabitRecord and
 * Embedding versions.
 */
fun Label.update(
    repositories: Repositories,
    edit: LabelData.() -> Unit
): Label =
    LabelFactory.update(this, repositories.shouldEncrypt) { edit(this as LabelData) }

/**
 * TaskInfoFactory also comes from the component.factory package, like JIFileFactory,
 * TaskInstanceFactory and AidingFactory.
 */
fun TaskInfoData.toEntity(
    id: String?,
    repositories: Repositories
): TaskInfo =
    TaskInfoFactory.fromData(this, id, repositories.shouldEncrypt)

fun TaskInfo.update(
    repositories: Repositories,
    edit: TaskInfoData.() -> Unit
): TaskInfo =
    TaskInfoFactory.update(this, repositories.shouldEncrypt) { edit(it as TaskInfoData) }

fun TaskInstanceData.toEntity(
    id: String?,
    repositories: Repositories
): TaskInstance =
    TaskInstanceFactory.fromData(this, id, repositories.shouldEncrypt)

/**
 * The returned TaskInstance is the factory's result; the receiver is passed in as the starting
 * point for the edit.
 */
fun TaskInstance.update(
    repositories: Repositories,
    edit: TaskInstanceData.() -> Unit
): TaskInstance =
    TaskInstanceFactory.update(this, repositories.shouldEncrypt) { edit(it as TaskInstanceData) }

fun TemplateData.toEntity(
    id: String?,
    repositories: Repositories
): Template =
    TemplateFactory.fromData(this, id, repositories.shouldEncrypt)

fun Template.update(
    repositories: Repositories,
    edit: TemplateData.() -> Unit
): Template =
    TemplateFactory.update(this, repositories.shouldEncrypt) { edit(it as TemplateData) }

fun TodoData.toEntity(
    id: String?,
    repositories: Repositories
): Todo =
    TodoFactory.fromData(this, id, repositories.shouldEncrypt)

fun Todo.update(
    repositories: Repositories,
    edit: TodoData.() -> Unit
): Todo =
    TodoFactory.update(this, repositories.shouldEncrypt) { edit(it as TodoData) }

fun TodoSectionData.toEntity(
    id: String?,
    repositories: Repositories
): TodoSection =
    TodoSectionFactory.fromData(this, id, repositories.shouldEncrypt)

fun TodoSection.update(
    repositories: Repositories,
    edit: TodoSectionData.() -> Unit
): TodoSection =
    TodoSectionFactory.update(this, repositories.shouldEncrypt) { edit(it as TodoSectionData) }

/**
 * Only a toEntity conversion is defined for Aiding here; it goes through AidingFactory.fromData
 * with the same id and shouldEncrypt arguments as the other kinds.
 */
fun AidingData.toEntity(
    id: String?,
    repositories: Repositories
): Aiding =
    AidingFactory.fromData(this, id, repositories.shouldEncrypt)

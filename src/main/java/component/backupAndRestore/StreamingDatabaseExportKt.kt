/*
 * Streams a complete user export into a file as one JSON object, written piece by piece through an
 * ExportWriter rather than built as a single string. writeAllUserDataForExportTo controls the
 * order: it writes the user record first, then hands each exportable model to writeModelField, and
 * finally closes the object. writeModelField chooses the JSON key and serializer for each model,
 * and appendModelField queries that model's entities, converts them, and writes them as an
 * id-to-record object. The only shared state is the writer, and its output is valid JSON only
 * because each field supplies its own leading comma after userInfo.
 */
package component.backupAndRestore

import component.platform.FileHelper

import data.firebaseEntity.ActivityFB
import data.firebaseEntity.AidingFB
import data.firebaseEntity.AreaFB
import data.firebaseEntity.AssetFB
import data.firebaseEntity.CommentFB
import data.firebaseEntity.DayBlockInfoFB
import data.firebaseEntity.DayItemFB
import data.firebaseEntity.DayThemeInfoFB
import data.firebaseEntity.EmbeddingFB
import data.firebaseEntity.FeelFB
import data.firebaseEntity.FolderFB
import data.firebaseEntity.GoalFB
import data.firebaseEntity.HabitFB
import data.firebaseEntity.HabitRecordFB
import data.firebaseEntity.InboxItemFB
import data.firebaseEntity.IntegrationFB
import data.firebaseEntity.JIFileFB
import data.firebaseEntity.LabelFB
import data.firebaseEntity.NoteFB
import data.firebaseEntity.PersonFB
import data.firebaseEntity.PlaceFB
import data.firebaseEntity.ProjectFB
import data.firebaseEntity.RelationshipFB
import data.firebaseEntity.ReminderFB
import data.firebaseEntity.ScheduledItemFB
import data.firebaseEntity.SchedulerFB
import data.firebaseEntity.SnapshotFB
import data.firebaseEntity.StickerFB
import data.firebaseEntity.TaskFB
import data.firebaseEntity.TaskInfoFB
import data.firebaseEntity.TaskInstanceFB
import data.firebaseEntity.TemplateFB
import data.firebaseEntity.TimelineRecordFB
import data.firebaseEntity.TodoFB
import data.firebaseEntity.TodoSectionFB
import data.firebaseEntity.TrackerFB
import data.firebaseEntity.TrackingRecordFB
import data.firebaseEntity.VideoFB
import data.repository.QuerySpec
import data.storingEntity.toFB

import entity.Entity
import entity.EntityFB
import entity.removedEncryptionInfo

import java.io.File
import java.util.NoSuchElementException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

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
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.getAllExceptLocalOnly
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
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.component.EncryptorNoEncryption
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.firebase.UserInfoFB
import org.welvitra.diary.core.data.firebase.toFB

/**
 * Maximum number of entities serialized in one stringify call; for example, 1,234 notes become
 * chunks of 500, 500 and 234, which are spliced into a single "notes" object.
 */
private const val CHUNK_SIZE = 500

/**
 * Writes the whole user export JSON document into [file], one wrapper field per model,
 * each field's entities serialized in chunks of [CHUNK_SIZE].
 *
 * Encryption is always [EncryptorNoEncryption]. The exhaustive `when` deliberately covers
 * every [EntityModel] subtype with no `else`, so a new model fails to compile until it
 * is mapped here.
 */
suspend fun LocalDatabase.writeAllUserDataForExportTo(file: File, fileHelper: FileHelper, singleWrite: Boolean) {
    // The writer is used in a fixed sequence here: start() first, then every append(), then
    // finish() once the closing brace is written; singleWrite is passed through unchanged.
    val writer = ExportWriter(file, fileHelper, singleWrite)
    writer.start()

    // A missing user record aborts the export with NoSuchElementException before any JSON text is
    // appended; otherwise the record goes through removedEncryptionInfo() before it is converted
    // to UserInfoFB.
    val userInfo = (getUserInfo()
        ?: throw NoSuchElementException("getAllUserDataForExport: no user info")).removedEncryptionInfo()
    // userInfo is always the first key, so every later model field can begin with its own comma
    // and this level needs no separator tracking.
    writer.append("{\"userInfo\":")
    writer.append(stringify(UserInfoFB.serializer(), userInfo.toFB()))

    // Fields appear in the file in the order getAllExceptLocalOnly() returns the models, and each
    // model is queried once.
    EntityModel.getAllExceptLocalOnly().forEach { model ->
        writeModelField(this, writer, model, EncryptorNoEncryption)
    }

    // Closes the top-level object opened with the userInfo key; finish() is reached only if no
    // query or serialization step threw before it.
    writer.append("}")
    writer.finish()
}

/** One wrapper field per model, queried a single time and written in [CHUNK_SIZE] chunks. */
private suspend fun writeModelField(db: LocalDatabase, writer: ExportWriter, model: EntityModel<*>, encryptor: Encryptor) {
    // Each branch pairs a model with its JSON key and the serializer for the FB type that its
    // entities convert to. Several keys differ from the model names (for example AreaModel is
    // written as "categories" and LabelModel as "tags"), and changing a key changes the export
    // format.
    when (model) {
        ActivityModel -> appendModelField(db, writer, ActivityModel, "activities", ActivityFB.serializer(), encryptor)
        AreaModel -> appendModelField(db, writer, AreaModel, "categories", AreaFB.serializer(), encryptor)
        CommentModel -> appendModelField(db, writer, CommentModel, "comments", CommentFB.serializer(), encryptor)
        // TimelineRecordModel entities are exported under "entries", and the next few mapped keys
        // ("noteItems", "photos", "progresses") also do not follow the model names.
        TimelineRecordModel -> appendModelField(db, writer, TimelineRecordModel, "entries", TimelineRecordFB.serializer(), encryptor)
        FeelModel -> appendModelField(db, writer, FeelModel, "feels", FeelFB.serializer(), encryptor)
        HabitModel -> appendModelField(db, writer, HabitModel, "habits", HabitFB.serializer(), encryptor)
        HabitRecordModel -> appendModelField(db, writer, HabitRecordModel, "habitRecords", HabitRecordFB.serializer(), encryptor)
        NoteModel -> appendModelField(db, writer, NoteModel, "notes", NoteFB.serializer(), encryptor)
        EmbeddingModel -> appendModelField(db, writer, EmbeddingModel, "noteItems", EmbeddingFB.serializer(), encryptor)
        PersonModel -> appendModelField(db, writer, PersonModel, "people", PersonFB.serializer(), encryptor)
        JIFileModel -> appendModelField(db, writer, JIFileModel, "photos", JIFileFB.serializer(), encryptor)
        PlaceModel -> appendModelField(db, writer, PlaceModel, "places", PlaceFB.serializer(), encryptor)
        ProjectModel -> appendModelField(db, writer, ProjectModel, "progresses", ProjectFB.serializer(), encryptor)
        ReminderModel -> appendModelField(db, writer, ReminderModel, "reminders", ReminderFB.serializer(), encryptor)
        LabelModel -> appendModelField(db, writer, LabelModel, "tags", LabelFB.serializer(), encryptor)
        TaskInfoModel -> appendModelField(db, writer, TaskInfoModel, "taskInfos", TaskInfoFB.serializer(), encryptor)
        TaskInstanceModel -> appendModelField(
            db,
            writer,
            TaskInstanceModel,
            "taskInstances",
            TaskInstanceFB.serializer(),
            encryptor
        )

        TemplateModel -> appendModelField(db, writer, TemplateModel, "templates", TemplateFB.serializer(), encryptor)
        TodoModel -> appendModelField(db, writer, TodoModel, "todos", TodoFB.serializer(), encryptor)
        TodoSectionModel -> appendModelField(db, writer, TodoSectionModel, "todoSections", TodoSectionFB.serializer(), encryptor)
        AidingModel -> appendModelField(db, writer, AidingModel, "aidings", AidingFB.serializer(), encryptor)
        AssetModel -> appendModelField(db, writer, AssetModel, "assets", AssetFB.serializer(), encryptor)
        VideoModel -> appendModelField(db, writer, VideoModel, "videos", VideoFB.serializer(), encryptor)
        TrackerModel -> appendModelField(db, writer, TrackerModel, "trackers", TrackerFB.serializer(), encryptor)
        TrackingRecordModel -> appendModelField(db, writer, TrackingRecordModel, "trackingRecords", TrackingRecordFB.serializer(), encryptor)
        // SchedulerModel, DayItemModel and ScheduledItemModel are written as "dateSchedulers",
        // "calendarPins" and "scheduledDateItems".
        SchedulerModel -> appendModelField(db, writer, SchedulerModel, "dateSchedulers", SchedulerFB.serializer(), encryptor)
        DayItemModel -> appendModelField(db, writer, DayItemModel, "calendarPins", DayItemFB.serializer(), encryptor)
        ScheduledItemModel -> appendModelField(db, writer, ScheduledItemModel, "scheduledDateItems", ScheduledItemFB.serializer(), encryptor)
        TaskModel -> appendModelField(db, writer, TaskModel, "tasks", TaskFB.serializer(), encryptor)
        DayThemeInfoModel -> appendModelField(db, writer, DayThemeInfoModel, "dayThemeInfos", DayThemeInfoFB.serializer(), encryptor)
        DayBlockInfoModel -> appendModelField(db, writer, DayBlockInfoModel, "dayBlockInfos", DayBlockInfoFB.serializer(), encryptor)
        StickerModel -> appendModelField(db, writer, StickerModel, "stickers", StickerFB.serializer(), encryptor)
        GoalModel -> appendModelField(db, writer, GoalModel, "goals", GoalFB.serializer(), encryptor)
        SnapshotModel -> appendModelField(db, writer, SnapshotModel, "snapshots", SnapshotFB.serializer(), encryptor)
        RelationshipModel -> appendModelField(db, writer, RelationshipModel, "relationships", RelationshipFB.serializer(), encryptor)
        FolderModel -> appendModelField(db, writer, FolderModel, "folders", FolderFB.serializer(), encryptor)
        InboxItemModel -> appendModelField(db, writer, InboxItemModel, "inboxItems", InboxItemFB.serializer(), encryptor)
        IntegrationModel -> appendModelField(db, writer, IntegrationModel, "integrations", IntegrationFB.serializer(), encryptor)

        // Excluded from the export by getAllExceptLocalOnly(), so they can never reach
        // this `when`. The exhaustive branch is kept free of a bare `else` so a new
        // EntityModel subtype still fails to compile.
        LocalNotificationModel, EntityIndexModel, TrashItemModel ->
            throw IllegalArgumentException("writeModelField: $model is local-only and must not reach here")
        else -> {}
    }
}

/**
 * T is the stored entity type and FB is its serializable form; the bound FB : EntityFB<T> ties the
 * serializer's type to the entity that produces it.
 */
private suspend fun <T : Entity, FB : EntityFB<T>> appendModelField(
    db: LocalDatabase,
    writer: ExportWriter,
    model: EntityModel<out T>,
    fieldName: String,
    fbSerializer: KSerializer<FB>,
    encryptor: Encryptor
) {
    // The model's full result set comes from a single query; chunking below limits only the size
    // of each JSON string produced, not the query.
    val entities = db.query(QuerySpec.allItems(), model)
    // Serializing a map keyed by String makes each chunk a JSON object from entity id to record,
    // so every field has the shape {"id":{...},...}.
    val mapSerializer = MapSerializer(String.serializer(), fbSerializer)
    // The leading comma depends on userInfo, or an earlier model field, already having been
    // written; a model with no entities still produces an empty object such as ,"notes":{}.
    writer.append(",\"$fieldName\":{")
    // Tracks whether any chunk body has been written, so commas go only between chunk bodies:
    // three chunks produce two commas, and an empty result produces none.
    var written = false
    entities.chunked(CHUNK_SIZE).forEach { chunk ->
        val map = chunk.associate {
            // Metadata is copied with encryption set to false before conversion, so each exported
            // record is marked unencrypted to match the encryptor passed in. The cast to FB is
            // unchecked, so pairing a model with the wrong serializer in writeModelField shows up
            // only at runtime.
            val data = it.updateMetadata(it.metaData.copy(encryption = false)).toFB(encryptor) as FB
            // associate keeps the last entity when two in the same chunk share an id, while equal
            // ids in different chunks are both written as repeated keys.
            data.id to data
        }
        val json = stringify(mapSerializer, map)
        // Strip the enclosing braces so chunks can be joined into one JSON object
        val inner = json.substring(1, json.length - 1)
        // Skipping empty bodies keeps the output free of a stray comma that would break the JSON.
        if (inner.isNotEmpty()) {
            if (written) writer.append(",")
            writer.append(inner)
            written = true
        }
    }
    // Closes this model's id-to-record object; the next field or the final brace in
    // writeAllUserDataForExportTo follows it directly.
    writer.append("}")
}

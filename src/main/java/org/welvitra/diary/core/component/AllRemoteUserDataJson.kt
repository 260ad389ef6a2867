/*
 * Serves one user's whole remote data, held as a single JSON object, through the AllRemoteUserData
 * interface. Each model's items sit in a nested object found under that model's modelType key,
 * with one entry per item id. dataForModel and getSingleItemSyncData find that nested object and
 * pass each entry to toItemFB. toItemFB chooses a serializer from the model and parses the entry's
 * value into the matching FB class. getUserInfo, isNewUser and toJson work on the top-level object
 * directly.
 */
package org.welvitra.diary.core.component

import data.firebaseEntity.ActivityFB
import data.firebaseEntity.AidingFB
import data.firebaseEntity.AssetFB
import data.firebaseEntity.CalendarPinFB
import data.firebaseEntity.AreaFB
import data.firebaseEntity.CommentFB
import data.firebaseEntity.DateSchedulerFB
import data.firebaseEntity.EntryFB
import data.firebaseEntity.FeelFB
import data.firebaseEntity.HabitFB
import data.firebaseEntity.HabitRecordFB
import data.firebaseEntity.NoteFB
import data.firebaseEntity.NoteItemFB
import data.firebaseEntity.PersonFB
import data.firebaseEntity.PhotoFB
import data.firebaseEntity.PlaceFB
import data.firebaseEntity.ProjectFB
import data.firebaseEntity.ReminderFB
import data.firebaseEntity.ScheduledDateItemFB
import data.firebaseEntity.LabelFB
import data.firebaseEntity.TaskFB
import data.firebaseEntity.TaskInfoFB
import data.firebaseEntity.TaskInstanceFB
import data.firebaseEntity.TemplateFB
import data.firebaseEntity.TodoFB
import data.firebaseEntity.TodoSectionFB
import data.firebaseEntity.TrackerFB
import data.firebaseEntity.TrackingRecordFB
import data.firebaseEntity.VideoFB
import entity.Entity
import entity.EntityFB
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.appcore.entity.support.CalendarPinModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.NoteItemModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.TaskInfoModel
import org.welvitra.diary.appcore.entity.support.TaskInstanceModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.data.firebase.UserInfoFB
import org.welvitra.diary.core.data.sync.AllRemoteUserData
import org.welvitra.diary.core.data.sync.SingleItemSyncData

/**
 * allUserData is only read, never changed, so every call sees the same data that toJson writes
 * back out. The expected shape is {"<modelType>": {"<id>": {...item fields...}}}, plus a
 * "userInfo" key.
 */
class AllRemoteUserDataJson(
        private val allUserData: JsonObject
) : AllRemoteUserData {

    /**
     * Builds one ItemData for each entry of the model's section, in the section's key order. If
     * the key is missing, the result is an empty list. If the value is present but not a JSON
     * object, the jsonObject accessor throws. Only entry values are parsed, so any id kept in the
     * key and absent from the value is not carried into the result.
     */
    override fun <T: Entity> dataForModel(model: EntityModel<out T>): List<SingleItemSyncData.ItemData<T>> {
         return allUserData[model.modelType]?.jsonObject?.entries?.map {
            SingleItemSyncData.ItemData(model as EntityModel<T>, it.toItemFB(model))
        } ?: emptyList()
    }

    /**
     * Scans the model's section one entry at a time for the key equal to id. It returns null when
     * the section is missing or no key matches. A match is parsed exactly as dataForModel parses
     * its entries.
     */
    override fun <T: Entity> getSingleItemSyncData(id: String, model: EntityModel<out T>): SingleItemSyncData<T>? {
        val data = allUserData[model.modelType]?.jsonObject?.entries?.find { it.key == id }
        return if (data == null) null
        else SingleItemSyncData.ItemData(model as EntityModel<T>, data.toItemFB(model))
    }

    /**
     * The !! throws NullPointerException when there is no "userInfo" key. The element is turned
     * back into text so the UserInfoFB serializer can parse it.
     */
    override fun getUserInfo() = JSON.parse(UserInfoFB.serializer(), allUserData["userInfo"]!!.toString())

    /**
     * A user counts as new only when all three keys are absent. Any one of "entries", "progresses"
     * or "syncData" makes the user existing, while a "userInfo" key alone does not.
     */
    override fun isNewUser() =
            !allUserData.containsKey("entries") &&
            !allUserData.containsKey("progresses") &&
            !allUserData.containsKey("syncData")

    /**
     * Serializes the whole held object, so the output holds every section, including ones no model
     * reads.
     */
    override fun toJson(): String {
        return JSON.stringify(JsonObject.serializer(), allUserData)
    }
}

/**
 * Throws IllegalArgumentException, naming the modelType, for any model without a branch. The final
 * cast to EntityFB<T> checks only EntityFB at run time, because T is erased. A wrong T therefore
 * fails later, where the result is used, not here.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
fun <T: Entity> Map.Entry<String, JsonElement>.toItemFB(model: EntityModel<out T>): EntityFB<T> {
    // Only the entry's value is parsed. The key is ignored, and the value is re-serialized to a
    // string because each parse call takes text.
    val jsonString = this.value.toString()
    // The when compares model against each model object in order, and the first equal branch
    // decides which serializer is used.
    val fb = when (model) {
        EntryModel -> JSON.parse(EntryFB.serializer(), jsonString)
        ProgressModel -> JSON.parse(ProjectFB.serializer(), jsonString)
        ActivityModel -> JSON.parse(ActivityFB.serializer(), jsonString)
        PlaceModel -> JSON.parse(PlaceFB.serializer(), jsonString)
        LabelModel -> JSON.parse(LabelFB.serializer(), jsonString)
        CategoryModel -> JSON.parse(AreaFB.serializer(), jsonString)
        PhotoModel -> JSON.parse(PhotoFB.serializer(), jsonString)
        ReminderModel -> JSON.parse(ReminderFB.serializer(), jsonString)
        PersonModel -> JSON.parse(PersonFB.serializer(), jsonString)
        TemplateModel -> JSON.parse(TemplateFB.serializer(), jsonString)
        TodoModel -> JSON.parse(TodoFB.serializer(), jsonString)
        TodoSectionModel -> JSON.parse(TodoSectionFB.serializer(), jsonString)
        NoteModel -> JSON.parse(NoteFB.serializer(), jsonString)
        NoteItemModel -> JSON.parse(NoteItemFB.serializer(), jsonString)
        CommentModel -> JSON.parse(CommentFB.serializer(), jsonString)
        HabitModel -> JSON.parse(HabitFB.serializer(), jsonString)
        HabitRecordModel -> JSON.parse(HabitRecordFB.serializer(), jsonString)
        FeelModel -> JSON.parse(FeelFB.serializer(), jsonString)
        TaskInfoModel -> JSON.parse(TaskInfoFB.serializer(), jsonString)
        AidingModel -> JSON.parse(AidingFB.serializer(), jsonString)
        AidingModel -> JSON.parse(AidingFB.serializer(), jsonString)
        EntryModel -> JSON.parse(EntryFB.serializer(), jsonString)
        AssetModel -> JSON.parse(AssetFB.serializer(), jsonString)
        VideoModel -> JSON.parse(VideoFB.serializer(), jsonString)
        TrackerModel -> JSON.parse(TrackerFB.serializer(), jsonString)
        TrackingRecordModel -> JSON.parse(TrackingRecordFB.serializer(), jsonString)
        DateSchedulerModel -> JSON.parse(DateSchedulerFB.serializer(), jsonString)
        CalendarPinModel -> JSON.parse(CalendarPinFB.serializer(), jsonString)
        ScheduledDateItemModel -> JSON.parse(ScheduledDateItemFB.serializer(), jsonString)
        TaskModel -> JSON.parse(TaskFB.serializer(), jsonString)
        TaskInstanceModel -> JSON.parse(TaskInstanceFB.serializer(), jsonString)
        else -> throw IllegalArgumentException("toItemFB: no FB class for model ${model.modelType}")
    } as EntityFB<T>
    return fb
}

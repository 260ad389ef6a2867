/*
 * Converts database snapshots into the app's FB data classes, one extension function per record
 * type. Each converter reads fields by key through the snapshot's nullable getters and swaps any
 * absent value for a fixed or computed default, so a partly written record still yields a complete
 * object. Reference fields come from getMap: each child's value is cast to Boolean? to form an
 * id-to-flag HashMap. toModelFB picks a converter from an EntityModel object, and toUserInfoFB
 * builds its nested devices and challenge through toDevice and toRemoveAdsChallenge. No state is
 * shared between calls; only the defaults that read the current time differ from call to call.
 */
package org.welvitra.diary.core.component.sync

import org.welvitra.diary.appcore.data.firebase.CategoryFB
import org.welvitra.diary.appcore.data.firebase.CommentFB
import org.welvitra.diary.appcore.data.firebase.EntryFB
import org.welvitra.diary.appcore.data.firebase.NoteFB
import org.welvitra.diary.appcore.data.firebase.NoteItemFB
import org.welvitra.diary.appcore.data.firebase.PersonFB
import org.welvitra.diary.appcore.data.firebase.PhotoFB
import org.welvitra.diary.appcore.data.firebase.PlaceFB
import org.welvitra.diary.appcore.data.firebase.ProgressFB
import org.welvitra.diary.appcore.data.firebase.ReminderFB
import org.welvitra.diary.appcore.data.firebase.TagFB
import org.welvitra.diary.appcore.data.firebase.TemplateFB
import org.welvitra.diary.appcore.data.firebase.TodoFB
import org.welvitra.diary.appcore.data.firebase.TodoSectionFB
import org.welvitra.diary.appcore.entity.feel.FeelFB
import org.welvitra.diary.appcore.entity.habit.HabitFB
import org.welvitra.diary.appcore.entity.habit.HabitRecordFB
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import entity.support.habit.HabitEndPolicy
import org.welvitra.diary.appcore.entity.habit.HabitSlot
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.entity.IntervalType
import org.welvitra.diary.appcore.entity.support.NoteItemModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.appcore.entity.todo.TodoType
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.formatISO
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.firebase.ActivityFB
import org.welvitra.diary.core.data.firebase.UserInfoFB
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.Device
import org.welvitra.diary.core.entity.Entity
import entity.RemoveAdsChallenge
import org.welvitra.diary.core.extensionFunction.dateStringFormatISO
import org.joda.time.DateTime

/**
 * Holds the pattern every header-style converter here repeats: modelType falls back to the
 * collection name ("activities"), id to "empty", both timestamps to 0, and title to an empty
 * string. Booleans use `== true`, so a stored false and an absent key both give false. For photos,
 * each child from getMap must hold a Boolean or null, or the cast throws ClassCastException. The
 * outer cast to HashMap succeeds because mapValues returns a LinkedHashMap. swatches is the one
 * field left null when absent.
 */
fun FirebaseSnapshot.toActivityFB() =
        ActivityFB(
            modelType = getStringNullable("modelType") ?: "activities",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            favorite = getBooleanNullable("favorite") == true,
            swatches = getStringNullable("swatches"),
            photos = getMap("photos").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            order = getDoubleNullable("order") ?: 0.0,
            archived = getBooleanNullable("archived") == true
        )
/**
 * Reads only the shared header fields plus favorite, with no reference maps, so every absent value
 * maps to a fixed default and nothing stays null.
 */
fun FirebaseSnapshot.toCategoryFB() =
        CategoryFB(
            modelType = getStringNullable("modelType") ?: "categories",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            favorite = getBooleanNullable("favorite") == true
        )
fun FirebaseSnapshot.toCommentFB() =
        CommentFB(
            modelType = getStringNullable("modelType") ?: "comments",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            text = getStringNullable("text") ?: "",
            notes = getMap("notes").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            entries = getMap("entries").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            todoSections = getMap("todoSections").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            habitRecords = getMap("habitRecords").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            feels = getMap("feels").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            mood = getIntNullable("mood")
        )
/**
 * Builds a Device rather than a BaseModelFB, so there is no modelType or dateCreated. toUserInfoFB
 * calls it once per child under "devices". An absent objectBoxSchema becomes 3, and an absent
 * scheduleToSyncAll becomes false through the `== true` test.
 */
fun FirebaseSnapshot.toDevice() =
    Device(
            id = getStringNullable("id") ?: "empty",
            dateLastSync = getLongNullable("dateLastSync") ?: 0L,
            dateLastSyncAll = getLongNullable("dateLastSyncAll") ?: 0L,
            objectBoxSchema = getIntNullable("objectBoxSchema") ?: 3,
            scheduleToSyncAll = getBooleanNullable("scheduleToSyncAll") == true
        )
/**
 * Carries the widest set of reference maps of any converter here, fifteen of them, each read and
 * cast on its own. latitude and longitude both fall back to 0.0, so after conversion an entry with
 * no stored position carries the pair (0.0, 0.0). type falls back to 0. mood and swatches stay
 * null when absent.
 */
fun FirebaseSnapshot.toEntryFB() =
        EntryFB(
            modelType = getStringNullable("modelType") ?: "entries",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            type = getIntNullable("type") ?: 0,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            text = getStringNullable("text") ?: "",
            latitude = getDoubleNullable("latitude") ?: 0.0,
            longitude = getDoubleNullable("longitude") ?: 0.0,
            swatches = getStringNullable("swatches"),
            mood = getIntNullable("mood"),
            progresses = getMap("progresses").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            places = getMap("places").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            tags = getMap("tags").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            categories = getMap("categories").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            activities = getMap("activities").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            templates = getMap("templates").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            notes = getMap("notes").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            photos = getMap("photos").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            todoSections = getMap("todoSections").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            habitRecords = getMap("habitRecords").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            people = getMap("people").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            feels = getMap("feels").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            comments = getMap("comments").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>
        )
/**
 * Reads only the header fields, so every value falls back to its fixed default.
 */
fun FirebaseSnapshot.toFeelFB() =
        FeelFB(
            modelType = getStringNullable("modelType") ?: "feels",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true
        )
/**
 * Several defaults come from other types. scheduleType and endPolicyType fall back to enum
 * ordinals (EVERY_NUMBER_OF_DAYS, NO_ENDING), so the stored ints depend on the order of those enum
 * constants. state instead uses HabitState.OnGoing.intValue. dateStarted and dateStartedChar each
 * call currentTime() separately when absent, so the default is the moment of conversion. dateEnded
 * uses the fully qualified appcore DateTimeDate, not the imported core one. All schedule-parameter
 * ints and pause fields stay null when absent.
 */
fun FirebaseSnapshot.toHabitFB() =
        HabitFB(
            modelType = getStringNullable("modelType") ?: "habits",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            progresses = getMap("progresses").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            places = getMap("places").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            tags = getMap("tags").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            categories = getMap("categories").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            activities = getMap("activities").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            people = getMap("people").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            order = getDoubleNullable("order") ?: 0.0,
            scheduleType = getIntNullable("scheduleType") ?: HabitSchedule.Type.EVERY_NUMBER_OF_DAYS.ordinal,
            scheduleWeekDays = getStringNullable("scheduleWeekDays"),
            everyNumberOfDays_NumberOfDays = getIntNullable("everyNumberOfDays_NumberOfDays"),
            numberOfDaysPerPeriod_NumberOfDays = getIntNullable("numberOfDaysPerPeriod_NumberOfDays"),
            numberOfDaysPerPeriod_PeriodType = getIntNullable("numberOfDaysPerPeriod_PeriodType"),
            numberOfDaysPerPeriod_StartDateOffset = getIntNullable("numberOfDaysPerPeriod_StartDateOffset"),
            numberOfDaysPerPeriod_Interval = getIntNullable("numberOfDaysPerPeriod_Interval"),
            atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = getIntNullable("atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays"),
            dateStarted = getLongNullable("dateStarted") ?: currentTime(),
            dateStartedChar = getStringNullable("dateStartedChar") ?: currentTime().dateStringFormatISO(),
            endPolicyType = getIntNullable("endPolicyType") ?: HabitEndPolicy.Type.NO_ENDING.ordinal,
            endPolicyNumber = getIntNullable("endPolicyNumber"),
            endPolicyEndDate = getLongNullable("endPolicyEndDate"),
            endPolicyEndDateChar = getStringNullable("endPolicyEndDateChar"),
            slots = getStringNullable("slots") ?: HabitSlot().toString(),
            archived = getBooleanNullable("archived") == true,
            state = getIntNullable("state") ?: HabitState.OnGoing.intValue,
            dateEnded = getLongNullable("dateEnded") ?: org.welvitra.diary.appcore.component.DateTimeDate.superBigValue().millis,
            dateEndedChar = getStringNullable("dateEndedChar") ?: "",
            color = getStringNullable("color") ?: Color.default().hexValue,
            pauseFrom = getLongNullable("pauseFrom"),
            pauseFromChar = getStringNullable("pauseFromChar"),
            pauseTo = getLongNullable("pauseTo"),
            pauseToChar = getStringNullable("pauseToChar")
        )
/**
 * The habits map links the record to its habit ids. When slotsGoal is absent it becomes 1 and
 * slots becomes an empty string. dateConsume falls back to 0 while dateConsumeChar stays null, so
 * the two can disagree on a record that lacks both.
 */
fun FirebaseSnapshot.toHabitRecordFB() =
        HabitRecordFB(
            modelType = getStringNullable("modelType") ?: "habitRecords",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            habits = getMap("habits").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            dateConsume = getLongNullable("dateConsume") ?: 0L,
            dateConsumeChar = getStringNullable("dateConsumeChar"),
            slotsGoal = getIntNullable("slotsGoal") ?: 1,
            slots = getStringNullable("slots") ?: "",
            outOfFixedSchedule = getBooleanNullable("outOfFixedSchedule") == true
        )

/**
 * Chooses the converter from the model object passed in and returns its result typed as the
 * caller's T. The caller must request the FB class that matches the model; for example, EntryModel
 * with T = EntryFB returns the toEntryFB result. E ties the model's entity type to the BaseModelFB
 * type argument at compile time only.
 */
fun <E : Entity, T : BaseModelFB<E>> FirebaseSnapshot.toModelFB(model: EntityModel<out E>): T {
    // This when is used as a value; a model without a branch and a converter here throws.
    val modelFB: BaseModelFB<*> = when (model) {
        // Each branch compares the model with the listed object by equality, and the first match
        // wins. Supporting a new model needs both a branch here and a matching converter function.
        EntryModel -> this.toEntryFB()
        ProgressModel -> this.toProgressFB()
        ActivityModel -> this.toActivityFB()
        PlaceModel -> this.toPlaceFB()
        TagModel -> this.toTagFB()
        CategoryModel -> this.toCategoryFB()
        PhotoModel -> this.toPhotoFB()
        ReminderModel -> this.toReminderFB()
        PersonModel -> this.toPersonFB()
        TemplateModel -> this.toTemplateFB()
        TodoModel -> this.toTodoFB()
        TodoSectionModel -> this.toTodoSectionFB()
        NoteModel -> this.toNoteFB()
        NoteItemModel -> this.toNoteItemFB()
        CommentModel -> this.toCommentFB()
        HabitModel -> this.toHabitFB()
        HabitRecordModel -> this.toHabitRecordFB()
        FeelModel -> this.toFeelFB()
        else -> throw IllegalArgumentException("toModelFB: no FB class for model $model")
    }
    // The cast is unchecked because T is erased, so nothing is verified here. If T does not match
    // the chosen converter, a ClassCastException appears later, where the caller uses the result
    // as T.
    return modelFB as T
}
/**
 * withCheckboxes uses `?: true` instead of `== true`, so an absent key gives true while a stored
 * false stays false; this is the reverse of pinned and archived, which both give false when
 * absent. type falls back to 2 and visibility to 0. mood and swatches stay null.
 */
fun FirebaseSnapshot.toNoteFB() =
        NoteFB(
            modelType = getStringNullable("modelType") ?: "notes",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            mood = getIntNullable("mood"),
            type = getIntNullable("type") ?: 2,
            text = getStringNullable("text") ?: "",
            pinned = getBooleanNullable("pinned") == true,
            archived = getBooleanNullable("archived") == true,
            withCheckboxes = getBooleanNullable("withCheckboxes") ?: true,
            visibility = getIntNullable("visibility") ?: 0,
            swatches = getStringNullable("swatches"),
            progresses = getMap("progresses").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            places = getMap("places").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            tags = getMap("tags").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            categories = getMap("categories").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            activities = getMap("activities").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            photos = getMap("photos").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            people = getMap("people").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            feels = getMap("feels").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            order = getDoubleNullable("order") ?: 0.0
        )
fun FirebaseSnapshot.toNoteItemFB() =
        NoteItemFB(
            modelType = getStringNullable("modelType") ?: "noteItems",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            order = getDoubleNullable("order") ?: 0.0,
            notes = getMap("notes").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            state = getIntNullable("state") ?: TodoSectionState.OnDue.intValue,
            snoozeUntil = getLongNullable("snoozeUntil")
        )
/**
 * Adds favorite, a description that falls back to an empty string, and one photos reference map to
 * the header fields.
 */
fun FirebaseSnapshot.toPersonFB() =
        PersonFB(
            modelType = getStringNullable("modelType") ?: "people",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            favorite = getBooleanNullable("favorite") == true,
            description = getStringNullable("description") ?: "",
            photos = getMap("photos").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>
        )
/**
 * Upload bookkeeping fields have mixed defaults. syncState, schema and lastTimeTryUploading fall
 * back to 0, and isSync, fixedUploadFolder and onDeleting to false. driveId, thumbnailDriveId,
 * dateTaken, ratio and group stay null, so absence of those can still be detected after
 * conversion. fromDevice falls back to an empty string.
 */
fun FirebaseSnapshot.toPhotoFB() =
        PhotoFB(
            modelType = getStringNullable("modelType") ?: "photos",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            type = getIntNullable("type") ?: 0,
            swatches = getStringNullable("swatches"),
            order = getDoubleNullable("order") ?: 0.0,
            syncState = getIntNullable("syncState") ?: 0,
            dateTaken = getLongNullable("dateTaken"),
            driveId = getStringNullable("driveId"),
            thumbnailDriveId = getStringNullable("thumbnailDriveId"),
            isSync = getBooleanNullable("isSync") == true,
            lastTimeTryUploading = getLongNullable("lastTimeTryUploading") ?: 0L,
            fromDevice = getStringNullable("fromDevice") ?: "",
            schema = getIntNullable("schema") ?: 0,
            fixedUploadFolder = getBooleanNullable("fixedUploadFolder") == true,
            onDeleting = getBooleanNullable("onDeleting") == true,
            ratio = getDoubleNullable("ratio"),
            group = getIntNullable("group")
        )
/**
 * latitude and longitude fall back to 0.0 and type to 0. placeId stays null while address falls
 * back to an empty string, so only placeId keeps its absence visible.
 */
fun FirebaseSnapshot.toPlaceFB() =
        PlaceFB(
            modelType = getStringNullable("modelType") ?: "places",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            favorite = getBooleanNullable("favorite") == true,
            latitude = getDoubleNullable("latitude") ?: 0.0,
            longitude = getDoubleNullable("longitude") ?: 0.0,
            type = getIntNullable("type") ?: 0,
            placeId = getStringNullable("placeId"),
            address = getStringNullable("address") ?: "",
            acquainted = getBooleanNullable("acquainted") == true
        )
/**
 * dateStarted falls back to 0 but dateEnded stays null, so a progress read without dates has a
 * start at 0 and no end. isEnd is read on its own and is not derived from dateEnded.
 */
fun FirebaseSnapshot.toProgressFB() =
        ProgressFB(
            modelType = getStringNullable("modelType") ?: "progresses",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            favorite = getBooleanNullable("favorite") == true,
            swatches = getStringNullable("swatches"),
            description = getStringNullable("description") ?: "",
            photos = getMap("photos").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            tags = getMap("tags").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            categories = getMap("categories").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            people = getMap("people").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            isEnd = getBooleanNullable("isEnd") == true,
            dateStarted = getLongNullable("dateStarted") ?: 0L,
            dateEnded = getLongNullable("dateEnded"),
            order = getDoubleNullable("order") ?: 0.0,
            archived = getBooleanNullable("archived") == true
        )
/**
 * type and userAction fall back to -1 rather than 0, and reminderTime and userActionTakenTime to
 * 0. targetTime, itemToOpen, slotIndex and slotDate stay null. scheduledDevices is kept as a
 * single string, with an empty string when absent.
 */
fun FirebaseSnapshot.toReminderFB() =
        ReminderFB(
            modelType = getStringNullable("modelType") ?: "reminders",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            done = getBooleanNullable("done") == true,
            type = getIntNullable("type") ?: -1,
            reminderTime = getLongNullable("reminderTime") ?: 0L,
            targetTime = getLongNullable("targetTime"),
            text = getStringNullable("text") ?: "",
            scheduledDevices = getStringNullable("scheduledDevices") ?: "",
            userAction = getIntNullable("userAction") ?: -1,
            userActionTakenTime = getLongNullable("userActionTakenTime") ?: 0L,
            itemToOpen = getStringNullable("itemToOpen"),
            byUser = getBooleanNullable("byUser") == true,
            slotIndex = getIntNullable("slotIndex"),
            slotDate = getStringNullable("slotDate")
        )
/**
 * Builds a nested challenge object with no id or modelType. An absent dateStarted defaults to the
 * current Joda DateTime formatted by formatISO, so the default depends on when conversion runs.
 * toUserInfoFB calls this only when the child exists.
 */
fun FirebaseSnapshot.toRemoveAdsChallenge() =
        RemoveAdsChallenge(
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            dateStarted = getStringNullable("dateStarted") ?: DateTime().formatISO(),
            numberOfResets = getIntNullable("numberOfResets") ?: 0,
            progress = getIntNullable("progress") ?: 0,
            grabbedReward = getBooleanNullable("grabbedReward") == true,
            givenUp = getBooleanNullable("givenUp") == true
        )
/**
 * Reads the same fields as toCategoryFB, differing only in the modelType default "tags".
 */
fun FirebaseSnapshot.toTagFB() =
        TagFB(
            modelType = getStringNullable("modelType") ?: "tags",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            favorite = getBooleanNullable("favorite") == true
        )
/**
 * Arguments are named, so listing the maps before title does not change the result. There is no
 * favorite field. entryTitle and entryText fall back to empty strings.
 */
fun FirebaseSnapshot.toTemplateFB() =
        TemplateFB(
            modelType = getStringNullable("modelType") ?: "templates",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            progresses = getMap("progresses").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            places = getMap("places").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            tags = getMap("tags").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            categories = getMap("categories").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            activities = getMap("activities").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            people = getMap("people").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            entryTitle = getStringNullable("entryTitle") ?: "",
            entryText = getStringNullable("entryText") ?: ""
        )
fun FirebaseSnapshot.toTodoFB() =
        TodoFB(
            modelType = getStringNullable("modelType") ?: "todos",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            type = getIntNullable("type") ?: TodoType.OneTime.intValue,
            isEnd = getBooleanNullable("isEnd") == true,
            dateStarted = getLongNullable("dateStarted") ?: currentTime(),
            dateStartedChar = getStringNullable("dateStartedChar") ?: currentTime().dateStringFormatISO(),
            dateEnded = getLongNullable("dateEnded") ?: currentTime(),
            dateEndedChar = getStringNullable("dateEndedChar"),
            sectionType = getIntNullable("sectionType") ?: 1,
            lastCycleOrdinal = getIntNullable("lastCycleOrdinal"),
            sectionIntervalType = getIntNullable("sectionIntervalType") ?: IntervalType.NoSpecify.intValue,
            sectionIntervalLength = getIntNullable("sectionIntervalLength") ?: 1,
            repeatIntervalType = getIntNullable("repeatIntervalType"),
            repeatIntervalLength = getIntNullable("repeatIntervalLength"),
            visibility = getIntNullable("visibility") ?: 0,
            reminderTime = getStringNullable("reminderTime"),
            timeOfDayFrom = getStringNullable("timeOfDayFrom"),
            timeOfDayTo = getStringNullable("timeOfDayTo"),
            textNote = getStringNullable("textNote"),
            todoReminders = getStringNullable("todoReminders"),
            places = getMap("places").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            progresses = getMap("progresses").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            activities = getMap("activities").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            tags = getMap("tags").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            categories = getMap("categories").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            people = getMap("people").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            templates = getMap("templates").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            noteItems = getMap("noteItems").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            notes = getMap("notes").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            photos = getMap("photos").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>
        )
/**
 * intervalStart falls back to 0 with intervalStartChar as an empty string. intervalEnd falls back
 * to 9000000000000L while intervalEndChar stays null. type falls back to 1, state to OnDue, and
 * dateCycleStartOrdinal to -1. mood stays null.
 */
fun FirebaseSnapshot.toTodoSectionFB() =
        TodoSectionFB(
            modelType = getStringNullable("modelType") ?: "todoSections",
            id = getStringNullable("id") ?: "empty",
            dateCreated = getLongNullable("dateCreated") ?: 0L,
            dateLastChanged = getLongNullable("dateLastChanged") ?: 0L,
            title = getStringNullable("title") ?: "",
            encryption = getBooleanNullable("encryption") == true,
            entries = getMap("entries").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            todos = getMap("todos").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            feels = getMap("feels").mapValues { it.value.value as Boolean? } as HashMap<String, Boolean?>,
            mood = getIntNullable("mood"),
            type = getIntNullable("type") ?: 1,
            state = getIntNullable("state") ?: TodoSectionState.OnDue.intValue,
            intervalStart = getLongNullable("intervalStart") ?: 0L,
            intervalStartChar = getStringNullable("intervalStartChar") ?: "",
            intervalEnd = getLongNullable("intervalEnd") ?: 9000000000000L,
            intervalEndChar = getStringNullable("intervalEndChar"),
            dateConsume = getLongNullable("dateConsume") ?: 0L,
            dateConsumeChar = getStringNullable("dateConsumeChar"),
            dateCycleStartOrdinal = getIntNullable("dateCycleStartOrdinal") ?: -1
        )
/**
 * devices converts each child snapshot under "devices" with toDevice, keyed by the child's key, so
 * each device inherits that function's defaults. removeAdsChallenge is built only when hasChild
 * finds the key; otherwise it is null rather than an object full of defaults. uid falls back to
 * "empty", and the passphrase and encrypted uid fields stay null when absent. encryptionEnabled
 * follows the `== true` rule.
 */
fun FirebaseSnapshot.toUserInfoFB() =
        UserInfoFB(
            uid = getStringNullable("uid") ?: "empty",
            displayName = getStringNullable("displayName") ?: "",
            email = getStringNullable("email"),
            dateJoined = getLongNullable("dateJoined") ?: 0L,
            photoUri = getStringNullable("photoUri"),
            appPassword = getStringNullable("appPassword") ?: "",
            removeAdsChallengeCompletedTime = getLongNullable("removeAdsChallengeCompletedTime") ?: 0L,
            favoriteColors = getStringNullable("favoriteColors") ?: "",
            devices = getMap("devices").mapValues { it.value.toDevice() } as HashMap<String, Device>,
            removeAdsChallenge = if (hasChild("removeAdsChallenge")) child("removeAdsChallenge").toRemoveAdsChallenge() else null,
            subscriptionExpiredDate = getLongNullable("subscriptionExpiredDate") ?: 0L,
            passphraseEncryptedKey = getStringNullable("passphraseEncryptedKey"),
            passphraseEncryptedUid = getStringNullable("passphraseEncryptedUid"),
            encryptedUid = getStringNullable("encryptedUid"),
            encryptionEnabled = getBooleanNullable("encryptionEnabled") == true
        )

/*
 * Converts domain entities into the two storage shapes the app keeps, ObjectBox records with the
 * OB suffix and Firebase records with the FB suffix, one entity at a time. Both directions first
 * pick a concrete record class by the entity's runtime type and fill its type-specific fields.
 * They then copy the fields every entity shares, and finally walk a fixed list of capability
 * interfaces, casting the record to the matching OB or FB interface to fill relations and optional
 * traits. Only the ObjectBox path reads the box store, to reuse a stored numeric id, and only the
 * Firebase path calls the encryptor, on title, text and place address.
 */
package org.welvitra.diary.appcore.data.mapper

import entity.support.habit.HabitEndPolicy
import io.objectbox.BoxStore
import org.welvitra.diary.appcore.business.encryption.EncryptorProvider
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.data.firebase.ActivityFB
import org.welvitra.diary.appcore.data.firebase.ArchivableFB
import org.welvitra.diary.appcore.data.firebase.BaseModelFB
import org.welvitra.diary.appcore.data.firebase.CategoryFB
import org.welvitra.diary.appcore.data.firebase.CommentFB
import org.welvitra.diary.appcore.data.firebase.EntryFB
import org.welvitra.diary.appcore.data.firebase.FavoritableFB
import org.welvitra.diary.appcore.data.firebase.HasActivitiesFB
import org.welvitra.diary.appcore.data.firebase.HasCategoriesFB
import org.welvitra.diary.appcore.data.firebase.HasDescriptionFB
import org.welvitra.diary.appcore.data.firebase.HasEntriesFB
import org.welvitra.diary.appcore.data.firebase.HasHabitRecordsFB
import org.welvitra.diary.appcore.data.firebase.HasHabitsFB
import org.welvitra.diary.appcore.data.firebase.HasLatLgnFB
import org.welvitra.diary.appcore.data.firebase.HasMoodFB
import org.welvitra.diary.appcore.data.firebase.HasNoteItemsFB
import org.welvitra.diary.appcore.data.firebase.HasNotesFB
import org.welvitra.diary.appcore.data.firebase.HasOrderFB
import org.welvitra.diary.appcore.data.firebase.HasPeopleFB
import org.welvitra.diary.appcore.data.firebase.HasPhotosFB
import org.welvitra.diary.appcore.data.firebase.HasPlacesFB
import org.welvitra.diary.appcore.data.firebase.HasProgressesFB
import org.welvitra.diary.appcore.data.firebase.HasSwatchesFB
import org.welvitra.diary.appcore.data.firebase.HasTagsFB
import org.welvitra.diary.appcore.data.firebase.HasTemplatesFB
import org.welvitra.diary.appcore.data.firebase.HasTextFB
import org.welvitra.diary.appcore.data.firebase.HasTodoSectionsFB
import org.welvitra.diary.appcore.data.firebase.HasTodosFB
import org.welvitra.diary.appcore.data.firebase.HasVisibilityFB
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
import org.welvitra.diary.appcore.data.objectBox.ActivityOB
import org.welvitra.diary.appcore.data.objectBox.ArchivableOB
import org.welvitra.diary.appcore.data.objectBox.BaseModelOB
import org.welvitra.diary.appcore.data.objectBox.CategoryOB
import org.welvitra.diary.appcore.data.objectBox.CommentOB
import org.welvitra.diary.appcore.data.objectBox.EntryOB
import org.welvitra.diary.appcore.data.objectBox.FavoritableOB
import org.welvitra.diary.appcore.data.objectBox.HasActivitiesOB
import org.welvitra.diary.appcore.data.objectBox.HasCategoriesOB
import org.welvitra.diary.appcore.data.objectBox.HasDescriptionOB
import org.welvitra.diary.appcore.data.objectBox.HasEntriesOB
import org.welvitra.diary.appcore.data.objectBox.HasHabitRecordOB
import org.welvitra.diary.appcore.data.objectBox.HasHabitsOB
import org.welvitra.diary.appcore.data.objectBox.HasLatLgnOB
import org.welvitra.diary.appcore.data.objectBox.HasMoodOB
import org.welvitra.diary.appcore.data.objectBox.HasNoteItemsOB
import org.welvitra.diary.appcore.data.objectBox.HasNotesOB
import org.welvitra.diary.appcore.data.objectBox.HasOrderOB
import org.welvitra.diary.appcore.data.objectBox.HasPeopleOB
import org.welvitra.diary.appcore.data.objectBox.HasPhotosOB
import org.welvitra.diary.appcore.data.objectBox.HasPlacesOB
import org.welvitra.diary.appcore.data.objectBox.HasProgressesOB
import org.welvitra.diary.appcore.data.objectBox.HasSwatchesOB
import org.welvitra.diary.appcore.data.objectBox.HasTagsOB
import org.welvitra.diary.appcore.data.objectBox.HasTemplatesOB
import org.welvitra.diary.appcore.data.objectBox.HasTextOB
import org.welvitra.diary.appcore.data.objectBox.HasTodoSectionsOB
import org.welvitra.diary.appcore.data.objectBox.HasTodosOB
import org.welvitra.diary.appcore.data.objectBox.HasVisibilityOB
import org.welvitra.diary.appcore.data.objectBox.NoteItemOB
import org.welvitra.diary.appcore.data.objectBox.NoteOB
import org.welvitra.diary.appcore.data.objectBox.PersonOB
import org.welvitra.diary.appcore.data.objectBox.PhotoOB
import org.welvitra.diary.appcore.data.objectBox.PlaceOB
import org.welvitra.diary.appcore.data.objectBox.ProgressOB
import org.welvitra.diary.appcore.data.objectBox.ReminderOB
import org.welvitra.diary.appcore.data.objectBox.TagOB
import org.welvitra.diary.appcore.data.objectBox.TemplateOB
import org.welvitra.diary.appcore.data.objectBox.TodoOB
import org.welvitra.diary.appcore.data.objectBox.TodoSectionOB
import org.welvitra.diary.appcore.entity.ActivitiesContainer
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.entity.ActivityContainer
import org.welvitra.diary.core.entity.Archivable
import org.welvitra.diary.core.entity.CategoriesContainer
import org.welvitra.diary.appcore.entity.Category
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.EntriesContainer
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.EntryContainer
import org.welvitra.diary.appcore.entity.HabitContainer
import org.welvitra.diary.core.entity.HabitRecordContainer
import org.welvitra.diary.core.entity.HasDescription
import org.welvitra.diary.appcore.entity.HasLatLgn
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.core.entity.HasText
import org.welvitra.diary.core.entity.HasVisibility
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteContainer
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.NoteItemContainer
import org.welvitra.diary.appcore.entity.NoteItemsContainer
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.core.entity.PeopleContainer
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.core.entity.PhotosContainer
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.entity.PlaceContainer
import org.welvitra.diary.appcore.entity.PlacesContainer
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.ProgressContainer
import org.welvitra.diary.appcore.entity.ProgressesContainer
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.entity.Tag
import org.welvitra.diary.core.entity.TagsContainer
import org.welvitra.diary.appcore.entity.Template
import org.welvitra.diary.core.entity.TemplateContainer
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.TodoContainer
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.core.entity.TodoSectionContainer
import org.welvitra.diary.appcore.entity.TodosContainer
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.appcore.entity.feel.FeelFB
import org.welvitra.diary.appcore.entity.feel.FeelOB
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitFB
import org.welvitra.diary.appcore.entity.habit.HabitOB
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.habit.HabitRecordFB
import org.welvitra.diary.appcore.entity.habit.HabitRecordOB
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.appcore.entity.habit.toChars
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.todo.TodoSchedule
import org.welvitra.diary.appcore.extensionFunction.findItemById
import org.welvitra.diary.appcore.extensionFunction.formatISO
import org.welvitra.diary.appcore.extensionFunction.joinElements
import org.welvitra.diary.appcore.entity.support.fromEntity

/**
 * Holds no state of its own between calls: boxStore is read only by toOB to look up an already
 * stored row, and encryptorProvider is read only by toFB to encrypt text before it leaves the
 * device. Each call builds a fresh record from the entity passed in.
 */
class EntityMapperImpl(val boxStore: BoxStore, val encryptorProvider: EncryptorProvider) : EntityMapper {
    /**
     * Builds the ObjectBox record in three passes: a type-specific constructor, the shared base
     * fields, then one block per capability interface. The cast at the end is unchecked because of
     * type erasure, so a caller asking for the wrong T gets a ClassCastException where it first
     * uses the result rather than here.
     */
    override fun <E : Entity, T : BaseModelOB<E>> toOB(entity: E): T {
        // Branch order matters only if an entity matched more than one of these types, since when
        // takes the first match. A type with no branch, including any new entity class, falls to
        // the else and throws IllegalArgumentException carrying the entity's toString.
        val ob: BaseModelOB<*> = when (entity) {
            is Entry -> EntryOB(
                    type = entity.type.intValue,
                    text = entity.text,
                    comment = entity.comment
            )
            is Progress -> ProgressOB(
                    isEnd = entity.isEnd,
                    dateStarted = entity.dateStarted.millis,
                    dateEnded = entity.dateEnded?.millis
            )
            is Activity -> ActivityOB()
            is Place -> PlaceOB(
                    type = entity.type,
                    placeId = entity.placeId,
                    address = entity.address,
                    acquainted = entity.acquainted
            )
            is Tag -> TagOB()
            is Category -> CategoryOB()
            is Photo -> PhotoOB(
                    syncState = entity.syncState,
                    dateTaken = entity.dateTaken?.millis,
                    driveId = entity.driveId,
                    thumbnailDriveId = entity.thumbnailDriveId,
                    isSync = entity.isSync,
                    lastTimeTryUploading = entity.lastTimeTryUploading.millis,
                    fromDevice = entity.fromDevice,
                    schema = entity.schema,
                    fixedUploadFolder = entity.fixedUploadFolder,
                    onDeleting = entity.onDeleting,
                    ratio = entity.ratio?.toDouble(),
                    group = entity.group
            )
            is Reminder -> ReminderOB(
                    done = entity.done,
                    type = entity.type.intValue,
                    reminderTime = entity.reminderTime.millis,
                    targetTime = entity.targetTime.millis,
                    text = entity.text,
                    scheduledDevices = entity.scheduledDevices.joinToString("/"),
                    userAction = entity.userAction,
                    userActionTakenTime = entity.userActionTakenTime,
                    itemToOpen = entity.itemToOpen?.toString(),
                    byUser = entity.byUser,
                    slotIndex = entity.slotIndex,
                    slotDate = entity.slotDate?.stringISO
            )
            is Person -> PersonOB()
            is Template -> TemplateOB(
                    entryTitle = entity.entryTitle,
                    entryText = entity.entryText
            )
            is Todo -> TodoOB(
                    type = entity.schedule.todoType.intValue,
                    isEnd = entity.isEnd,
                    dateStart = entity.dateStart.millis,
                    dateStartString = entity.dateStart.stringISO,
                    dateEnd = (entity.dateEnd
                            ?: DateTimeDate.superBigValue()).millis,
                    dateEndString = (entity.dateEnd
                            ?: DateTimeDate.superBigValue()).stringISO,
                    todoSectionType = entity.todoSectionType.intValue,
                    intervalType = entity.schedule.sectionInterval.intervalType.intValue,
                    intervalLength = entity.schedule.sectionInterval.length,
                    sectionVisibility = entity.visibility.intValue,
                    lastCycleOrdinal = (entity.schedule as? TodoSchedule.Repeatable)?.lastCycleOrdinal,
                    repeatInterval = (entity.schedule as? TodoSchedule.Repeatable)?.repeatInterval?.typeIntValue
                            ?: -1,
                    repeatIntervalLength = (entity.schedule as? TodoSchedule.Repeatable)?.repeatInterval?.length
                            ?: 1,
                    timeOfDayFrom = entity.timeOfDayFrom?.asString(),
                    timeOfDayTo = entity.timeOfDayTo?.asString(),
                    textNote = entity.textNote,
                    todoReminders = entity.todoReminders.map { it.asString() }.joinElements("/**/")
            )
            is TodoSection -> TodoSectionOB(
                    type = entity.type.intValue,
                    state = entity.state.intValue,
                    intervalStart = entity.intervalStart.millis,
                    intervalStartString = entity.intervalStart.stringISO,
                    intervalEnd = entity.intervalEnd?.millis ?: TodoSection.INTERVAL_NO_SPECIFY_END,
                    intervalEndString = entity.intervalEnd?.stringISO,
                    dateConsumed = entity.dateConsumed?.millis ?: 0,
                    dateConsumedString = entity.dateConsumed?.formatISO(),
                    endDateCycleStartOrdinal = entity.dateCycleStartOrdinal
            )
            is Note -> NoteOB(
                    text = entity.text,
                    pinned = entity.pinned,
                    type = entity.type.intValue,
                    withCheckboxes = entity.withCheckboxes
            )
            is NoteItem -> NoteItemOB(
                    state = entity.state.intValue
            )
            is Comment -> CommentOB()
            is Habit -> HabitOB(
                    scheduleType = entity.schedule.type.ordinal,
                    daysOfTheWeek = (entity.schedule as? HabitSchedule.DaysOfTheWeek)?.weekDays?.let { it.toChars() },
                    everyNumberOfDays = (entity.schedule as? HabitSchedule.EveryNumberOfDays)?.numberOfDays,
                    perPeriodNumberOfDays = (entity.schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.numberOfDays,
                    perPeriodPeriodType = (entity.schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.periodType?.intValue,
                    perPeriodStartDateOffset = (entity.schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.startDateOffset,
                    perPeriodInterval = (entity.schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.interval,
                    afterNumberOfDaysFromTheLastDay = (entity.schedule as? HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay)?.numberOfDays,
                    dateStart = entity.dateStart.millis,
                    dateStartString = entity.dateStart.stringISO,
                    endPolicyType = entity.schedule.endPolicy.type.ordinal,
                    endPolicyNumberOfSuccess = (entity.schedule.endPolicy as? HabitEndPolicy.NumberOfSuccess)?.number,
                    endPolicyEndDate = (entity.schedule.endPolicy as? HabitEndPolicy.ByEndDate)?.endDate?.millis,
                    endPolicyEndDateString = (entity.schedule.endPolicy as? HabitEndPolicy.ByEndDate)?.endDate?.stringISO,
                    slots = entity.schedule.slots.joinToString("/**/"),
                    archived = entity.archived,
                    state = entity.state.intValue,
                    dateEnded = entity.dateEnded.millis,
                    dateEndedString = entity.dateEnded.dateMidNight.formatISO(),
                    color = entity.color
            )
            is HabitRecord -> HabitRecordOB(
                    dateConsume = entity.dateConsume.millis,
                    dateConsumeString = entity.dateConsume.stringISO,
                    slotsGoal = entity.slotsGoal,
                    slots = entity.slots.map { it.intValue.toString() }.joinElements(""),
                    outOfFixedSchedule = entity.outOfFixedSchedule,
                    isSuccess = entity.isSuccess()
            )
            is Feel -> FeelOB()
            else -> throw (IllegalArgumentException("toOB from $entity"))
        }

        // Shared base fields are copied after construction, so no branch above needs to set them.
        // Title and encryption flag are written as they stand, with no encryption on this path
        // even when encryption is true.
        ob.id = entity.id
        // Dates are stored as epoch millis, so zone and format are lost here and must be rebuilt
        // by whatever reads the record back.
        ob.dateCreated = entity.dateCreated.millis
        ob.dateLastChanged = entity.dateLastChanged.millis
        ob.title = entity.title
        // The flag is kept in the local record so the app knows which rows were meant to be
        // encrypted when they are later mapped to Firebase.
        ob.encryption = entity.encryption
        // Looks up a record already stored under the same string id and entity model and carries
        // over its longId, so a later write can target that existing row instead of a new one.
        // When nothing matches, the lookup yields null and longId becomes 0. This is a database
        // read on every call, so mapping many entities costs one query each.
        ob.longId = findItemById(boxStore, EntityModel.fromEntity(entity), entity.id)?.longId ?: 0.toLong()
        // Single-reference containers copy the id straight into the text field, null included.
        // Every cast in these blocks assumes the OB class implements the matching Has…OB
        // interface; an entity that declares a container the record lacks fails here with
        // ClassCastException.
        if (entity is EntryContainer) {
            (ob as HasEntriesOB).entries = entity.entry
        }
        // Plural containers flatten their id list with a pipe, e.g. ids a, b and c become "a|b|c"
        // and an empty list becomes an empty string. Since this block runs after the single-entry
        // one and writes the same field, an entity implementing both keeps only the joined list.
        if (entity is EntriesContainer) {
            (ob as HasEntriesOB).entries = entity.entries.joinToString("|")
        }
        // Same single-then-plural pattern as entries: the plural block that follows writes the
        // same progresses field and wins when both apply.
        if (entity is ProgressContainer) {
            (ob as HasProgressesOB).progresses = entity.progress
        }
        if (entity is ProgressesContainer) {
            (ob as HasProgressesOB).progresses = entity.progresses.joinToString("|")
        }
        // Tags and categories only have plural forms, so the field is always a pipe-joined string,
        // empty when the entity has none.
        if (entity is TagsContainer) {
            (ob as HasTagsOB).tags = entity.tags.joinToString("|")
        }
        if (entity is CategoriesContainer) {
            (ob as HasCategoriesOB).categories = entity.categories.joinToString("|")
        }
        if (entity is ActivityContainer) {
            (ob as HasActivitiesOB).activities = entity.activity
        }
        if (entity is ActivitiesContainer) {
            (ob as HasActivitiesOB).activities = entity.activities.joinToString("|")
        }
        // People are always stored as a joined list; an id that itself contains a pipe would be
        // split into two when the string is read back.
        if (entity is PeopleContainer) {
            (ob as HasPeopleOB).people = entity.people.joinToString("|")
        }
        if (entity is PhotoContainer) {
            (ob as HasPhotosOB).photos = entity.photo
        }
        if (entity is PhotosContainer) {
            (ob as HasPhotosOB).photos = entity.photos.joinToString("|")
        }
        if (entity is NoteItemContainer) {
            (ob as HasNoteItemsOB).noteItems = entity.noteItem
        }
        if (entity is NoteItemsContainer) {
            (ob as HasNoteItemsOB).noteItems = entity.noteItems.joinToString("|")
        }
        if (entity is NoteContainer) {
            (ob as HasNotesOB).notes = entity.note
        }
        if (entity is TodoSectionContainer) {
            (ob as HasTodoSectionsOB).todoSections = entity.todoSection
        }
        // Entity interface HabitRecordContainer maps to HasHabitRecordOB, singular, while the
        // Firebase side uses HasHabitRecordsFB; the names differ but both carry the habitRecords
        // field.
        if (entity is HabitRecordContainer) {
            (ob as HasHabitRecordOB).habitRecords = entity.habitRecord
        }
        if (entity is HabitContainer) {
            (ob as HasHabitsOB).habits = entity.habit
        }
        if (entity is TemplateContainer) {
            (ob as HasTemplatesOB).templates = entity.template
        }
        if (entity is TodoContainer) {
            (ob as HasTodosOB).todos = entity.todo
        }
        if (entity is TodosContainer) {
            (ob as HasTodosOB).todos = entity.todos.joinToString("|")
        }
        if (entity is PlaceContainer) {
            (ob as HasPlacesOB).places = entity.place
        }
        if (entity is PlacesContainer) {
            (ob as HasPlacesOB).places = entity.places.joinToString("|")
        }

        // The cast on the next assignment also smart-casts ob for the rest of the block, which is
        // why longitude can be set without repeating it.
        if (entity is HasLatLgn) {
            // Read into a local once so both coordinates come from the same value even if latLgn
            // is a computed property.
            val latLgn = entity.latLgn
            (ob as HasLatLgnOB<*>).latitude = latLgn.latitude
            ob.longitude = latLgn.longitude
        }
        // Swatches are stored through their toString form and stay null when the entity has none;
        // reading them back depends on that string format.
        if (entity is HasSwatches) {
            (ob as HasSwatchesOB).swatches = entity.swatches?.toString()
        }
        if (entity is HasDescription) {
            (ob as HasDescriptionOB).description = entity.description
        }
        // Any DetailItem is expected to be backed by a record that can hold a favorite flag.
        if (entity is DetailItem) {
            (ob as FavoritableOB).favorite = entity.favorite
        }
        // Visibility is stored by its intValue, not by ordinal, so reordering the enum does not
        // shift stored values.
        if (entity is HasVisibility) {
            (ob as HasVisibilityOB).visibility = entity.visibility.intValue
        }
        // Order is copied unchanged; no renumbering or gap handling happens in the mapper.
        if (entity is Orderable) {
            (ob as HasOrderOB).order = entity.order
        }
        // For entities that are HasText this runs after the constructor, so it replaces whatever
        // text the record held from construction, including text set by a when branch.
        if (entity is HasText) {
            (ob as HasTextOB).text = entity.text
        }
        // Mood becomes null when either moodAndFeels or its mood is null; the smart cast lets the
        // next line reach feels directly.
        if (entity is HasMood) {
            (ob as HasMoodOB).mood = entity.moodAndFeels?.mood?.intValue
            // Feels are pipe-joined like other id lists, and the field stays null rather than
            // empty when moodAndFeels or its feels are missing.
            ob.feels = entity.moodAndFeels?.feels?.joinToString("|")
        }
        // Archivable entities copy their archived flag here; Habit already passes archived in its
        // constructor, so for it this assigns the same value again.
        if (entity is Archivable) {
            (ob as ArchivableOB).archived = entity.archived
        }
        // The record was built as BaseModelOB<*>; the caller's T decides how it is viewed, with no
        // check performed at this point.
        return ob as T
    }

    /**
     * Mirrors toOB for the Firebase shape, with two differences: relations become maps from id to
     * true instead of joined strings, and title, text and place address are encrypted when the
     * entity's encryption flag is set and the value is not empty. No box store lookup happens, so
     * no numeric id is carried over.
     */
    override fun <E : Entity, T : BaseModelFB<E>> toFB(entity: E): T {
        // The Firebase branches match the ObjectBox ones type for type, so a type added to one
        // when also needs a branch here or it throws IllegalArgumentException.
        val fb: BaseModelFB<*> = when (entity) {
            is Entry -> EntryFB(
                    type = entity.type.intValue,
                    text = entity.text
            ).apply { entity.comment?.let { comments[it] = true } }
            is Progress -> ProgressFB(
                    isEnd = entity.isEnd,
                    dateStarted = entity.dateStarted.millis,
                    dateEnded = entity.dateEnded?.millis
            )
            is Activity -> ActivityFB()
            is Place -> PlaceFB(
                    type = entity.type,
                    placeId = entity.placeId,
                    address = if (entity.encryption && entity.address.isNotEmpty()) encryptorProvider.encryptor.encrypt(entity.address) else entity.address,
                    acquainted = entity.acquainted
            )
            is Tag -> TagFB()
            is Category -> CategoryFB()
            is Photo -> PhotoFB(
                    syncState = entity.syncState,
                    dateTaken = entity.dateTaken?.millis,
                    driveId = entity.driveId,
                    thumbnailDriveId = entity.thumbnailDriveId,
                    isSync = entity.isSync,
                    lastTimeTryUploading = entity.lastTimeTryUploading.millis,
                    fromDevice = entity.fromDevice,
                    schema = entity.schema,
                    fixedUploadFolder = entity.fixedUploadFolder,
                    onDeleting = entity.onDeleting,
                    ratio = entity.ratio?.toDouble(),
                    group = entity.group
            )
            is Reminder -> ReminderFB(
                    done = entity.done,
                    type = entity.type.intValue,
                    reminderTime = entity.reminderTime.millis,
                    targetTime = entity.targetTime.millis,
                    text = entity.text,
                    scheduledDevices = entity.scheduledDevices.joinToString("/"),
                    userAction = entity.userAction,
                    userActionTakenTime = entity.userActionTakenTime,
                    itemToOpen = entity.itemToOpen?.toString(),
                    byUser = entity.byUser,
                    slotIndex = entity.slotIndex,
                    slotDate = entity.slotDate?.stringISO
            )
            is Person -> PersonFB()
            is Template -> TemplateFB(
                    entryTitle = entity.entryTitle,
                    entryText = entity.entryText
            )
            is Todo -> TodoFB(
                    type = entity.schedule.todoType.intValue,
                    isEnd = entity.isEnd,
                    dateStart = entity.dateStart.millis,
                    dateStartString = entity.dateStart.stringISO,
                    dateEnd = (entity.dateEnd
                            ?: DateTimeDate.superBigValue()).millis,
                    dateEndString = (entity.dateEnd
                            ?: DateTimeDate.superBigValue()).stringISO,
                    todoSectionType = entity.todoSectionType.intValue,
                    intervalType = entity.schedule.sectionInterval.intervalType.intValue,
                    intervalLength = entity.schedule.sectionInterval.length,
                    sectionVisibility = entity.visibility.intValue,
                    lastCycleOrdinal = (entity.schedule as? TodoSchedule.Repeatable)?.lastCycleOrdinal,
                    repeatInterval = (entity.schedule as? TodoSchedule.Repeatable)?.repeatInterval?.typeIntValue,
                    repeatIntervalLength = (entity.schedule as? TodoSchedule.Repeatable)?.repeatInterval?.length,
                    timeOfDayFrom = entity.timeOfDayFrom?.asString(),
                    timeOfDayTo = entity.timeOfDayTo?.asString(),
                    textNote = entity.textNote,
                    todoReminders = entity.todoReminders.map { it.asString() }.joinElements("/**/")
            )
            is TodoSection -> TodoSectionFB(
                    type = entity.type.intValue,
                    state = entity.state.intValue,
                    intervalStart = entity.intervalStart.millis,
                    intervalStartString = entity.intervalStart.stringISO,
                    intervalEnd = entity.intervalEnd?.millis ?: TodoSection.INTERVAL_NO_SPECIFY_END,
                    intervalEndString = entity.intervalEnd?.stringISO,
                    dateConsumed = entity.dateConsumed?.millis ?: 0,
                    dateConsumedString = entity.dateConsumed?.formatISO(),
                    endDateCycleStartOrdinal = entity.dateCycleStartOrdinal
            )
            is Note -> NoteFB(
                    text = entity.text,
                    pinned = entity.pinned,
                    type = entity.type.intValue,
                    withCheckboxes = entity.withCheckboxes
            )
            is NoteItem -> NoteItemFB(
                    state = entity.state.intValue
            )
            is Comment -> CommentFB()
            is Habit -> HabitFB(
                    scheduleType = entity.schedule.type.ordinal,
                    daysOfTheWeek = (entity.schedule as? HabitSchedule.DaysOfTheWeek)?.weekDays?.let { it.toChars() },
                    everyNumberOfDays = (entity.schedule as? HabitSchedule.EveryNumberOfDays)?.numberOfDays,
                    perPeriodNumberOfDays = (entity.schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.numberOfDays,
                    perPeriodPeriodType = (entity.schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.periodType?.intValue,
                    perPeriodStartDateOffset = (entity.schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.startDateOffset,
                    perPeriodInterval = (entity.schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.interval,
                    afterNumberOfDaysFromTheLastDay = (entity.schedule as? HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay)?.numberOfDays,
                    dateStart = entity.dateStart.millis,
                    dateStartString = entity.dateStart.stringISO,
                    endPolicyType = entity.schedule.endPolicy.type.ordinal,
                    endPolicyNumberOfSuccess = (entity.schedule.endPolicy as? HabitEndPolicy.NumberOfSuccess)?.number,
                    endPolicyEndDate = (entity.schedule.endPolicy as? HabitEndPolicy.ByEndDate)?.endDate?.millis,
                    endPolicyEndDateString = (entity.schedule.endPolicy as? HabitEndPolicy.ByEndDate)?.endDate?.stringISO,
                    slots = entity.schedule.slots.joinToString("/**/"),
                    archived = entity.archived,
                    state = entity.state.intValue,
                    dateEnded = entity.dateEnded.millis,
                    dateEndedString = entity.dateEnded.dateMidNight.formatISO(),
                    color = entity.color
            )
            is HabitRecord -> HabitRecordFB(
                    dateConsume = entity.dateConsume.millis,
                    dateConsumeString = entity.dateConsume.stringISO,
                    slotsGoal = entity.slotsGoal,
                    slots = entity.slots.map { it.intValue.toString() }.joinElements(""),
                    outOfFixedSchedule = entity.outOfFixedSchedule,
                    isSuccess = entity.isSuccess()
            )
            is Feel -> FeelFB()
            else -> throw (IllegalArgumentException("toFB from $entity"))
        }

        // Shared fields are filled after construction as in toOB, but title is the first value
        // that may be encrypted.
        fb.id = entity.id
        fb.dateCreated = entity.dateCreated.millis
        fb.dateLastChanged = entity.dateLastChanged.millis
        // Encrypts only when the flag is on and the title is not empty, so an empty title is
        // stored as an empty string even for encrypted entities. For example, encryption true with
        // title "x" stores the encryptor's output, while encryption true with title "" stores "".
        fb.title = if (entity.encryption && entity.title.isNotEmpty()) encryptorProvider.encryptor.encrypt(entity.title) else entity.title
        // The flag travels with the record so a reader knows title, text and address must be
        // decrypted.
        fb.encryption = entity.encryption

        // Relations become map keys with the value true, so a null single reference adds nothing
        // and the map stays as constructed. Every cast in this list assumes the FB class
        // implements the matching Has…FB interface.
        if (entity is EntryContainer) {
            entity.entry?.let { (fb as HasEntriesFB).entries[it] = true }
        }
        // Each id becomes its own key; duplicate ids collapse to one key, so ids a, a and b give
        // two keys. Unlike toOB, both the single and plural blocks add to the same map, so an
        // entity implementing both keeps the union of their ids.
        if (entity is EntriesContainer) {
            entity.entries.forEach { (fb as HasEntriesFB).entries[it] = true }
        }
        // Progress uses the same add-to-map pattern; a null single progress adds no key.
        if (entity is ProgressContainer) {
            entity.progress?.let { (fb as HasProgressesFB).progresses[it] = true }
        }
        if (entity is ProgressesContainer) {
            entity.progresses.forEach { (fb as HasProgressesFB).progresses[it] = true }
        }
        // Tags and categories always go through the plural form; an empty list leaves the map
        // untouched.
        if (entity is TagsContainer) {
            entity.tags.forEach { (fb as HasTagsFB).tags[it] = true }
        }
        if (entity is CategoriesContainer) {
            entity.categories.forEach { (fb as HasCategoriesFB).categories[it] = true }
        }
        if (entity is ActivityContainer) {
            entity.activity?.let { (fb as HasActivitiesFB).activities[it] = true }
        }
        if (entity is ActivitiesContainer) {
            entity.activities.forEach { (fb as HasActivitiesFB).activities[it] = true }
        }
        // People exist only as a list here, so each person id is set to true in the people map.
        if (entity is PeopleContainer) {
            entity.people.forEach { (fb as HasPeopleFB).people[it] = true }
        }
        if (entity is PhotoContainer) {
            entity.photo?.let { (fb as HasPhotosFB).photos[it] = true }
        }
        if (entity is PhotosContainer) {
            entity.photos.forEach { (fb as HasPhotosFB).photos[it] = true }
        }
        if (entity is NoteItemContainer) {
            entity.noteItem?.let { (fb as HasNoteItemsFB).noteItems[it] = true }
        }
        if (entity is NoteItemsContainer) {
            entity.noteItems.forEach { (fb as HasNoteItemsFB).noteItems[it] = true }
        }
        if (entity is NoteContainer) {
            entity.note?.let { (fb as HasNotesFB).notes[it] = true }
        }
        if (entity is TodoSectionContainer) {
            entity.todoSection?.let { (fb as HasTodoSectionsFB).todoSections[it] = true }
        }
        // The entity interface is HabitRecordContainer, but the record interface cast here is
        // HasHabitRecordsFB, unlike the ObjectBox side.
        if (entity is HabitRecordContainer) {
            entity.habitRecord?.let { (fb as HasHabitRecordsFB).habitRecords[it] = true }
        }
        if (entity is HabitContainer) {
            entity.habit?.let { (fb as HasHabitsFB).habits[it] = true }
        }
        if (entity is TemplateContainer) {
            entity.template?.let { (fb as HasTemplatesFB).templates[it] = true }
        }
        if (entity is TodoContainer) {
            entity.todo?.let { (fb as HasTodosFB).todos[it] = true }
        }
        if (entity is TodosContainer) {
            entity.todos.forEach { (fb as HasTodosFB).todos[it] = true }
        }
        if (entity is PlaceContainer) {
            entity.place?.let { (fb as HasPlacesFB).places[it] = true }
        }
        if (entity is PlacesContainer) {
            entity.places.forEach { (fb as HasPlacesFB).places[it] = true }
        }

        // The cast inside the block smart-casts fb, so the next line sets longitude without
        // another cast; coordinates are copied unencrypted even when encryption is on.
        if (entity is HasLatLgn) {
            // A single read keeps latitude and longitude from the same value.
            val latLgn = entity.latLgn
            (fb as HasLatLgnFB<*>).latitude = latLgn.latitude
            fb.longitude = latLgn.longitude
        }
        // Swatches go through their toString form, matching the ObjectBox path.
        if (entity is HasSwatches) {
            (fb as HasSwatchesFB).swatches = entity.swatches?.toString()
        }
        // Descriptions are copied as plain strings; only title, text and place address pass
        // through the encryptor in this method.
        if (entity is HasDescription) {
            (fb as HasDescriptionFB).description = entity.description
        }
        // DetailItem entities need an FB class that implements FavoritableFB.
        if (entity is DetailItem) {
            (fb as FavoritableFB).favorite = entity.favorite
        }
        // Stored by intValue, as on the ObjectBox side.
        if (entity is HasVisibility) {
            (fb as HasVisibilityFB).visibility = entity.visibility.intValue
        }
        // Order is copied as is, with no encryption or renumbering.
        if (entity is Orderable) {
            (fb as HasOrderFB).order = entity.order
        }
        // Runs after the constructor, so for HasText entities this encrypted value replaces any
        // plain text a when branch already set, which is what keeps plain text from staying in the
        // record. Empty text is left unencrypted, matching the rule applied to the title.
        if (entity is HasText) {
            (fb as HasTextFB).text = if (entity.encryption && entity.text.isNotEmpty()) encryptorProvider.encryptor.encrypt(entity.text) else entity.text
        }
        // Mood stays null when moodAndFeels or its mood is null; the smart cast lets the next line
        // reach the feels map.
        if (entity is HasMood) {
            (fb as HasMoodFB).mood = entity.moodAndFeels?.mood?.intValue
            // Each feel becomes a key mapped to true; a null moodAndFeels or feels list adds
            // nothing.
            entity.moodAndFeels?.feels?.forEach { fb.feels[it] = true }
        }
        // Archived is assigned again for Habit, which already passed it to its constructor; other
        // Archivable entities only get it here.
        if (entity is Archivable) {
            (fb as ArchivableFB).archived = entity.archived
        }
        // Unchecked cast as in toOB; a caller expecting the wrong FB class fails where it uses the
        // result.
        return fb as T
    }

}

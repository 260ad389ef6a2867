/*
 * Converts domain entities into their Firebase-side models for sync, and hands conversion to local
 * ObjectBox models over to EntityToOB. toFB first picks a type-specific FB object by matching the
 * entity's concrete class and copies that type's own fields. It then writes the common base
 * fields: id, creation and change times, title and encryption flag. Last, it checks each container
 * and capability interface the entity implements and fills the matching relation maps and detail
 * fields on the same FB object. Title, text and place address pass through the shared encryptor
 * only when the entity's encryption flag is on and the value is non-empty.
 */
package app.ixbetro.ixbetro.data

import io.objectbox.BoxStore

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
import org.welvitra.diary.appcore.entity.ActivitiesContainer
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.core.entity.Archivable
import org.welvitra.diary.core.entity.CategoriesContainer
import org.welvitra.diary.appcore.entity.Category
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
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
import org.welvitra.diary.appcore.entity.Progress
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
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.appcore.entity.feel.FeelFB
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitFB
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.habit.HabitRecordFB
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.appcore.entity.habit.toChars
import org.welvitra.diary.appcore.entity.todo.TodoSchedule
import org.welvitra.diary.core.formatISO
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EncryptorProvider
import org.welvitra.diary.core.data.firebase.ActivityFB
import org.welvitra.diary.core.data.sync.EntityMapper
import org.welvitra.diary.core.entity.ArchivableFB
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.BaseModelOB
import org.welvitra.diary.core.entity.FavoritableFB
import org.welvitra.diary.core.entity.HasActivitiesFB
import org.welvitra.diary.core.entity.HasCategoriesFB
import org.welvitra.diary.core.entity.HasDescriptionFB
import org.welvitra.diary.core.entity.HasEntriesFB
import org.welvitra.diary.core.entity.HasHabitRecordsFB
import org.welvitra.diary.core.entity.HasHabitsFB
import org.welvitra.diary.core.entity.HasLatLgnFB
import org.welvitra.diary.core.entity.HasMoodFB
import org.welvitra.diary.core.entity.HasNoteItemsFB
import org.welvitra.diary.core.entity.HasNotesFB
import org.welvitra.diary.core.entity.HasOrderFB
import org.welvitra.diary.core.entity.HasPeopleFB
import org.welvitra.diary.core.entity.HasPhotosFB
import org.welvitra.diary.core.entity.HasPlacesFB
import org.welvitra.diary.core.entity.HasProgressesFB
import org.welvitra.diary.core.entity.HasSwatchesFB
import org.welvitra.diary.core.entity.HasTagsFB
import org.welvitra.diary.core.entity.HasTemplatesFB
import org.welvitra.diary.core.entity.HasTextFB
import org.welvitra.diary.core.entity.HasTodoSectionsFB
import org.welvitra.diary.core.entity.HasTodosFB
import org.welvitra.diary.core.entity.HasVisibilityFB
import org.welvitra.diary.core.extensionFunction.joinElements
import entity.support.habit.HabitEndPolicy

/**
 * Holds the ObjectBox store, used only by the toOB direction, and the encryptor provider, used
 * only by toFB for encrypted string fields.
 */
class EntityMapperImpl(val boxStore: BoxStore, val encryptorProvider: EncryptorProvider) :
        EntityMapper {

    /**
     * The result of the when is cast unchecked to T, so the caller must ask for the FB type that
     * matches the entity's class; a mismatch fails as a ClassCastException at the caller. An
     * entity class with no branch throws IllegalArgumentException. The later casts to the Has*FB
     * interfaces assume the FB class implements the interface paired with each interface the
     * entity implements; otherwise they throw ClassCastException partway through, after some
     * fields are already set.
     */
    override fun <E : Entity, T : BaseModelFB<E>> toFB(entity: E): T {
        val fb = when (entity) {
            is Entry -> {
                // An Entry's optional comment becomes the only key in the comments map. A null
                // comment leaves the map as the constructor built it.
                EntryFB(type = entity.type.intValue, text = entity.text).apply { entity.comment?.let { comments[it] = true } }
            }
            is Progress -> ProgressFB(end = entity.isEnd, dateStarted = entity.dateStarted.millis, dateEnded = entity.dateEnded?.millis)
            is Activity -> ActivityFB()
            is Place -> PlaceFB(type = entity.type, placeId = entity.placeId, address = if (entity.encryption && entity.address.isNotEmpty())
                encryptorProvider.encryptor.encrypt(entity.address, entity.encryption, entity) else entity.address, acquainted = entity.acquainted)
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
                    syncFolder = entity.fixedUploadFolder,
                    isOnDeleting = entity.onDeleting,
                    ratio = entity.ratio?.toDouble(),
                    group = entity.group
            )
            is Reminder -> ReminderFB(
                    done = entity.done,
                    type = entity.type.intValue,
                    reminderTime = entity.reminderTime.millis,
                    targetTime = entity.targetTime.millis,
                    text = entity.text,
                    scheduledIn = entity.scheduledDevices.joinToString("/"),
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
            is Todo -> {
                TodoFB(
                        todoType = entity.schedule.todoType.intValue,
                        isEnd = entity.isEnd,
                        dateStart = entity.dateStart.withTzMillis,
                        dateStartString = entity.dateStart.stringISO,
                        dateEnd = (entity.dateEnd ?: DateTimeDate.superBigValue()).withTzMillis,
                        dateEndString = entity.dateEnd?.stringISO ?: DateTimeDate.superBigValue().stringISO,
                        sectionIntervalType = entity.todoSectionType.intValue,
                        sectionIntervalIntervalType = entity.schedule.sectionInterval.intervalType.intValue,
                        sectionIntervalLength = entity.schedule.sectionInterval.length,
                        visibility = entity.visibility.intValue,
                        lastCycleOrdinal = if (entity.schedule is TodoSchedule.Repeatable) (entity.schedule as TodoSchedule.Repeatable).lastCycleOrdinal else null,
                        frequencyType = (entity.schedule as? TodoSchedule.Repeatable)?.repeatInterval?.typeIntValue,
                        frequencyLength = (entity.schedule as? TodoSchedule.Repeatable)?.repeatInterval?.length,
                        timeOfDayFrom = entity.timeOfDayFrom?.asString(),
                        timeOfDayTo = entity.timeOfDayTo?.asString(),
                        note = entity.textNote,
                        reminders = entity.todoReminders.map { it.asString() }.joinElements("/**/")
                )
            }
            is TodoSection -> {
                TodoSectionFB(
                        type = entity.type.intValue,
                        state = entity.state.intValue,
                        dateStart = entity.intervalStart.withTzMillis,
                        dateStartString = entity.intervalStart.stringISO,
                        dateEnd = entity.intervalEnd?.withTzMillis ?: 9000000000000L,
                        dateEndString = entity.intervalEnd?.stringISO,
                        dateConsumed = entity.dateConsumed?.millis ?: 0L,
                        dateConsumedString = entity.dateConsumed?.formatISO(),
                        dateCycleStartOrdinal = entity.dateCycleStartOrdinal
                )
            }
            is Note -> NoteFB(text = entity.text, pinned = entity.pinned, type = entity.type.intValue, withCheckboxes = entity.withCheckboxes)
            is NoteItem -> NoteItemFB(state = entity.state.intValue, snoozeUntil = entity.snoozeUntil?.withTzMillis)
            is Comment -> CommentFB()
            is Habit -> {
                // The schedule type and the end policy type are stored by enum ordinal, so
                // reordering those enums changes how stored records read back. Each
                // schedule-specific field is filled only when the schedule is that subtype. For
                // example, a DaysOfTheWeek schedule sets numberOfDaysInWeek from
                // weekDays.toChars() and leaves everyNumberOfDays, the NumberOfDaysPerPeriod
                // fields and afterTheLastDay null. The end date fields are set only for a
                // ByEndDate policy, and endPolicyNumberSuccess only for NumberOfSuccess.
                // dateEndedString is formatted from the midnight of dateEnded, not from the full
                // date-time.
                HabitFB(scheduleType = entity.schedule.type.ordinal,
                        numberOfDaysInWeek = (entity.schedule as? HabitSchedule.DaysOfTheWeek)?.weekDays?.toChars(),
                        everyNumberOfDays = (entity.schedule as? HabitSchedule.EveryNumberOfDays)?.numberOfDays,
                        numberOfDaysPerPeriod = (entity.schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.numberOfDays,
                        periodTypeForNumberOfDayPerPeriod = (entity.schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.periodType?.intValue,
                        startDateOffsetForNumberOfDayPerPeriod = (entity.schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.startDateOffset,
                        intervalForNumberOfDayPerPeriod = (entity.schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.interval,
                        afterTheLastDay = (entity.schedule as? HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay)?.numberOfDays,
                        dateStart = entity.dateStart.withTzMillis,
                        dateStartString = entity.dateStart.stringISO,
                        endPolicyType = entity.schedule.endPolicy.type.ordinal,
                        endPolicyNumberSuccess = (entity.schedule.endPolicy as? HabitEndPolicy.NumberOfSuccess)?.number,
                        endPolicyEndDate = (entity.schedule.endPolicy as? HabitEndPolicy.ByEndDate)?.endDate?.withTzMillis,
                        endPolicyEndDateString = (entity.schedule.endPolicy as? HabitEndPolicy.ByEndDate)?.endDate?.stringISO,
                        slotsSchedule = entity.schedule.slots.joinToString("/**/"),
                        archived = entity.archived,
                        state = entity.state.intValue,
                        dateEnded = entity.dateEnded.withTzMillis,
                        dateEndedString = entity.dateEnded.dateMidNight.formatISO(),
                        color = entity.color.hexValue,
                        pauseStart = entity.pauseRange?.from?.withTzMillis,
                        pauseStartString = entity.pauseRange?.from?.stringISO,
                        pauseEnd = entity.pauseRange?.to?.withTzMillis,
                        pauseEndString = entity.pauseRange?.to?.stringISO
                )
            }
            is HabitRecord -> {
                // Each slot is written as the decimal string of its intValue, and the strings are
                // joined with an empty separator. slotsGoal and outOfFixedSchedule are copied as
                // they are.
                HabitRecordFB(
                        dateConsume = entity.dateConsume.withTzMillis,
                        dateConsumeString = entity.dateConsume.stringISO,
                        slotsGoal = entity.slotsGoal,
                        slots = entity.slots.map { it.intValue.toString() }.joinElements(""),
                        outOfFixedSchedule = entity.outOfFixedSchedule
                )
            }
            is Feel -> FeelFB()
            else -> throw IllegalArgumentException("toFB from $entity")
        } as T
        // Every branch reaches these base assignments, which overwrite whatever the FB constructor
        // set for id, dates, title and encryption.
        fb.id = entity.id
        fb.dateCreated = entity.dateCreated.millis
        fb.dateLastChanged = entity.dateLastChanged.millis
        // The title is encrypted only when encryption is on and the title is non-empty, so an
        // empty title stays empty and encrypt is never called with it. The entity itself is passed
        // to the encryptor along with the flag.
        fb.title = if (entity.encryption && entity.title.isNotEmpty()) encryptorProvider.encryptor.encrypt(entity.title, entity.encryption, entity)
            else entity.title
        fb.encryption = entity.encryption

        //rels
        if (entity is EntryContainer) entity.entry?.let { (fb as HasEntriesFB<*>).entries[it] = true }
        // Relations are stored as maps from the related key to true. Multi-valued containers add
        // one key per element, so duplicates collapse into one key. Single-valued containers, such
        // as entry, photo, noteItem and habit, add at most one key and skip null.
        if (entity is ProgressesContainer) entity.progresses.forEach { (fb as HasProgressesFB<*>).progresses[it] = true }
        if (entity is TagsContainer) entity.tags.forEach { (fb as HasTagsFB<*>).tags[it] = true }
        if (entity is CategoriesContainer) entity.categories.forEach { (fb as HasCategoriesFB<*>).categories[it] = true }
        if (entity is ActivitiesContainer) entity.activities.forEach { (fb as HasActivitiesFB<*>).activities[it] = true }
        if (entity is PeopleContainer) entity.people.forEach { (fb as HasPeopleFB<*>).people[it] = true }
        // PhotoContainer and PhotosContainer both write into the same photos map. An entity
        // implementing both ends up with the single photo plus the list.
        if (entity is PhotoContainer) entity.photo?.let { (fb as HasPhotosFB<*>).photos[it] = true }
        if (entity is PhotosContainer) entity.photos.forEach { (fb as HasPhotosFB<*>).photos[it] = true }
        if (entity is NoteItemContainer) entity.noteItem?.let { (fb as HasNoteItemsFB<*>).noteItems[it] = true }
        if (entity is NoteItemsContainer) entity.noteItems.forEach { (fb as HasNoteItemsFB<*>).noteItems[it] = true }
        if (entity is NoteContainer) entity.note?.let { (fb as HasNotesFB<*>).notes[it] = true }
        if (entity is TodoSectionContainer) entity.todoSection?.let { (fb as HasTodoSectionsFB<*>).todoSections[it] = true }
        if (entity is HabitRecordContainer) entity.habitRecord?.let { (fb as HasHabitRecordsFB<*>).habitRecords[it] = true }
        if (entity is HabitContainer) entity.habit?.let { (fb as HasHabitsFB<*>).habits[it] = true }
        if (entity is TemplateContainer) entity.template?.let { (fb as HasTemplatesFB<*>).templates[it] = true }
        if (entity is TodoContainer) entity.todo?.let { (fb as HasTodosFB<*>).todos[it] = true }
        if (entity is PlaceContainer) entity.place?.let { (fb as HasPlacesFB<*>).places[it] = true }

        //detail fields
        (entity as? HasLatLgn)?.let {
            (fb as HasLatLgnFB<*>).latitude = it.latLgn.latitude
            (fb as HasLatLgnFB<*>).longitude = it.latLgn.longitude
        }
        (entity as? HasSwatches)?.let {
            (fb as HasSwatchesFB<*>).swatches = it.swatches?.toString()
        }

        (entity as? HasDescription)?.let { (fb as HasDescriptionFB<*>).description = it.description }
        (entity as? DetailItem)?.let { (fb as FavoritableFB<*>).favorite = it.favorite }
        (entity as? HasVisibility)?.let { (fb as HasVisibilityFB<*>).visibility = it.visibility.intValue }
        (entity as? Orderable)?.let { (fb as HasOrderFB<*>).order = it.order }
        (entity as? HasText)?.let {
            (fb as HasTextFB<*>).text = if (entity.encryption) {
                // With encryption on, empty text is kept as it is and not passed to the encryptor.
                // With encryption off, the text is copied unchanged.
                if (it.text.isNotEmpty()) encryptorProvider.encryptor.encrypt(it.text, entity.encryption, entity) else it.text
            } else it.text
        }
        (entity as? HasMood)?.let { entityHasMood ->
            (fb as HasMoodFB<*>).mood = entityHasMood.moodAndFeels?.mood?.intValue
            // Each feel becomes a key mapped to true. When moodAndFeels is null, mood is set to
            // null and no feels are added.
            entityHasMood.moodAndFeels?.feels?.forEach { (fb as HasMoodFB<*>).feels[it] = true }
        }
        (entity as? Archivable)?.let { (fb as ArchivableFB<*>).archived = it.archived }
        // The same FB instance built by the when is returned after all the interface-driven fields
        // are applied.
        return fb
    }


    /**
     * Delegates entirely to EntityToOB with the held BoxStore. Unlike toFB, no encryption step
     * runs here.
     */
    override fun <E : Entity, T : BaseModelOB<E>> toOB(entity: E): T{
        return EntityToOB.toOB(entity, boxStore)
    }

}

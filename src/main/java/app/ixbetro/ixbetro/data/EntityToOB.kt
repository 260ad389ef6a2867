/*
 * Turns a domain entity into the ObjectBox record used to store it. `toOB` works in three phases.
 * First it picks the record class from the entity's runtime type and fills the fields specific to
 * that type through its constructor. Then it copies the shared base fields and looks up the stored
 * `longId` in the given `BoxStore`. Last, it fills further fields for each capability interface
 * the entity implements, with lists flattened into delimited strings. Every phase writes to the
 * same `ob` instance, so a later step overwrites what an earlier one set.
 */
package app.ixbetro.ixbetro.data

import org.welvitra.diary.appcore.data.objectBox.EntryOB
import org.welvitra.diary.appcore.data.objectBox.ProgressOB
import app.ixbetro.ixbetro.data.objectBox.findItemById
import io.objectbox.BoxStore
import org.welvitra.diary.appcore.data.objectBox.ActivityOB
import org.welvitra.diary.appcore.data.objectBox.CategoryOB
import org.welvitra.diary.appcore.data.objectBox.CommentOB
import org.welvitra.diary.appcore.data.objectBox.NoteItemOB
import org.welvitra.diary.appcore.data.objectBox.NoteOB
import org.welvitra.diary.appcore.data.objectBox.PersonOB
import org.welvitra.diary.appcore.data.objectBox.PhotoOB
import org.welvitra.diary.appcore.data.objectBox.PlaceOB
import org.welvitra.diary.appcore.data.objectBox.ReminderOB
import app.ixbetro.data.objectBox.TagOB
import org.welvitra.diary.appcore.data.objectBox.TemplateOB
import org.welvitra.diary.appcore.data.objectBox.TodoOB
import org.welvitra.diary.appcore.data.objectBox.TodoSectionOB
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
import org.welvitra.diary.appcore.entity.feel.FeelOB
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitOB
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.habit.HabitRecordOB
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.appcore.entity.habit.toChars
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.fromEntity
import org.welvitra.diary.appcore.entity.todo.TodoSchedule
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.entity.ArchivableOB
import org.welvitra.diary.core.entity.BaseModelOB
import org.welvitra.diary.core.entity.FavoritableOB
import org.welvitra.diary.core.entity.HasActivitiesOB
import org.welvitra.diary.core.entity.HasCategoriesOB
import org.welvitra.diary.core.entity.HasDescriptionOB
import org.welvitra.diary.core.entity.HasEntriesOB
import org.welvitra.diary.core.entity.HasLatLgnOB
import org.welvitra.diary.core.entity.HasMoodOB
import org.welvitra.diary.core.entity.HasNotesOB
import org.welvitra.diary.core.entity.HasOrderOB
import org.welvitra.diary.core.entity.HasPeopleOB
import org.welvitra.diary.core.entity.HasPhotosOB
import org.welvitra.diary.core.entity.HasProgressesOB
import org.welvitra.diary.core.entity.HasSingleHabitOB
import org.welvitra.diary.core.entity.HasSingleHabitRecordOB
import org.welvitra.diary.core.entity.HasSingleNoteItemOB
import org.welvitra.diary.core.entity.HasSinglePlaceOB
import org.welvitra.diary.core.entity.HasSingleTemplateOB
import org.welvitra.diary.core.entity.HasSingleTodoOB
import org.welvitra.diary.core.entity.HasSingleTodoSectionOB
import org.welvitra.diary.core.entity.HasSwatchesOB
import org.welvitra.diary.core.entity.HasTagsOB
import org.welvitra.diary.core.entity.HasTextOB
import org.welvitra.diary.core.entity.HasVisibilityOB
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.formatISO
import entity.support.habit.HabitEndPolicy

object EntityToOB {
    /**
     * The caller picks `T`, and the `as T` cast below is unchecked because of type erasure. If `T`
     * does not match the record class chosen for the entity, nothing fails here; a
     * `ClassCastException` appears at the caller when the result is used as `T`. The `boxStore` is
     * read once per call to resolve `longId`. Entity types not listed in the `when` raise
     * `IllegalArgumentException`, with the entity's `toString` in the message.
     */
    fun <E: Entity, T: BaseModelOB<E>> toOB(entity: E, boxStore: BoxStore): T {
        val ob = when (entity) {
            is Entry -> EntryOB(
                0, null, 0, 0,
                false, null, false, null,
                entity.type.intValue, entity.text, 0.0, 0.0,
                comment = entity.comment)
            is Progress -> ProgressOB(
                0, null, 0, 0,
                false, null, false, null,
                false, null, null, entity.isEnd, entity.dateStarted.millis, entity.dateEnded?.millis)
            is Activity -> ActivityOB()
            is Place -> PlaceOB(
                0, null, 0, 0,
                false, null, false, null,
                false, 0.0, 0.0, entity.type, entity.placeId, entity.address, entity.acquainted)
            is Tag -> TagOB()
            is Category -> CategoryOB()
            is Photo -> PhotoOB(
                0, null, 0, 0,
                false, null, false, null,
                null, 0.0, entity.syncState, entity.dateTaken?.millis,
                entity.driveId, entity.thumbnailDriveId, entity.isSync, entity.lastTimeTryUploading.millis,
                entity.fromDevice, entity.schema, entity.fixedUploadFolder, entity.onDeleting, entity.ratio?.toDouble(),
                entity.group
            )
            is Reminder -> ReminderOB(0, null, 0, 0,
                false, null, false, null,
                entity.done, entity.type.intValue, entity.reminderTime.millis,
                entity.targetTime.millis, entity.text, scheduledDevices = entity.scheduledDevices.joinToString("/"), entity.userAction, entity.userActionTakenTime,
                entity.itemToOpen?.toString(),
                entity.byUser,
                entity.slotIndex,
                entity.slotDate?.stringISO
            )
            is Person -> PersonOB()
            is Template -> TemplateOB(
                0, null, 0, 0,
                false, null, false, null,
                null, null, null, null,
                null,
                null,
                entity.entryTitle,
                entity.entryText
            )
            is Todo -> TodoOB(
                    0, null, 0, 0,
                    false, null, false, null,
                    entity.schedule.todoType.intValue, entity.isEnd,
                    entity.dateStart.millis, entity.dateStart.stringISO, (entity.dateEnd ?: DateTimeDate.superBigValue()).withTzMillis, entity.dateEnd?.stringISO ?: DateTimeDate.superBigValue().stringISO, entity.todoSectionType.intValue,
                    (entity.schedule as? TodoSchedule.Repeatable)?.lastCycleOrdinal, entity.schedule.sectionInterval.intervalType.intValue, entity.schedule.sectionInterval.length,
                    (entity.schedule as? TodoSchedule.Repeatable)?.repeatInterval?.typeIntValue ?: -1, (entity.schedule as? TodoSchedule.Repeatable)?.repeatInterval?.length ?: 1,
                    entity.visibility.intValue,
                    null,
                    timeOfDayFrom = entity.timeOfDayFrom?.asString(),
                    timeOfDayTo = entity.timeOfDayTo?.asString(),
                    textNote = entity.textNote,
                    entity.todoReminders.map { it.asString() }.joinElements("/**/")
            )
            is TodoSection -> TodoSectionOB(
                0, null, 0, 0,
                false, null, false, null,
                null, entity.type.intValue, entity.state.intValue, entity.intervalStart.withTzMillis, entity.intervalStart.stringISO,
                entity.intervalEnd?.withTzMillis ?: 9000000000000L,
                entity.intervalEnd?.stringISO, entity.dateConsumed?.millis ?: 0,
                entity.dateConsumed?.let { it.formatISO() },
                entity.dateCycleStartOrdinal
            )
            is Note -> NoteOB(
                0, null, 0, 0,
                false, null, false, null,
                entity.type.intValue, entity.text, entity.pinned, checked = false,
                entity.withCheckboxes, itemsChecked = 0, null, null
            )
            is NoteItem -> NoteItemOB(
                0, null, 0, 0,
                false, null, false, null,
                0.0, itemOrder = null, entity.state.intValue,
                entity.snoozeUntil?.withTzMillis
            )
            is Comment -> CommentOB()
            is Habit -> HabitOB(
                0, null, 0, 0,
                false, null, false, null,
                null, null, null, null,
                null, null, scheduleOrder = 0.0, entity.schedule.type.ordinal, (entity.schedule as? HabitSchedule.DaysOfTheWeek)?.weekDays?.toChars(),
                everyNumberOfDaysNumberOfDays = (entity.schedule as? HabitSchedule.EveryNumberOfDays)?.numberOfDays,
                numberOfDaysPerPeriodNumberOfDays = (entity.schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.numberOfDays,
                numberOfDaysPerPeriodPeriodType = (entity.schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.periodType?.intValue,
                numberOfDaysPerPeriodStartOffset = (entity.schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.startDateOffset,
                numberOfDaysPerPeriodInterval = (entity.schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.interval,
                atLeastAfterNumberOfDaysFromTheLastDayNumberOfDays = (entity.schedule as? HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay)?.numberOfDays,
                startDate = entity.dateStart.withTzMillis, startDateStringISO = entity.dateStart.stringISO,
                endPolicyType = entity.schedule.endPolicy.type.ordinal,
                endPolicyByNumberOfSuccess = (entity.schedule.endPolicy as? HabitEndPolicy.NumberOfSuccess)?.number,
                endPolicyByEndDate = (entity.schedule.endPolicy as? HabitEndPolicy.ByEndDate)?.endDate?.withTzMillis,
                endPolicyByEndDateStringISO = (entity.schedule.endPolicy as? HabitEndPolicy.ByEndDate)?.endDate?.stringISO,
                pauseIntervals = entity.schedule.slots.joinToString("/**/"),
                archived = entity.archived,
                state = entity.state.intValue,
                dateEnded = entity.dateEnded.withTzMillis,
                dateEndedString = entity.dateEnded.dateMidNight.formatISO(),
                colorValue = entity.color.hexValue,
                pauseRangeFromMillis = entity.pauseRange?.from?.withTzMillis,
                pauseRangeFromStringISO = entity.pauseRange?.from?.stringISO,
                pauseRangeToMillis = entity.pauseRange?.to?.withTzMillis,
                pauseRangeToStringISO = entity.pauseRange?.to?.stringISO
            )
            is HabitRecord -> HabitRecordOB(
                0, null, 0, 0,
                false, null, false, null,
                null, dateConsumeMillis = entity.dateConsume.withTzMillis,
                dateConsumeStringISO = entity.dateConsume.stringISO,
                slotsGoal = entity.slotsGoal,
                slots = entity.slots.map { it.intValue.toString() }.joinElements(""),
                isOutOfSchedule = entity.outOfFixedSchedule,
                isSuccess = entity.isSuccess()
            )
            is Feel -> FeelOB()
            else -> throw IllegalArgumentException("toOB from $entity")
        } as T

        // These assignments replace the constructor placeholders with the entity's own values.
        // Dates are stored as epoch millis via `.millis`, unlike the type-specific date fields
        // above, which often use `withTzMillis` together with an ISO string.
        ob.id = entity.id
        ob.dateCreated = entity.dateCreated.millis
        ob.dateLastChanged = entity.dateLastChanged.millis
        ob.title = entity.title
        ob.encryption = entity.encryption
        // Resolves `longId` by finding an already stored item with the same model and id.
        // `EntityModel.fromEntity(entity)` selects which store to search. When nothing matches, or
        // the match has no `longId`, the field becomes 0L, so a new entity gets 0 while a saved
        // one keeps its stored `longId`.
        ob.longId = findItemById(
            boxStore = boxStore,
            model = EntityModel.fromEntity(entity),
            id = entity.id
        )?.longId ?: 0L

        // From here on, each interface the entity implements is matched by a cast of `ob` to the
        // corresponding record interface. The record class chosen in the `when` must implement
        // that interface, or the cast throws `ClassCastException`. Single-reference containers
        // copy their value as it is. List containers join elements with "|" using each element's
        // `toString`, for example tags ["a","b"] become "a|b" and an empty list becomes "".
        if (entity is EntryContainer) (ob as HasEntriesOB<*>).entries = entity.entry
        if (entity is ProgressesContainer) {
            ob as HasProgressesOB<*>
            ob.progresses = entity.progresses.joinToString("|")
        }
        if (entity is TagsContainer) {
            ob as HasTagsOB<*>
            ob.tags = entity.tags.joinToString("|")
        }
        if (entity is CategoriesContainer) {
            ob as HasCategoriesOB<*>
            ob.categories = entity.categories.joinToString("|")
        }
        if (entity is ActivitiesContainer) {
            ob as HasActivitiesOB<*>
            ob.activities = entity.activities.joinToString("|")
        }
        if (entity is PeopleContainer) {
            ob as HasPeopleOB<*>
            ob.people = entity.people.joinToString("|")
        }
        // `PhotoContainer` and `PhotosContainer` both write `ob.photos`. If an entity implements
        // both, the `PhotosContainer` block below runs later, and its joined list replaces the
        // single photo.
        if (entity is PhotoContainer) {
            ob as HasPhotosOB<*>
            ob.photos = entity.photo
        }
        if (entity is PhotosContainer) {
            ob as HasPhotosOB<*>
            ob.photos = entity.photos.joinToString("|")
        }
        // `NoteItemContainer` and `NoteItemsContainer` share `noteItems`, in the same way as the
        // photo pair. For an entity that implements both, the joined list written by the next
        // block wins.
        if (entity is NoteItemContainer) {
            ob as HasSingleNoteItemOB<*>
            ob.noteItems = entity.noteItem
        }
        if (entity is NoteItemsContainer) {
            ob as HasSingleNoteItemOB<*>
            ob.noteItems = entity.noteItems.joinToString("|")
        }
        // The remaining single-reference containers each map one entity value straight onto a
        // plural-named record field, with no joining.
        if (entity is NoteContainer) (ob as HasNotesOB<*>).notes = entity.note
        if (entity is TodoSectionContainer) (ob as HasSingleTodoSectionOB<*>).todoSections = entity.todoSection
        if (entity is HabitRecordContainer) (ob as HasSingleHabitRecordOB<*>).habitRecords = entity.habitRecord
        if (entity is HabitContainer) (ob as HasSingleHabitOB<*>).habits = entity.habit
        if (entity is TemplateContainer) (ob as HasSingleTemplateOB<*>).templates = entity.template
        if (entity is TodoContainer) (ob as HasSingleTodoOB<*>).todos = entity.todo
        if (entity is PlaceContainer) (ob as HasSinglePlaceOB<*>).places = entity.place

        // Copies both coordinates from `latLgn` onto the record. For Entry and Place this
        // overwrites the 0.0 values passed to their constructors.
        if (entity is HasLatLgn) {
            (ob as HasLatLgnOB<*>).apply {
                entity.latLgn.let {
                    latitude = it.latitude
                    longitude = it.longitude
                }
            }
        }
        // The record gets the swatches' `toString` form, and null when the entity has no swatches.
        if (entity is HasSwatches) {
            (ob as HasSwatchesOB<*>).swatches = entity.swatches?.toString()
        }

        if (entity is HasDescription) (ob as HasDescriptionOB<*>).description = entity.description
        // `DetailItem` entities store their favorite flag through `FavoritableOB`, so every record
        // class used for a `DetailItem` must implement that interface.
        if (entity is DetailItem) (ob as FavoritableOB<*>).apply { favorite = entity.favorite }
        // Visibility is stored as its integer code, not as the enum itself.
        if (entity is HasVisibility) (ob as HasVisibilityOB<*>).apply { visibility = entity.visibility.intValue }
        // The entity's order value is copied unchanged; any sorting by it happens outside this
        // method.
        if (entity is Orderable) (ob as HasOrderOB<*>).order = entity.order
        // Runs after the constructor phase, so for any `HasText` entity the value written here is
        // what the record keeps.
        if (entity is HasText) (ob as HasTextOB<*>).text = entity.text
        // A null `moodAndFeels` leaves both `mood` and `feels` null. Otherwise the mood becomes
        // its integer code, and the feels are joined with "|" the same way as the list containers
        // above.
        if (entity is HasMood) {
            (ob as HasMoodOB<*>).apply {
                mood = entity.moodAndFeels?.mood?.intValue
                feels = entity.moodAndFeels?.feels?.joinToString("|")
            }
        }
        // Runs after the constructor phase, so for any `Archivable` entity the flag set here is
        // the final one. This includes Habit, which already passed `archived` to its constructor.
        if (entity is Archivable) {
            (ob as ArchivableOB<*>).apply {
                archived = entity.archived
            }
        }
        // Returned already cast to `T`, with base fields, type-specific fields and
        // interface-derived fields all filled in the order above.
        return ob
    }

}

/*
 * Turns stored diary entities into UI wrappers that bundle each entity with derived data such as
 * entry counts, resolved photos, detail items, comments and habit statistics. Each type-specific
 * toUI extension reads what it needs from Repositories and waits on the reactive results with
 * blockingGet, so every conversion blocks the calling thread. Conversions can nest: a habit record
 * converts its comments, and each comment then looks up its container. The generic T.toUI picks
 * the matching extension by runtime type and casts the result back to UIEntity<T>. Several lookups
 * of referenced entities fall back to a blank default object or to null instead of failing.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.core.entity.Entity
import com.badoo.reaktive.maybe.blockingGet
import com.badoo.reaktive.single.blockingGet
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.entity.Category
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.entity.Tag
import org.welvitra.diary.appcore.entity.Template
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.core.daysCountTo
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItemBlocking
import org.welvitra.diary.appcore.extensionFunction.getDisplayText
import org.welvitra.diary.core.extensionFunction.toUI
import org.welvitra.diary.core.operation.GetFirstPhotoAndPhotosCountOfEntity
import org.welvitra.diary.core.operation.habit.CalculateContinuousSuccessCount
import org.welvitra.diary.core.operation.habit.CalculateHabitPercentage
import org.welvitra.diary.core.operation.organizing.GetDetailItemEntriesCount
import org.welvitra.diary.core.operation.organizing.GetDetailItemsOfEntity
import org.welvitra.diary.core.operation.photo.GetFirstPhotoOfEntity
import org.welvitra.diary.core.operation.photo.GetPhotoEntitiesForContainer
import org.welvitra.diary.core.operation.photo.GetPhotosCountOfEntity
import org.welvitra.diary.core.operation.photo.GetUsableLocalPhotoFile
import org.welvitra.diary.core.operation.template.GetTemplateEntriesCount

/**
 * Common base for every UI wrapper; subclasses redeclare entity as an override constructor
 * property, which is why it is open.
 */
sealed class UIEntity<T: Entity> (
        open val entity: T
) {
    /**
     * Computed on each access from the wrapped entity, so it always matches entity.title and is
     * never stored separately.
     */
    val title: String
        get() = entity.title
}

// GET UI

fun Entry.toUI(repositories: Repositories): UIEntry = UIEntry(
        entity = this,
        firstPhoto = GetFirstPhotoAndPhotosCountOfEntity(this, repositories).run().blockingGet().first?.toUI(repositories),
        photosCount = photos.size,
        displayText = this.getDisplayText(),
        moodAndFeels = moodAndFeels?.toUI(repositories),
        detailItems = GetDetailItemsOfEntity(this, repositories).run()
)

/**
 * Wraps the feel as it is, with no repository lookups.
 */
fun Feel.toUI(repositories: Repositories): UIFeel = UIFeel(this)

/**
 * Wraps the reminder as it is, with no repository lookups.
 */
fun Reminder.toUI(repositories: Repositories): UIReminder =  UIReminder(this)

/**
 * The entries count comes from getEntriesCount, which runs GetDetailItemEntriesCount
 * synchronously.
 */
fun Place.toUI(repositories: Repositories): UIPlace =  UIPlace(this, getEntriesCount(repositories))

/**
 * The cover is null when getUIPhoto finds no photo for the activity's photo reference.
 */
fun Activity.toUI(repositories: Repositories): UIActivity =  UIActivity(this, getEntriesCount(repositories), getUIPhoto(repositories))

/**
 * Gets only an entries count; unlike Activity it has no cover photo.
 */
fun Category.toUI(repositories: Repositories): UICategory =  UICategory(this, getEntriesCount(repositories))

/**
 * Combines the entries count, an optional cover photo and the progress's own detail items, each
 * fetched in turn.
 */
fun Progress.toUI(repositories: Repositories): UIProgress =  UIProgress(this, getEntriesCount(repositories), getUIPhoto(repositories), GetDetailItemsOfEntity(this, repositories).run())

/**
 * Gets only an entries count, through the same DetailItem path as Category.
 */
fun Tag.toUI(repositories: Repositories): UITag =  UITag(this, getEntriesCount(repositories))

/**
 * Built the same way as Activity: an entries count plus an optional photo from getUIPhoto.
 */
fun Person.toUI(repositories: Repositories): UIPerson =  UIPerson(this, getEntriesCount(repositories), getUIPhoto(repositories))

/**
 * The count comes from GetTemplateEntriesCount, not from the DetailItem entries count used by tags
 * and places.
 */
fun Template.toUI(repositories: Repositories): UITemplate = UITemplate(this, GetTemplateEntriesCount(this, repositories).run())

fun Todo.toUI(repositories: Repositories): UITodo = UITodo(
        entity = this,
        photos = GetPhotoEntitiesForContainer(this, repositories).run().blockingGet().map { it.toUI(repositories) },
        detailItems = GetDetailItemsOfEntity(this, repositories).run()
)

fun TodoSection.toUI(repositories: Repositories): UITodoSection {
    val todoOfSection = repositories.todos.getBlocking(todo) ?: Todo()
    // The Long photo count is narrowed to Int, and detail item ids that no longer resolve are
    // dropped by mapNotNull.
    return UITodoSection(
            entity = this,
            todo = todoOfSection,
            todoFirstPhoto = GetFirstPhotoOfEntity(todoOfSection, repositories).run().blockingGet()?.toUI(repositories),
            todoPhotosCount = GetPhotosCountOfEntity(todoOfSection, repositories).run().blockingGet().toInt(),
            detailItems = todoOfSection.detailItems.mapNotNull { repositories.getItemBlocking(it) }
    )
}

/**
 * Due items are filtered again after the query to drop those whose isSnoozing is true, so a due
 * but snoozed item is not shown.
 */
fun Note.toUI(repositories: Repositories): UINote = UINote(
        entity = this,
        photos = GetPhotoEntitiesForContainer(this, repositories).run().blockingGet().map { it.toUI(repositories) },
        displayText = this.getDisplayText(),
        detailItems = GetDetailItemsOfEntity(this, repositories).run(),
        // display only NoteItems that is due
        onDueItems = repositories.noteItems.query(QueryBuilder.onDueNoteItemsForNote(id)).blockingGet().filter { !it.isSnoozing }
)

/**
 * The snooze state is read once, at conversion time, so the result is a snapshot and does not
 * update later on its own.
 */
fun NoteItem.toUI(repositories: Repositories): UINoteItem = UINoteItem(
        entity = this,
        isSnoozing = isSnoozing(),
        snoozedUntil = snoozeUntil
)

/**
 * preferThumbnail defaults to true, so callers that omit it, such as getUIPhoto and the generic
 * toUI, ask for the thumbnail file.
 */
fun Photo.toUI(repositories: Repositories, preferThumbnail: Boolean = true): UIPhoto = UIPhoto(
        this,
        GetUsableLocalPhotoFile(this, repositories.photoStorage, preferThumbnail).run().blockingGet()
)

/**
 * When the container cannot be resolved, a blank Entry() is used as the commentable.
 */
fun Comment.toUI(repositories: Repositories): UIComment = UIComment(
        this,
        repositories.getItemBlocking(container) ?: Entry()
)

fun HabitRecord.toUI(repositories: Repositories): UIHabitRecord {
    // If the habit is not found, a blank Habit() stands in. daysFromStart is then counted from
    // that blank habit's dateStart rather than a real one.
    val habitOfRecord = repositories.habits.getBlocking(habit) ?: Habit()
    // Each comment found by commentsOfCommentable is converted with Comment.toUI, which makes one
    // more blocking container lookup per comment.
    return UIHabitRecord(
            entity = this,
            habit = habitOfRecord,
            date = dateConsume,
            daysFromStart = daysCountTo(habitOfRecord.dateStart, dateConsume),
            comments = repositories.comments
                    .queryDeprecated(QueryBuilder.commentsOfCommentable(this))
                    .blockingGet()
                    .map { it.toUI(repositories) }
    )
}

/**
 * slotsGoal is the number of schedule slots, e.g. a schedule with two slots gives 2.
 * successSectionsCount and continuousSuccessCount are narrowed from Long to Int.
 */
fun Habit.toUI(repositories: Repositories): UIHabit = UIHabit(
        entity = this,
        color = color,
        successSectionsCount = repositories.habitRecords
                .count(QueryBuilder.successHabitRecordsForHabit(this))
                .blockingGet()
                .toInt(),
        percentage = CalculateHabitPercentage(this, repositories).run().blockingGet(),
        continuousSuccessCount = CalculateContinuousSuccessCount(this, repositories).run().blockingGet().toInt(),
        slotsGoal = schedule.slots.size
)

// UTILS
fun PhotoContainer.getUIPhoto(repositories: Repositories): UIPhoto? =
        repositories.photos.getBlocking(photo)?.toUI(repositories)

/**
 * Inside each branch the smart cast calls the type-specific extension; the cast back to
 * UIEntity<T> is unchecked and relies on that extension returning a subclass of UIEntity.
 */
fun <T : Entity> T.toUI(repositories: Repositories): UIEntity<T> = when(this) {
    is Entry -> this.toUI(repositories) as UIEntity<T>
    is Progress -> this.toUI(repositories) as UIEntity<T>
    is Place -> this.toUI(repositories) as UIEntity<T>
    is Activity -> this.toUI(repositories) as UIEntity<T>
    is Tag -> this.toUI(repositories) as UIEntity<T>
    is Category -> this.toUI(repositories) as UIEntity<T>
    is Photo -> this.toUI(repositories) as UIEntity<T>
    is Reminder -> this.toUI(repositories) as UIEntity<T>
    is Person -> this.toUI(repositories) as UIEntity<T>
    is Template -> this.toUI(repositories) as UIEntity<T>
    is Todo -> this.toUI(repositories) as UIEntity<T>
    is TodoSection -> this.toUI(repositories) as UIEntity<T>
    is Note -> this.toUI(repositories) as UIEntity<T>
    is NoteItem -> this.toUI(repositories) as UIEntity<T>
    is Comment -> this.toUI(repositories) as UIEntity<T>
    is Habit -> this.toUI(repositories) as UIEntity<T>
    is HabitRecord -> this.toUI(repositories) as UIEntity<T>
    is Feel -> this.toUI(repositories) as UIEntity<T>

    else -> {
        // Any entity type not listed above fails here, so each new entity type needs its own
        // branch.
        throw IllegalArgumentException("Entity.toUI from $this")
    }
}

/**
 * Shared by Place, Activity, Category, Progress, Tag and Person to get the entries count as an
 * Int, without blockingGet.
 */
fun DetailItem.getEntriesCount(repositories: Repositories): Int = GetDetailItemEntriesCount(this, repositories).run()

/*
 * Defines the common display wrapper and the extension functions that turn stored entities into
 * their UI forms. The generic Entity.toUI dispatches by runtime type to one converter per kind.
 * Each converter loads related data through Repositories: entry counts, photos, parent items,
 * comments and detail items. Every converter runs synchronously, waiting on Reaktive results with
 * blockingGet and on suspending operations with runBlocking, so each call blocks the calling
 * thread until all of its lookups finish. Nested conversions, such as the comments of a habit
 * record or the detail items of an entry, repeat these blocking lookups for every child.
 */
package org.welvitra.diary.core.entity.support

import org.welvitra.diary.core.entity.Entity
import com.badoo.reaktive.maybe.blockingGet
import com.badoo.reaktive.single.blockingGet
import data.Percentage
import kotlinx.coroutines.runBlocking
import entity.support.UIItem
import entity.support.toUI
import entity.support.toUIItem
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.entity.Category
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.getItemBlocking
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.core.entity.Reminder
import org.welvitra.diary.appcore.entity.Tag
import org.welvitra.diary.appcore.entity.support.UITag
import org.welvitra.diary.core.entity.Template
import org.welvitra.diary.appcore.extensionFunction.getDisplayText
import org.welvitra.diary.core.extensionFunction.toUI
import org.welvitra.diary.core.operation.GetFirstPhotoAndPhotosCountOfEntity
import org.welvitra.diary.appcore.business.operation.habit.CalculateContinuousSuccessCount
import org.welvitra.diary.core.operation.habit.CalculateHabitPercentage
import org.welvitra.diary.core.operation.organizing.GetDetailItemsOfEntity
import org.welvitra.diary.core.operation.photo.GetFirstPhotoOfEntity
import org.welvitra.diary.core.operation.photo.GetPhotoEntitiesForContainer
import org.welvitra.diary.core.operation.photo.GetPhotosCountOfEntity
import org.welvitra.diary.core.operation.photo.GetUsableLocalPhotoFile
import org.welvitra.diary.core.operation.template.GetTemplateEntriesCount

/**
 * Base of every display wrapper; entityId and title are read from the wrapped entity on each
 * access, so they always match it.
 */
abstract class UIEntity<T: Entity>(
        open val entity: T
) {
    val entityId: String
        get() = entity.id

    val title: String
        get() = entity.title
}

/**
 * Runs the entries-count operation, waits for its single result and narrows it to Int.
 */
fun DetailItem.getEntriesCount(repositories: org.welvitra.diary.core.data.Repositories): Int = org.welvitra.diary.core.operation.organizing.GetDetailItemEntriesCount(this,
        repositories
).run().blockingGet().toInt()

/**
 * Looks up the container's photo reference and converts it, returning null when nothing is stored
 * under that reference.
 */
fun PhotoContainer.getUIPhoto(repositories: org.welvitra.diary.core.data.Repositories): UIPhoto? {
    val firstPhoto = repositories.photos.getBlocking(photo)
    return firstPhoto?.toUI(repositories)
}

/**
 * Smart casts make each branch call the converter for that concrete type, and the cast back to
 * UIEntity<T> is unchecked. Any type not listed here, including a new entity kind, throws
 * IllegalArgumentException.
 */
fun <T : org.welvitra.diary.core.entity.Entity> T.toUI(repositories: org.welvitra.diary.core.data.Repositories): UIEntity<T> = when (this) {
    is Activity -> toUI(repositories)
    is Category -> toUI(repositories)
    is Comment -> toUI(repositories)
    is Entry -> toUI(repositories)
    is Feel -> toUI(repositories)
    is Habit -> toUI(repositories)
    is HabitRecord -> toUI(repositories)
    is org.welvitra.diary.appcore.entity.Note -> toUI(repositories)
    is org.welvitra.diary.appcore.entity.NoteItem -> toUI(repositories)
    is org.welvitra.diary.appcore.entity.Person -> toUI(repositories)
    is Photo -> toUI(repositories)
    is Place -> toUI(repositories)
    is Progress -> toUI(repositories)
    is Reminder -> toUI(repositories)
    is Tag -> toUI(repositories)
    is Template -> toUI(repositories)
    is Todo -> toUI(repositories)
    is TodoSection -> toUI(repositories)
    else -> throw IllegalArgumentException("Entity.toUI from $this")
} as UIEntity<T>

/**
 * Carries the entries count and the photo found by getUIPhoto.
 */
fun org.welvitra.diary.appcore.entity.Person.toUI(repositories: org.welvitra.diary.core.data.Repositories) = UIPerson(this,
        getEntriesCount(repositories),
        getUIPhoto(repositories)
)

/**
 * Resolves the comment's container; when nothing is stored under it, the comment is paired with a
 * new empty Entry, so the field is never null. A found item that is not Commentable makes the cast
 * throw ClassCastException.
 */
fun Comment.toUI(repositories: org.welvitra.diary.core.data.Repositories) = UIComment(this,
        (repositories.getItemBlocking(container) as Commentable?) ?: Entry()
)

fun Reminder.toUI(repositories: org.welvitra.diary.core.data.Repositories): UIReminder {
    val item = repositories.getItemBlocking(itemToOpen)
    val iui: UIItem<entity.Entity>? = when (item) {
        is org.welvitra.diary.appcore.entity.NoteItem -> repositories.notes.getBlocking(item.note)?.toUIItem()
        is TodoSection -> repositories.todos.getBlocking(item.todo)?.toUIItem()
        null -> null
        else -> item.toUIItem()
    }

    val title = when (item) {
        is TodoSection -> repositories.todos.getBlocking(item.todo)?.title
            ?: this.title
        is NoteItem -> item.title ?: this.title
        null -> this.title
        else -> item.title ?: this.title
    }

    // runBlocking lets the suspending detail-item converters run here; items whose conversion
    // yields null are dropped.
    val details = runBlocking { detailItems.mapNotNull { it.toUI(repositories) } }
    return UIReminder(
            entity = this,
            itemToOpen = iui,
            displayTitle = title,
            detailItems = details
    )
}

/**
 * A null answer from isSnoozing counts as not snoozing.
 */
fun org.welvitra.diary.appcore.entity.NoteItem.toUI(repositories: org.welvitra.diary.core.data.Repositories): UINoteItem = UINoteItem(
        this,
        isSnoozing() ?: false,
        snoozeUntil
)

/**
 * The entries count comes from a suspending operation, so runBlocking awaits it before it is
 * narrowed to Int.
 */
fun Template.toUI(repositories: org.welvitra.diary.core.data.Repositories) = UITemplate(
        this,
        runBlocking { GetTemplateEntriesCount(this@toUI, repositories).run() }.toInt(),
        runBlocking { detailItems.mapNotNull { it.toUI(repositories) } }
)

fun Activity.toUI(repositories: org.welvitra.diary.core.data.Repositories) = UIActivity(
        this,
        getEntriesCount(repositories),
        getUIPhoto(repositories)
)

fun Progress.toUI(repositories: org.welvitra.diary.core.data.Repositories) = UIProgress(
        this,
        getEntriesCount(repositories),
        getUIPhoto(repositories),
        runBlocking { detailItems.mapNotNull { it.toUI(repositories) } }
)

fun Category.toUI(repositories: org.welvitra.diary.core.data.Repositories) = UICategory(
        this,
        getEntriesCount(repositories)
)

fun Place.toUI(repositories: org.welvitra.diary.core.data.Repositories): UIPlace = UIPlace(
        this,
        getEntriesCount(repositories)
)

fun Tag.toUI(repositories: org.welvitra.diary.core.data.Repositories) = UITag(
        this,
        getEntriesCount(repositories)
)

fun Entry.toUI(repositories: org.welvitra.diary.core.data.Repositories): UIEntry {
    // Only the first photo is taken from the operation's pair; photosCount below comes from the
    // entry's own photos list.
    val (photo) = GetFirstPhotoAndPhotosCountOfEntity(this, repositories).run().blockingGet()
    val uiPhoto = photo?.toUI(repositories)
    val photosCount = photos.size
    return UIEntry(
            this,
            uiPhoto,
            photosCount,
            getDisplayText(),
            moodAndFeels?.toUI(repositories),
            runBlocking { detailItems.mapNotNull { it.toUI(repositories) } }
    )
}

/**
 * Passes preferThumbnail, true by default, to GetUsableLocalPhotoFile to pick the local file, and
 * blocks until that lookup completes.
 */
fun Photo.toUI(repositories: org.welvitra.diary.core.data.Repositories, preferThumbnail: Boolean = true) = UIPhoto(
        this,
        GetUsableLocalPhotoFile(this, repositories.photoStorage, preferThumbnail).run().blockingGet()
)

fun Habit.toUI(repositories: org.welvitra.diary.core.data.Repositories): UIHabit {
    // Counts stored records that match the habit's success query. The percentage and the streak
    // then come from their own operations, each awaited in turn, so one habit conversion runs
    // three blocking operations before its detail items.
    val successCount = repositories.habitRecords.count(QueryBuilder.successHabitRecordsForHabit(this)).blockingGet().toInt()
    val percentage: Percentage = CalculateHabitPercentage(this, repositories).run().blockingGet()
    val continuousSuccessCount = CalculateContinuousSuccessCount(this, repositories).run().blockingGet().toInt()
    // The slot goal is the number of slots in the habit's schedule; for example, a schedule with 3
    // slots gives slotsGoal 3.
    val slotsCount = schedule.slots.size
    val habitColor: Color = color
    val details = runBlocking { detailItems.mapNotNull { it.toUI(repositories) } }
    return UIHabit(this, successCount, percentage, continuousSuccessCount, slotsCount, habitColor, details)
}

fun HabitRecord.toUI(repositories: org.welvitra.diary.core.data.Repositories): UIHabitRecord {
    // A missing habit is replaced by a default Habit so the record still converts; daysFromStart
    // is then measured from that default habit's dateStart.
    val habitOfRecord: Habit = repositories.habits.getBlocking(habit) ?: org.welvitra.diary.appcore.entity.habit.Habit()
    val daysFromStart = org.welvitra.diary.core.daysCountTo(habitOfRecord.dateStart, dateConsume)
    // Each comment goes through Comment.toUI, which looks up its container again, so there is one
    // extra blocking lookup per comment.
    val comments = repositories.comments.queryBlocking(QueryBuilder.commentsOfCommentable(this))
            .map { it.toUI(repositories) }
    return UIHabitRecord(
            entity = this,
            habit = habitOfRecord,
            date = dateConsume,
            daysFromStart = daysFromStart,
            comments = comments
    )
}

fun Feel.toUI(repositories: org.welvitra.diary.core.data.Repositories) = UIFeel(this)

fun org.welvitra.diary.appcore.entity.Note.toUI(repositories: org.welvitra.diary.core.data.Repositories): UINote {
    val photos = GetPhotoEntitiesForContainer(this, repositories).run().blockingGet().map { it.toUI(repositories) }
    val id = id
    val displayText = displayText
    val details = runBlocking { detailItems.mapNotNull { it.toUI(repositories) } }
    // Only due items of this note are kept, and items whose isSnoozing is true are dropped while
    // false and null both stay. For example, of three due items flagged true, false and null, two
    // remain.
    val items = repositories.noteItems.queryBlocking(QueryBuilder.onDueNoteItemsForNote(id)).filter { it.isSnoozing != true }.map {
        it.toUIItem()
    }

    return UINote(this, photos, displayText, details, items)
}

fun Todo.toUI(repositories: org.welvitra.diary.core.data.Repositories): UITodo {
    val photos = GetPhotoEntitiesForContainer(this, repositories).run().blockingGet().map { it.toUI(repositories) }
    val details = GetDetailItemsOfEntity(this, repositories).run()
    return UITodo(this, photos, details)
}

fun TodoSection.toUI(repositories: org.welvitra.diary.core.data.Repositories): UITodoSection {
    val todo = repositories.todos.getBlocking(this.todo) ?: org.welvitra.diary.appcore.entity.Todo()
    val firstPhoto = GetFirstPhotoOfEntity(todo, repositories).run().blockingGet()?.toUI(repositories)
    val totalPhoto = GetPhotosCountOfEntity(todo, repositories).run().blockingGet().toInt()
    return UITodoSection(this, todo, firstPhoto, totalPhoto, runBlocking { todo.detailItems.mapNotNull { it.toUI(repositories) } })
}

package app.ixbetro.ixbetro.communication.renderData

import com.badoo.reaktive.maybe.blockingGet
import org.welvitra.diary.appcore.business.operation.todo.GetTodoOfTodoSection
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.UIActivity
import org.welvitra.diary.appcore.entity.support.UICategory
import org.welvitra.diary.appcore.entity.support.UIComment
import org.welvitra.diary.appcore.entity.support.UIDetailItem
import org.welvitra.diary.appcore.entity.support.UIEntity
import org.welvitra.diary.appcore.entity.support.UIEntry
import org.welvitra.diary.appcore.entity.support.UIFeel
import org.welvitra.diary.appcore.entity.support.UIHabit
import org.welvitra.diary.appcore.entity.support.UIHabitRecord
import org.welvitra.diary.appcore.entity.support.UINote
import org.welvitra.diary.appcore.entity.support.UINoteItem
import org.welvitra.diary.appcore.entity.support.UIPerson
import org.welvitra.diary.appcore.entity.support.UIPhoto
import org.welvitra.diary.appcore.entity.support.UIPlace
import org.welvitra.diary.appcore.entity.support.UIProgress
import org.welvitra.diary.appcore.entity.support.UIReminder
import org.welvitra.diary.appcore.entity.support.UITag
import org.welvitra.diary.appcore.entity.support.UITemplate
import org.welvitra.diary.appcore.entity.support.UITodo
import org.welvitra.diary.appcore.entity.support.UITodoSection
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.core.daysCountTo
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItemBlocking
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.getRepositories
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.extensionFunction.toUI
import org.kodein.di.instance

/**
 * Every RD object passes its own type name up, as RDUIComment passes "RDUIComment", and overrides
 * entity with its own property. Because the class is sealed, its subclasses must stay in this
 * module and package.
 */
sealed class RDUIEntity(
    val className: String,
    open val entity: RDEntity
)

/**
 * The when has no else branch, so it must cover every UIEntity subtype, and a new subtype will not
 * compile until it gets a branch here. Detail-item subtypes reach the same converters as in
 * toRDUIDetailItem.
 */
fun UIEntity<*>.toRD(): RDUIEntity{
    return when(this){
        is UINote -> toRDUINote()
        is UINoteItem -> toRDUINoteItem()
        is UIPhoto -> toRDUIPhoto()
        is UITodo -> toRDUITodo()
        is UIHabit -> toRDUIHabit()
        is UIHabitRecord -> toRDUIHabitRecord()
        is UITodoSection -> toRDUITodoSection()
        is UIComment -> toRDUIComment()
        is UIFeel -> toRDUIFeel()
        is UIReminder -> toRDUIReminder()
        is UITemplate -> toRDUITemplate()
        is UIEntry -> toRDUIEntry()
        is UIProgress -> toRDUIProgress()
        is UIActivity -> toRDUIActivity()
        is UIPerson -> toRDUIPerson()
        is UICategory -> toRDUICategory()
        is UITag -> toRDUITag()
        is UIPlace -> toRDUIPlace()
    }
}

/**
 * When the lookup returns null the result is null, and the mapNotNull callers below drop such
 * items.
 */
fun Item<out entity.Entity>.toRDEntity(): RDEntity?{
    return when(val it = getRepositories()!!.getItemBlocking(this)){
        null -> null
        else -> it.toRD()
    }
}

/**
 * A narrower dispatch for the six detail-item kinds that returns RDUIDetailItem, so callers need
 * no cast. Like toRD, it lists every subtype with no else branch.
 */
fun UIDetailItem<*>.toRDUIDetailItem(): RDUIDetailItem{
    return when(this){
        is UIProgress -> this.toRDUIProgress()
        is UIActivity -> this.toRDUIActivity()
        is UIPerson -> this.toRDUIPerson()
        is UICategory -> this.toRDUICategory()
        is UITag -> this.toRDUITag()
        is UIPlace -> this.toRDUIPlace()
    }
}

/**
 * Detail items are resolved through the user scope's Repositories, and any that can't
 * be found are dropped. hasPhoto is derived from firstPhoto, so the two always agree.
 */
fun UIEntry.toRDUIEntry(): RDUIEntry{
    return RDUIEntry(
            entity = entity.toRD(),
            dateCreated = entity.dateCreated.toRD(),
            detailItems = entity.detailItems.mapNotNull { item ->
                getRepositories()!!.getItemBlocking(item).let { it?.toRD() }
            },
            title = entity.title,
            displayText = displayText,
            firstPhoto = firstPhoto?.toRDUIPhoto(),
            hasPhoto = firstPhoto != null,
            photosCount = photosCount,
            moodAndFeels = moodAndFeels?.toRD(),
            swatch = entity.swatches?.toRD()
    )
}

/**
 * The same for core's UIEntry (the timeline holds it): the same entry, its first photo core's UIPhoto;
 * the detail items are read from the entry, as above.
 */
fun org.welvitra.diary.core.entity.support.UIEntry.toRDUIEntry(): RDUIEntry{
    return RDUIEntry(
            entity = entity.toRD(),
            dateCreated = entity.dateCreated.toRD(),
            detailItems = entity.detailItems.mapNotNull { item ->
                getRepositories()!!.getItemBlocking(item).let { it?.toRD() }
            },
            title = entity.title,
            displayText = displayText,
            firstPhoto = firstPhoto?.toRDUIPhoto(),
            hasPhoto = firstPhoto != null,
            photosCount = photosCount,
            moodAndFeels = moodAndFeels?.toRD(),
            swatch = entity.swatches?.toRD()
    )
}

/**
 * Like the person converter, this takes isFavorite from the wrapper's favorite, while category,
 * tag, place and progress read entity.favorite.
 */
fun UIActivity.toRDUIActivity(): RDUIActivity{
    return RDUIActivity(
            entity = entity.toRD(),
            entriesCount = entriesCount,
            isFavorite = favorite,
            cover = cover?.toRDUIPhoto(),
            swatch = entity.swatches?.toRD(),
            archived = entity.archived
    )
}

fun UIPerson.toRDUIPerson(): RDUIPerson{
    return RDUIPerson(
            entity = entity.toRD(),
            entriesCount = entriesCount,
            isFavorite = favorite,
            avatar = avatar?.toRDUIPhoto(),
            description = entity.description
    )
}

fun UICategory.toRDUICategory(): RDUICategory{
    return RDUICategory(
            entity = entity.toRD(),
            entriesCount = entriesCount,
            isFavorite = entity.favorite
    )
}

fun UITag.toRDUITag(): RDUITag{
    return RDUITag(
            entity = entity.toRD(),
            entriesCount = entriesCount,
            isFavorite = entity.favorite
    )
}

fun UIPlace.toRDUIPlace(): RDUIPlace{
    return RDUIPlace(
            entity = entity.toRD(),
            entriesCount = entriesCount,
            isFavorite = entity.favorite
    )
}

/**
 * entriesCount is widened to Long for RDUITemplate, and detail items that fail to resolve are left
 * out.
 */
fun UITemplate.toRDUITemplate(): RDUITemplate{
    return RDUITemplate(
            entity = entity.toRD(),
            entriesCount = entriesCount.toLong(),
            detailItems = entity.detailItems.mapNotNull { it.toRDEntity() },
            entryTitle = entity.entryTitle,
            entryText = entity.entryText
    )
}

fun UIReminder.toRDUIReminder(): RDUIReminder{
    // The item is loaded once and reused for itemToOpen, the title and the detail items.
    val item = getRepositories()!!.getItemBlocking(entity.itemToOpen)
    return RDUIReminder(
            entity = entity.toRD(),
            // Fall back to an empty entry when the item to open can't be loaded
            itemToOpen = item?.toRD() ?: Entry().toRD(),
            displayTitle = when(item){
                is TodoSection -> getRepositories()!!.todoSections.getBlocking(item.id)?.run {
                    // blockingGet holds the calling thread until the operation finishes and yields
                    // null if it completes empty, which falls through to the error text.
                    GetTodoOfTodoSection(this, getRepositories()!!).run().blockingGet()?.title ?: "Error - todoSection"
                } ?: "Error - todoSection"
                null -> "Error"
                else -> item.title ?: "Error"
            },
            reminderTime = entity.reminderTime.toRD(),
            detailItems =  item?.detailItems?.mapNotNull { it.toRDEntity() } ?: emptyList()
    )
}

/**
 * daysCount runs from the start date to the end date, or to a no-argument DateTimeDate() while
 * dateEnded is null. isFinished copies isEnd, and detail items that don't resolve are dropped.
 */
fun UIProgress.toRDUIProgress(): RDUIProgress {
    return RDUIProgress(
            entity = this.entity.toRD(),
            entriesCount = entriesCount,
            cover = cover?.toRDUIPhoto(),
            swatch = this.entity.swatches?.toRD(),
            isFavorite = this.entity.favorite,
            description = this.entity.description,
            isFinished = this.entity.isEnd,
            detailItems =  this.entity.detailItems.mapNotNull { it.toRDEntity() },
            daysCount = this.entity.dateStarted.toDateTimeDate().daysCountTo((this.entity.dateEnded?.toDateTimeDate() ?: DateTimeDate())),
            archived = this.entity.archived
    )
}

/**
 * hideFromMain is true only for the HiddenFromMain visibility, and every other visibility gives
 * false. dateTime is the creation date, and mood data converts through toRDUIMoodAndFeel, which
 * reads the repositories.
 */
fun UINote.toRDUINote(): RDUINote {
    return RDUINote(
            entity = entity.toRD(),
            type = entity.type.toRD(),
            photos = photos.map { it.toRDUIPhoto() },
            displayText = displayText,
            dateTime = this.entity.dateCreated.toRD(),
            onDueItems = onDueItems.map { it.toRD() },
            detailItems = entity.detailItems.mapNotNull { it.toRDEntity() },
            swatch = entity.swatches?.toRD(),
            withCheckboxes = entity.withCheckboxes,
            moodAndFeels = entity.moodAndFeels?.toRDUIMoodAndFeel(),
            isList = entity.isList,
            hideFromMain = entity.visibility is Visibility.HiddenFromMain,
            pinned = entity.pinned,
            archived = entity.archived
    )
}

/**
 * snoozeUntil stays null when the wrapper has no snoozedUntil; isSnoozing is copied, not derived
 * from it.
 */
fun UINoteItem.toRDUINoteItem(): RDUINoteItem {
    return RDUINoteItem(
            entity = entity.toRD(),
            state = state.toRD(),
            isSnoozing = isSnoozing,
            snoozeUntil = snoozedUntil?.toRD(),
            order = entity.order
    )
}

/**
 * A photo with no ratio gets 1.0, and any ratio it has is converted to Double.
 */
fun UIPhoto.toRDUIPhoto(): RDUIPhoto {
    return RDUIPhoto(
            entity = entity.toRD(),
            file = file?.toRD(),
            ratio = entity.ratio?.toDouble() ?: 1.0,
            swatch = entity.swatches?.toRD(),
            order = entity.order
    )
}

/**
 * The same conversion for core's UIPhoto (same fields), which the entry, note and timeline contents
 * hold.
 */
fun org.welvitra.diary.core.entity.support.UIPhoto.toRDUIPhoto(): RDUIPhoto = UIPhoto(entity, file).toRDUIPhoto()

/**
 * Unlike the other converters, this takes detail items from the wrapper and converts them with
 * toRD directly, with no repository lookup and nothing dropped.
 */
fun UITodo.toRDUITodo(): RDUITodo {
    return RDUITodo(
            entity = entity.toRD(),
            photos = photos.map { it.toRDUIPhoto() },
            detailItems = detailItems.map { it.toRD() },
            reminders = entity.todoReminders.map { it.toRD() },
            timeOfDayFrom = entity.timeOfDayFrom?.toRD(),
            timeOfDayTo =   entity.timeOfDayTo?.toRD(),
            isOneTimeTodo = entity.isOneTimeTodo(),
            isToWrite = entity.isToWrite()
    )
}

/**
 * A null percentage stays null; any other is converted to Double and logged through loge on each
 * conversion.
 */
fun UIHabit.toRDUIHabit(): RDUIHabit {
    return RDUIHabit(
            entity = entity.toRD(),
            successSectionsCount = successSectionsCount,
            percentage = percentage?.toDouble()?.apply {
                // Inside apply, this is the new Double, while percentage and entity are the
                // wrapper's properties.
                loge { " toRDUIHabit: percentage: $percentage to double $this for $entity" }
            },
            continuousSuccessCount = continuousSuccessCount,
            slotsGoal = slotsGoal,
            color = color.toRD(),
            isFinished = entity.isFinished,
            isPausedToday = entity.isPausedToday(),
            pauseRange = entity.pauseRange?.toRD(),
            schedule = entity.schedule.toRD(),
            detailItems = entity.detailItems.mapNotNull { it.toRDEntity() }
    )
}

/**
 * Core's UIHabit holds the same habit; its percentage is a data.Percentage of the same base-1 fraction,
 * and its detail items are read from the habit here as above.
 */
fun org.welvitra.diary.core.entity.support.UIHabit.toRDUIHabit(): RDUIHabit =
        UIHabit(entity, successSectionsCount, percentage?.base1Double?.toFloat(), continuousSuccessCount, slotsGoal, color).toRDUIHabit()

/**
 * Rebuilds the app-layer record, rewrapping each comment from its entity and commentable, then
 * uses the app-layer converter.
 */
fun org.welvitra.diary.core.entity.support.UIHabitRecord.toRDUIHabitRecord(): RDUIHabitRecord =
        UIHabitRecord(entity, habit, date, daysFromStart, comments.map { UIComment(it.entity, it.commentable) }).toRDUIHabitRecord()

/**
 * slotsGoal is read from the record entity, and each comment is converted together with its own
 * commentable.
 */
fun UIHabitRecord.toRDUIHabitRecord(): RDUIHabitRecord {
    return RDUIHabitRecord(
            entity = entity.toRD(),
            habit = habit.toRD(),
            slots = slots.map { it.toRD() },
            slotsGoal = entity.slotsGoal,
            comments = comments.map { it.toRDUIComment() }
    )
}

fun UITodoSection.toRDUITodoSection(): RDUITodoSection = toRDUITodoSection(entity, todo, todoFirstPhoto?.toRDUIPhoto())

/**
 * The same for core's UITodoSection (OnDueTodoSections holds it): the same section and todo, its
 * first photo core's UIPhoto; the todo's detail items are rendered, as above.
 */
fun org.welvitra.diary.core.entity.support.UITodoSection.toRDUITodoSection(): RDUITodoSection =
        toRDUITodoSection(entity, todo, todoFirstPhoto?.toRDUIPhoto())

/**
 * endInclusive subtracts one day from intervalEnd, so an end on the 10th shows as the 9th, and it
 * is null with no intervalEnd. isMoreThanOneDay is true only when intervalEnd exists and the count
 * daysCountToAbs returns between it and intervalStart is above 1, so a missing end gives false.
 */
private fun toRDUITodoSection(entity: TodoSection, todo: org.welvitra.diary.appcore.entity.Todo, todoFirstPhoto: RDUIPhoto?): RDUITodoSection {
    return RDUITodoSection(
            entity = entity.toRD(),
            todo = todo.toRD(),
            todoFirstPhoto = todoFirstPhoto,
            todoDetailItems = todo.detailItems.mapNotNull { it.toRDEntity() },
            todoTimeOfDayFrom = todo.timeOfDayFrom?.toRD(),
            todoTimeOfDayTo = todo.timeOfDayTo?.toRD(),
            isOneTime = todo.isOneTimeTodo(),
            start = entity.intervalStart.toRD(),
            endInclusive = entity.intervalEnd?.plusDays(-1)?.toRD(),
            isIntervalNoSpecify = entity.isIntervalNoSpecify(),
            latestDateOfInterval = entity.latestDayOfInterval().toRD(),
            isForToday = entity.isForToday(),
            state = entity.state.toRD(),
            dateConsumed = entity.dateConsumed?.toRD(),
            moodAndFeels = entity.moodAndFeels?.toRDUIMoodAndFeel(),
            isMoreThanOneDay = entity.intervalEnd?.daysCountToAbs(entity.intervalStart)?.let{it > 1} ?: false
    )
}

/**
 * dateTime is the comment's creation date, and the commented-on entity is converted whole.
 */
fun UIComment.toRDUIComment(): RDUIComment {
    return RDUIComment(
            entity = entity.toRD(),
            text = entity.text,
            commentable = commentable.toRD(),
            dateTime = entity.dateCreated.toRD(),
            moodAndFeels = entity.moodAndFeels?.toRDUIMoodAndFeel()
    )
}

/**
 * Rewraps core's comment as the app-layer UIComment from the same entity and commentable, then
 * converts that.
 */
fun org.welvitra.diary.core.entity.support.UIComment.toRDUIComment(): RDUIComment = UIComment(entity, commentable).toRDUIComment()

/**
 * A feel carries nothing but its converted entity.
 */
fun UIFeel.toRDUIFeel(): RDUIFeel {
    return RDUIFeel(
            entity = entity.toRD()
    )
}

/**
 * Converts stored mood data to its UI form using the repositories, then to RD. getRepositories()
 * is asserted non-null, so a null result throws a NullPointerException.
 */
fun MoodAndFeels.toRDUIMoodAndFeel(): RDUIMoodAndFeels = toUI(getRepositories()!!).toRD()

/*
 * Extension helpers over the RDUI render-data models: they read fields that several sealed
 * subtypes share, build short display strings for planner blocks, widgets and objective cells,
 * convert entities to core `UIItem` values, and walk and update subtask trees. A subtask tree is a
 * list of `SubtaskNode`s in which each `Section` holds child nodes. `asSubtasks` and `allSections`
 * flatten such a tree depth-first, and the next-subtask, section-path, completion-count and
 * state-update helpers all build on those two flatteners. Display strings are made from a list of
 * optional parts, and only the non-null parts are joined with a separator.
 */
package presentation.communication.renderData

import entity.support.Item
import entity.support.TimelineRecordType
import entity.support.UIItem
import entity.support.WeekDay
import entity.support.embedding.EmbeddingType
import entity.support.swatchOrNull

import generated.Strings

import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.platform.format
import org.welvitra.diary.core.component.platform.formatRelativeDueDate
import org.welvitra.diary.core.extensionFunction.joinElements

import serializable.intValue

import utils.mapToStringJoinByComma

import value.ScheduledItemType
import value.getEndDateOrInfinite

val RDUIEntity.id: String
    get() = entity.id

fun RDUIEntity.getItem(): Item<*> {
    return entity.toCore()
}

/**
 * Only regular reminders and calendar sessions carry subtasks, and every other scheduled item
 * gives an empty list, so callers can read `size` or call `isNotEmpty` without testing the type
 * first.
 */
val RDUIScheduledItem.subtasks: List<RDUIScheduledItemSubtask>
    get() {
        return when (this) {
            is RDUIScheduledItem.Planner.Reminder.Regular -> subtasks
            is RDUIScheduledItem.Planner.CalendarSession -> subtasks
            else -> emptyList()
        }
    }

/**
 * Pinned items have no organizers, and any planner subtype not named here, such as a habit-record
 * reminder, falls to the `else` branch, so these also give an empty list.
 */
val RDUIScheduledItem.Planner.organizers: List<RDUIItem.Valid>
    get() {
        return when (this) {
            is RDUIScheduledItem.Planner.Reminder.Regular -> organizers
            is RDUIScheduledItem.Planner.CalendarSession -> organizers
            is RDUIScheduledItem.Planner.PinnedItem -> emptyList()
            else -> emptyList()
        }
    }

/**
 * With subtasks, the result is the subtasks label followed by completed/counted, plus the
 * organizer titles when there are any. Dismissed subtasks and subtasks with a null state are left
 * out of the denominator. For example, states Completed, OnDue, Dismissed and null give "1/2".
 * Without subtasks, the result is only the comma-joined organizer titles, which may be an empty
 * string.
 */
fun RDUIScheduledItem.Planner.describeSubtasksAndOrganizers(): String {
    return when {
        subtasks.isNotEmpty() -> {
            listOfNotNull(
                "${DI.strings.subtasks} ${this.subtasks.count { it.state is RDCompletableItemState.Ended.Completed }}/${this.subtasks.count { it.state !is RDCompletableItemState.Ended.Dismissed && it.state != null }}",
                organizers.map { it.title }.takeIf { it.isNotEmpty() }?.joinToString(", ")
            ).joinToString(", ")

        }
        else -> organizers.map { it.title }.joinToString(", ")
    }
}

/**
 * The `when` has no `else` branch and covers all four planner subtypes, so adding a new subtype
 * stops this from compiling until a branch is added.
 */
val RDUIScheduledItem.Planner.actionsOnCompletion: List<RDUICompletionAction>
    get() {
        return when (this) {
            is RDUIScheduledItem.Planner.Reminder.Regular -> actionsOnCompletion
            is RDUIScheduledItem.Planner.Reminder.HabitRecord -> emptyList()
            is RDUIScheduledItem.Planner.CalendarSession -> actionsOnCompletion
            is RDUIScheduledItem.Planner.PinnedItem -> emptyList()
        }
    }

fun RDUIScheduledItem.Planner.shouldHideSubtaskRowInWidget(): Boolean {
    // All three checks must hold: there is exactly one subtask, its trimmed title equals the
    // trimmed displaying title, and a `CompleteSubtasks` action exists. The size check runs first,
    // so `single()` cannot throw.
    return subtasks.size == 1 && (subtasks.single().title.trim() == displayingTitle.trim()) && actionsOnCompletion.any {
        it is RDUICompletionAction.CompleteSubtasks
    }
}

fun RDUIScheduledItem.Planner.inBlockSubtitle(): String {
    // Missing parts and a blank subtask/organizer summary are omitted, giving for example "<from>
    // | <duration> | <summary>" or just "<from>".
    return listOfNotNull(
            timeOfDay.from?.format(),
            timeOfDay.duration?.format(),
            describeSubtasksAndOrganizers().takeIf { it.isNotBlank() }
        )
            .joinElements(" | ")
}

/**
 * The result is true only when `uiDate` is non-null and today or later, and either the span is
 * `UntilDone` or the span's end date lies after `uiDate`. The end date is resolved from the item's
 * own date, or from today when the item has no date.
 */
fun RDUIScheduledItem.Planner.uiDateIsForDateOfFutureRange(uiDate: DateTimeDate?): Boolean {
    return uiDate != null && uiDate.isTodayOrAfter && (span is RDSchedulingSpan.UntilDone || span.toCore().getEndDateOrInfinite(date?.toCore()?: DateTimeDate.today()).isAfter(uiDate))
}

val RDUIEmbedding.QuickAccess.swatch: RDSwatch?
    get() {
        // Every QuickAccess subtype is listed, so there is no `else` branch. For the `Entity`
        // kind, the swatch comes from its `ui` entity through `getSwatchOrNull`, and it is null
        // when `ui` is null.
        return when (this) {
            is RDUIEmbedding.QuickAccess.Entity -> ui?.getSwatchOrNull()
            is RDUIEmbedding.QuickAccess.PrivateNote.Text.Custom -> swatch
            is RDUIEmbedding.QuickAccess.PrivateNote.Text.Default -> swatch
            is RDUIEmbedding.QuickAccess.PrivateNote.Outline -> swatch
        }
    }

fun RDUIEntity.getSwatchOrNull(): RDSwatch? {
    // The entity goes through the core `UIItem` and back: `toUIItem` builds the item,
    // `swatchOrNull` reads the swatch from it, and `toRD` converts the swatch back to the
    // render-data form.
    return toUIItem().swatchOrNull?.toRD()
}

/**
 * Only day-theme info supplies an emoji. Entities outside the listed types get a null swatch and a
 * null `subTypeInt`. `subTypeInt` encodes the note, embedding, planner or timeline-entry subtype
 * as its enum's `intValue`. The QuickAccess swatch branch goes through the `swatch` property
 * above, which for an `Entity` calls back into `getSwatchOrNull`.
 */
fun RDUIEntity.toUIItem(): UIItem.Valid<*> = UIItem.Valid(
    item = entity.toCore(),
    title = displayingTitle,
    emoji = (this as? RDUIDayThemeInfo)?.emoji,
    swatch = when(val uiEntity = this) {
        is RDUIOrganizer -> uiEntity.swatch
        is RDUIScheduledItem -> uiEntity.swatch
        is RDUINote -> uiEntity.swatch
        is RDUIHabitRecord -> uiEntity.swatch
        is RDUIJIFile -> uiEntity.swatch
        is RDUITimelineRecord -> uiEntity.swatch
        is RDUISnapshot -> uiEntity.swatch
        is RDUIEmbedding.QuickAccess -> uiEntity.swatch
        else -> null
    }?.toCore(),
    subTypeInt = when(val uiEntity = this) {
        is RDUINote.Text -> NoteType.Text.intValue
        is RDUINote.Collection -> NoteType.Collection.intValue
        is RDUINote.Outline -> NoteType.Outline.intValue
        is RDUINote.Whiteboard -> NoteType.Whiteboard.intValue
        is RDUIEmbedding.CollectionItem -> EmbeddingType.CollectionItem.intValue
        is RDUIEmbedding.QuickAccess.Entity -> EmbeddingType.QuickAccess.Entity.intValue
        is RDUIEmbedding.QuickAccess.PrivateNote.Text.Default -> EmbeddingType.QuickAccess.PrivateNote.Text.Default.intValue
        is RDUIEmbedding.QuickAccess.PrivateNote.Text.Custom -> EmbeddingType.QuickAccess.PrivateNote.Text.Custom.intValue
        is RDUIEmbedding.QuickAccess.PrivateNote.Outline -> EmbeddingType.QuickAccess.PrivateNote.Outline.intValue
        is RDUIEmbedding.Panel -> EmbeddingType.Panel.intValue
        is RDUIEmbedding.InlineNote -> EmbeddingType.InlineNote.intValue
        is RDUIEmbedding.Highlight -> EmbeddingType.Highlight.intValue
        is RDUIEmbedding.OutlineNode.Node -> EmbeddingType.OutlineNode.Node.intValue
        is RDUIEmbedding.OutlineNode.Mirror -> EmbeddingType.OutlineNode.Mirror.intValue
        is RDUIEmbedding.SubtaskNode.Subtask.Regular -> EmbeddingType.SubtaskNode.Subtask.Regular.intValue
        is RDUIEmbedding.SubtaskNode.Subtask.Habit -> EmbeddingType.SubtaskNode.Subtask.Habit.intValue
        is RDUIEmbedding.SubtaskNode.Section -> EmbeddingType.SubtaskNode.Section.intValue
        is RDUIScheduledItem.Planner.CalendarSession -> ScheduledItemType.Planner.CalendarSession.intValue
        is RDUIScheduledItem.Planner.Reminder.Regular -> ScheduledItemType.Planner.Reminder.Regular.intValue
        is RDUIScheduledItem.Planner.Reminder.HabitRecord -> ScheduledItemType.Planner.Reminder.HabitRecord.intValue
        is RDUIScheduledItem.Planner.PinnedItem -> ScheduledItemType.Planner.PinnedItem.intValue
        is RDUITimelineRecord.Entry -> TimelineRecordType.Entry.intValue
        else -> null

    },
)

val RDUIScheduledItem.Planner.priorityOrNull: RDPriority?
    get() {
        // The `Reminder` branch covers both regular and habit-record reminders, so pinned items
        // are the only planner kind without a priority.
        return when (this) {
            is RDUIScheduledItem.Planner.CalendarSession -> priority
            is RDUIScheduledItem.Planner.Reminder -> priority
            is RDUIScheduledItem.Planner.PinnedItem -> null
        }
    }

val RDUIObjective.primaryKPIs: List<RDUICompletableItemKPISnapshot>
    get() {
        return when(this) {
            is RDUITask -> kpis
            is RDUIGoal -> primaryKPIs
            is RDUIHabit -> emptyList()
        }
    }

/**
 * Each part is skipped when it is missing. For example, a progress whose `base100Int` is 40
 * together with a due date gives "40% | <relative due date>", and with no due date only "40%"
 * remains.
 */
fun RDUIObjective.describeProgressAndDueDate(weekStart: WeekDay?): String {
    return listOfNotNull(
        this.progress?.toCore()?.let { "${it.base100Int}%" },
        this.dueDate?.toCore()?.let { it.formatRelativeDueDate(weekStart) },
    ).joinElements(" | ")
}

fun RDUIEmbedding.SubtaskNode.asSubtasks(): List<RDUIEmbedding.SubtaskNode.Subtask> {
    // The tree is flattened depth-first with the subtask order kept, and the sections themselves
    // are not included in the result.
    return when (this) {
        is RDUIEmbedding.SubtaskNode.Subtask -> listOf(this)
        is RDUIEmbedding.SubtaskNode.Section -> children.flatMap { it.asSubtasks() }
    }
}

val RDUIEmbedding.SubtaskNode.Section.hasOnDueSubtasks: Boolean
    get() {
        // A single OnDue subtask at any depth inside the section makes this true.
        return asSubtasks().any { it.state is RDCompletableItemState.OnDue }
    }

val RDUIEmbedding.SubtaskNode.isOnDueSubtaskOrHasOnDueSubtasks: Boolean
    get() {
        return when (this) {
            is RDUIEmbedding.SubtaskNode.Subtask -> state is RDCompletableItemState.OnDue
            is RDUIEmbedding.SubtaskNode.Section -> hasOnDueSubtasks
        }
    }

val List<RDUIEmbedding.SubtaskNode>.allSubtasks: List<RDUIEmbedding.SubtaskNode.Subtask>
    get() = flatMap { it.asSubtasks() }

val RDUIEmbedding.SubtaskNode.allSections: List<RDUIEmbedding.SubtaskNode.Section>
    get() {
        // Each section is listed before its descendants, so the result is in pre-order, and a bare
        // subtask adds nothing.
        return when (this) {
            is RDUIEmbedding.SubtaskNode.Subtask -> emptyList()
            is RDUIEmbedding.SubtaskNode.Section -> listOf(this) + children.flatMap { it.allSections }
        }
    }

val List<RDUIEmbedding.SubtaskNode>.allSections: List<RDUIEmbedding.SubtaskNode.Section>
    get() = flatMap { it.allSections }

fun List<RDUIEmbedding.SubtaskNode>.getCompletionCount(): Pair<Int, Int> {
    val allSubtasks = allSubtasks
    val completed = allSubtasks.count { it.state is RDCompletableItemState.Ended.Completed }
    // Dismissed subtasks are left out of the total. For example, Completed, OnDue and Dismissed
    // give (1, 2).
    val total = allSubtasks.count { it.state !is RDCompletableItemState.Ended.Dismissed }
    return Pair(completed, total)
}

fun List<RDUIEmbedding.SubtaskNode>.getNextSubtask(): RDObjectiveNextSubtask? {
    // The first OnDue subtask in depth-first order is picked, and its enclosing sections are
    // converted to render-data items with the outermost first. The result is null when no subtask
    // is on due.
    return allSubtasks.firstOrNull { it.state == RDCompletableItemState.OnDue }?.let {
        RDObjectiveNextSubtask(
            subtask = it,
            sectionPath = allSections.getSectionPath(it).map { it.toUIItem().toRD() }
        )
    }
}

fun List<RDUIEmbedding.SubtaskNode>.getSectionPathOfSubtask(subtaskNode: String): List<RDUIEmbedding.SubtaskNode.Section> {
    val allSubtasks = allSubtasks
    // `subtaskNode` is matched against subtask ids. An empty list is returned when no subtask has
    // that id or when the subtask is not inside any section.
    return allSubtasks.firstOrNull { it.id == subtaskNode }?.let { nextSubtask ->
        allSections.getSectionPath(nextSubtask)
    } ?: emptyList()
}

// Follows parent links from the subtask's section up to the top, returning the path top-first.
private fun List<RDUIEmbedding.SubtaskNode.Section>.getSectionPath(subtask: RDUIEmbedding.SubtaskNode.Subtask): List<RDUIEmbedding.SubtaskNode.Section> {
    val list = mutableListOf<RDUIEmbedding.SubtaskNode.Section>()
    // When the subtask's parent is not an `Entity` parent, the compared id is null and no
    // section's id can equal it, so the path comes out empty.
    var parentSection = find { it.entity.id == (subtask.parent as? RDEmbeddingParent.Entity)?.entity?.id }
    while (parentSection != null) {
        list.add(parentSection)
        // Each step moves to the section whose id equals the current section's parent entity id.
        // The walk stops when the parent is null or is not in this list. The `!!` is needed
        // because the lambda captures a `var`, which Kotlin will not smart-cast.
        parentSection = find { it.entity.id == parentSection!!.parent?.entity?.id }
    }
    // Sections were collected from the innermost outward, so the list is reversed to put the
    // top-level section first.
    return list.reversed()
}

fun RDUIObjective.formatCellSubtitle(strings: Strings): String {
    return listOfNotNull(
        startingDate?.toCore()?.let { strings.x_days(it.daysCountTo(DateTimeDate.today())) },
        dueDate?.toCore()?.formatRelativeDueDate(null),
        progress?.toCore()?.let { "${it.base100Int}%" },
        organizers.mapToStringJoinByComma { it.title }
    ).joinElements(" | ")
}

fun RDUIEmbedding.SubtaskNode.Subtask.withState(state: RDCompletableItemState): RDUIEmbedding.SubtaskNode.Subtask {
    // Both subtask kinds are listed, and the data-class `copy` replaces only `state`.
    return when (this) {
        is RDUIEmbedding.SubtaskNode.Subtask.Regular -> copy(state = state)
        is RDUIEmbedding.SubtaskNode.Subtask.Habit -> copy(state = state)
    }
}

fun List<RDUIEmbedding.SubtaskNode>.withState(subtask: String, state: RDCompletableItemState): List<RDUIEmbedding.SubtaskNode> {
    // The result has the same length and order as the input, and nodes off the path are returned
    // unchanged. Recursion enters every section whose own id does not match, so every node with
    // the given id is updated, at any depth.
    return map {
        var result = it
        // Sections are searched through their children, so a nested subtask is matched too. A
        // section whose id matches is left unchanged.
        if (it.entity.id == subtask) {
            result = (result as? RDUIEmbedding.SubtaskNode.Subtask)?.withState(state) ?: result
        } else if (it is RDUIEmbedding.SubtaskNode.Section) {
            result = it.copy(children = it.children.withState(subtask, state))
        }
        return@map result
    }
}

fun RDUIObjective.withUpdatedSubtaskState(subtask: String, state: RDCompletableItemState): RDUIObjective {
    val nextSubtask = nextSubtask?.let {
        // The cached next subtask is dropped when it is the subtask being changed and its new
        // state is not OnDue. Otherwise it is kept as it is, and it is not recomputed from the
        // updated tree.
        if (it.subtask.entity.id == subtask && state != RDCompletableItemState.OnDue) null else it
    }
    // `subtasks` is nullable, and an objective without subtasks keeps null here.
    val subtasks = subtasks?.withState(subtask, state)
    return when (this) {
        is RDUITask.Single -> copy(subtasks = subtasks, nextSubtask = nextSubtask)
        is RDUITask.Repeatable -> copy(subtasks = subtasks, nextSubtask = nextSubtask)
        is RDUIGoal.Single -> copy(subtasks = subtasks, nextSubtask = nextSubtask)
        is RDUIGoal.Repeatable -> copy(subtasks = subtasks, nextSubtask = nextSubtask)
        is RDUIHabit -> copy(subtasks = subtasks, nextSubtask = nextSubtask)
    }
}

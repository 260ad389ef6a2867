package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.dueDateOrNull
import entity.support.finalizedAt
import entity.support.startingDate
import entity.support.ui.UIDayItem
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITask

/**
 * Used as an expression, this when must be exhaustive, so a new UIDayItem subtype will not compile
 * until it gets a branch here.
 */
fun UIDayItem.toRDUIDayItem(): RDUIDayItem = when (this) {
    is UIDayItem.Structure -> {
        val r = entity.toRDItem()
        val d = date.toRD()
        val dayStructure = dayStructure.toRD()
        // The title is the fixed text "Day structure", not anything taken from the entity.
        RDUIDayItem.Structure(r, d, "Day structure", dayStructure)
    }
}

fun UITask.toRDUITask(): RDUITask {
    return when (this) {
        is UITask.Single -> {
            val i = this.entity.toRDItem()
            val on = this.onTimelineInfo?.toRD()
            val t = this.entity.title
            val sw = this.swatch?.toRD()
            val or = this.order
            val o = this.organizers.map { it.toRDUIItemValid() }
            val a = autoAddExclusions.map { it.toRD() }
            // A Single task's stage must convert to RDTaskStage.Single; any other result throws
            // ClassCastException here.
            val s = this.stage.toRD() as RDTaskStage.Single
            val ar = this.entity.archived
            val q = this.quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() }
            val c = this.comment.toRD()
            val m = this.displayingMedias.map { it.toRDUIJIFile() }
            val dc = this.displayingComment
            val d = this.draftSessions?.map { it.toRDDraft() }
            val ti = this.defaultTimeOfDay?.toRD()
            val k = this.kpis.map { it.toRD() }
            val p = this.progress?.toRD()
            val attachments = this.attachments.map { it.toRD() }
            val expandSections =
                    this.expandedSections
            // These three dates come from the stage and are null when the stage has none of them.
            val st = this.stage.startingDate?.toRD()
            val fi = this.stage.finalizedAt?.toRD()
            val dd = this.stage.dueDateOrNull?.toRD()
            val cf = this.viewConfigs.toRD()
            // Arguments are positional, so this order must match the RDUITask.Single constructor
            // exactly.
            RDUITask.Single(
                    i,
                    on,
                    t,
                    sw,
                    or,
                    o,
                    a,
                    s,
                    ar,
                    q,
                    c,
                    m,
                    dc,
                    d,
                    ti,
                    k,
                    p,
                    attachments,
                    expandSections,
                    st,
                    fi,
                    dd,
                    cf
            )
        }
        is UITask.Repeatable -> {
            val i = this.entity.toRDItem()
            val on = this.onTimelineInfo?.toRD()
            val t = this.entity.title
            val sw = this.swatch?.toRD()
            val or = this.order
            val o = this.organizers.map { it.toRDUIItemValid() }
            val a = autoAddExclusions.map { it.toRD() }
            // A Repeatable task's stage must convert to RDTaskStage.Repeatable, or this cast
            // throws.
            val s = this.stage.toRD() as RDTaskStage.Repeatable
            val ar = this.entity.archived
            val q = this.quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() }
            val c = this.comment.toRD()
            val m = this.displayingMedias.map { it.toRDUIJIFile() }
            val dc = this.displayingComment
            val d = this.draftSessions?.map { it.toRDDraft() }
            val ti = this.defaultTimeOfDay?.toRD()
            val k = this.kpis.map { it.toRD() }
            val p = this.progress?.toRD()
            val attachments = this.attachments.map { it.toRD() }
            val expandSections =
                    this.expandedSections
            val st = this.stage.startingDate?.toRD()
            val fi = this.stage.finalizedAt?.toRD()
            val dd = this.stage.dueDateOrNull?.toRD()
            val cf = this.viewConfigs.toRD()
            val r = this.repeat?.toRD()
            val se = this.schedulingSpan.toRD()

            // Same positional order as Single, with repeat and schedulingSpan appended last.
            RDUITask.Repeatable(
                    i,
                    on,
                    t,
                    sw,
                    or,
                    o,
                    a,
                    s,
                    ar,
                    q,
                    c,
                    m,
                    dc,
                    d,
                    ti,
                    k,
                    p,
                    attachments,
                    expandSections,
                    st,
                    fi,
                    dd,
                    cf,
                    r,
                    se
            )
        }
    }
}

/**
 * Relies on the general toRDUIScheduledItem returning the matching subtype; otherwise the cast
 * throws ClassCastException.
 */
fun UIScheduledItem.Planner.CalendarSession.toRDUIScheduledItemCalendarSession(): RDUIScheduledItem.Planner.CalendarSession =
        toRDUIScheduledItem() as RDUIScheduledItem.Planner.CalendarSession

fun UIScheduledItem.Planner.Reminder.toRDUIScheduledItemReminder(): RDUIScheduledItem.Planner.Reminder =
        toRDUIScheduledItem() as RDUIScheduledItem.Planner.Reminder

fun UIScheduledItem.Planner.PinnedItem.toRDUIScheduledItemPinnedItem(): RDUIScheduledItem.Planner.PinnedItem =
        toRDUIScheduledItem() as RDUIScheduledItem.Planner.PinnedItem

fun UIScheduledItem.Planner.Reminder.HabitRecord.toRDUIScheduledItemHabitRecord(): RDUIScheduledItem.Planner.Reminder.HabitRecord =
        toRDUIScheduledItem() as RDUIScheduledItem.Planner.Reminder.HabitRecord

/**
 * Each branch delegates to a typed wrapper so the caller gets a Planner without casting itself.
 */
fun UIScheduledItem.Planner.toRDUIPlannerItem(): RDUIScheduledItem.Planner = when (this) {
    is UIScheduledItem.Planner.Reminder -> toRDUIScheduledItemReminder()
    is UIScheduledItem.Planner.CalendarSession -> toRDUIScheduledItemCalendarSession()
    is UIScheduledItem.Planner.PinnedItem -> toRDUIScheduledItemPinnedItem()
    is UIScheduledItem.Planner.Reminder.HabitRecord -> toRDUIScheduledItemHabitRecord()
}

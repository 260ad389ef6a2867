package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIRelationship
import entity.support.ui.UISnapshot

// Converts UI snapshot and relationship entities into their render-data counterparts.
fun UISnapshot.toRDUISnapshot(): RDUISnapshot {
    // The when is used as a value with no else branch, so it must cover every UISnapshot subtype;
    // adding a new subtype stops this from compiling until a branch is added here.
    return when(val s = this) {
        is UISnapshot.Objective.Task -> {
            // Every branch sets cachedThemes to null, so no render snapshot carries cached themes
            // over from the UI snapshot.
            RDUISnapshot.Objective.Task(
                    entity = s.entity.toRDItem(),
                    displayingTitle = s.displayingTitle,
                    comment = s.comment.toRD(),
                    onTimelineInfo = s.onTimelineInfo.toRD(),
                    cachedThemes = null,
                    parent = s.parent.toRD(),
                    stage = s.stage.toRD(),
                    kpis = s.kpis.map { it.toRD() },
                    notes = s.notes.map { it.toRD() },
                    plannerItems = s.plannerItems.map { it.toRD() },
                    progress = s.progress?.toRD(),
                    takenTime = s.takenTime.toRD(),
                    subtasks = s.subtasks.map {
                        // Subtasks are mapped one to one, so the RD list keeps the source order;
                        // completedSubtasks and totalSubtasks are copied as given, not recounted
                        // from this list.
                        it.toRD()
                    },
                    completedSubtasks = s.completedSubtasks,
                    totalSubtasks = s.totalSubtasks
            )
        }
        is UISnapshot.Objective.Goal.Single -> {
            // progress and previousState are optional and stay null when the source is null; state
            // is always mapped.
            RDUISnapshot.Objective.Goal.Single(
                    entity = s.entity.toRDItem(),
                    displayingTitle = s.displayingTitle,
                    comment = s.comment.toRD(),
                    state = s.state.toRD(),
                    previousState = s.previousState?.toRD(),
                    primaryKPIs = s.primaryKPIs.map { it.toRD() },
                    otherKPIs = s.otherKPIs.map { it.toRD() },
                    onTimelineInfo = s.onTimelineInfo.toRD(),
                    cachedThemes = null,
                    parent = s.parent.toRD(),
                    notes = s.notes.map { it.toRD() },
                    plannerItems = s.plannerItems.map { it.toRD() },
                    progress = s.progress?.toRD(),
                    takenTime = s.takenTime.toRD(),
                    subtasks = s.subtasks.map {
                        it.toRD()
                    },
                    completedSubtasks = s.completedSubtasks,
                    totalSubtasks = s.totalSubtasks
            )
        }
        is UISnapshot.Objective.Goal.Repeatable -> {
            // Unlike Single, a repeatable goal has no state or previousState; it carries its range
            // and isFinalOfRange instead.
            RDUISnapshot.Objective.Goal.Repeatable(
                    entity = s.entity.toRDItem(),
                    displayingTitle = s.displayingTitle,
                    comment = s.comment.toRD(),
                    primaryKPIs = s.primaryKPIs.map { it.toRD() },
                    otherKPIs = s.otherKPIs.map { it.toRD() },
                    onTimelineInfo = s.onTimelineInfo.toRD(),
                    cachedThemes = null,
                    parent = s.parent.toRD(),
                    notes = s.notes.map { it.toRD() },
                    plannerItems = s.plannerItems.map { it.toRD() },
                    range = s.range.toRD(),
                    progress = s.progress?.toRD(),
                    isFinalOfRange = s.isFinalOfRange,
                    takenTime = s.takenTime.toRD(),
                    subtasks = s.subtasks.map {
                        it.toRD()
                    },
                    completedSubtasks = s.completedSubtasks,
                    totalSubtasks = s.totalSubtasks
            )
        }
        is UISnapshot.Statistics -> {
            // Statistics maps its range through toRDBounded, not toRD, and is the only snapshot
            // here whose parent may be null.
            RDUISnapshot.Statistics(
                    entity = s.entity.toRDItem(),
                    comment = s.comment.toRD(),
                    onTimelineInfo = s.onTimelineInfo.toRD(),
                    cachedThemes = null,
                    range = s.range.toRDBounded(),
                    representativeMedias = s.representativeMedias.map { it.toRD() },
                    mediaCount = s.mediaCount,
                    entryCount = s.entryCount,
                    projects = s.projects.map { it.toRD() },
                    activities = s.activities.map { it.toRD() },
                    blocks = s.blocks.map { it.toRD() },
                    themes = s.themes.map { it.toRD() },
                    tasks = s.tasks.map { it.toRD() },
                    goals = s.goals.map { it.toRD() },
                    takenTime = s.takenTime.toRD(),
                    parent = s.parent?.toRD()
            )
        }
        is UISnapshot.Note.Text -> {
            RDUISnapshot.Note.Text(
                    entity = s.entity.toRDItem(),
                    displayingTitle = s.displayingTitle,
                    comment = s.comment.toRD(),
                    onTimelineInfo = s.onTimelineInfo.toRD(),
                    cachedThemes = null,
                    takenTime = s.takenTime.toRD(),
                    parent = s.parent.toRD(),
                    content = s.content.toRD()
            )
        }
        is UISnapshot.Note.Collection -> {
            // topMedias go through toRDUIJIFile, while every other list in this file uses toRD.
            RDUISnapshot.Note.Collection(
                    entity = s.entity.toRDItem(),
                    displayingTitle = s.displayingTitle,
                    comment = s.comment.toRD(),
                    onTimelineInfo = s.onTimelineInfo.toRD(),
                    cachedThemes = null,
                    takenTime = s.takenTime.toRD(),
                    parent = s.parent.toRD(),
                    topMedias = s.topMedias.map { it.toRDUIJIFile() },
                    active = s.active.map { it.toRD() },
                    archived = s.archived.map { it.toRD() },
                    withCheckboxes = s.withCheckboxes
            )
        }
        is UISnapshot.Note.Outline -> {
            // viewSettings is optional and is passed on as null when missing.
            RDUISnapshot.Note.Outline(
                    entity = s.entity.toRDItem(),
                    displayingTitle = s.displayingTitle,
                    comment = s.comment.toRD(),
                    onTimelineInfo = s.onTimelineInfo.toRD(),
                    cachedThemes = null,
                    takenTime = s.takenTime.toRD(),
                    parent = s.parent.toRD(),
                    isCompletable = s.isCompletable,
                    nodes = s.nodes.map { it.toRD() },
                    viewSettings = s.viewSettings?.toRD()
            )
        }
    }
}

fun UIRelationship.Mention.toRDUIRelationshipMention(): RDUIRelationship.Mention {
    // A null displayingTitle becomes "Untitled", so the RD mention always has a title; an empty
    // string is kept as it is.
    return RDUIRelationship.Mention(
            entity = entity.toRDItem(),
            displayingTitle = displayingTitle ?: "Untitled",
            container = container.toRD(),
            mentionee = mentionee.toRD(),
            calendarDate = calendarDate?.toRD()
    )
}
